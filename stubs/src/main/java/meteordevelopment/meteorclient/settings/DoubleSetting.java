// Stand-in for Meteor Client's DoubleSetting builder: values below min are refused.
package meteordevelopment.meteorclient.settings;

public class DoubleSetting {
    public static class Builder extends Setting.SettingBuilder<Builder, Double> {
        private double min = Double.NEGATIVE_INFINITY;

        public Builder defaultValue(double defaultValue) {
            return defaultValue(Double.valueOf(defaultValue));
        }

        public Builder min(double min) {
            this.min = min;
            return this;
        }

        // Only bounds the GUI slider, which has no part here.
        public Builder sliderMax(double sliderMax) {
            return this;
        }

        @Override
        public Setting<Double> build() {
            double min = this.min;
            return new Setting<>(name, description, defaultValue, value -> value >= min);
        }
    }
}
