// Stand-in for Meteor Client's ColorSetting builder.
package meteordevelopment.meteorclient.settings;

import meteordevelopment.meteorclient.utils.render.color.SettingColor;

public class ColorSetting {
    public static class Builder extends Setting.SettingBuilder<Builder, SettingColor> {
        @Override
        public Setting<SettingColor> build() {
            return new Setting<>(name, description, defaultValue, value -> true);
        }
    }
}
