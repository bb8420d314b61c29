// Stand-in for Meteor Client's BoolSetting builder.
package meteordevelopment.meteorclient.settings;

public class BoolSetting {
    public static class Builder extends Setting.SettingBuilder<Builder, Boolean> {
        @Override
        public Setting<Boolean> build() {
            return new Setting<>(name, description, defaultValue, value -> true);
        }
    }
}
