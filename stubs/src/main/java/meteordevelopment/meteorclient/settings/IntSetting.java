// Stand-in for Meteor Client's IntSetting builder: values outside min and max are refused.
package meteordevelopment.meteorclient.settings;

public class IntSetting {
    public static class Builder extends Setting.SettingBuilder<Builder, Integer> {
        private int min = Integer.MIN_VALUE;
        private int max = Integer.MAX_VALUE;

        public Builder min(int min) {
            this.min = min;
            return this;
        }

        public Builder range(int min, int max) {
            this.min = min;
            this.max = max;
            return this;
        }

        // Only bounds the GUI slider, which has no part here.
        public Builder sliderMax(int sliderMax) {
            return this;
        }

        @Override
        public Setting<Integer> build() {
            int min = this.min, max = this.max;
            return new Setting<>(name, description, defaultValue, value -> value >= min && value <= max);
        }
    }
}
