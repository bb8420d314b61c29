// Stand-in for Meteor Client's Settings: a module's groups of settings.
package meteordevelopment.meteorclient.settings;

import java.util.ArrayList;
import java.util.List;

public class Settings {
    /**
     * General always exists and comes first here; Meteor creates it on first request, after any
     * earlier groups.
     */
    private final List<SettingGroup> groups = new ArrayList<>(List.of(new SettingGroup("General")));

    public SettingGroup getDefaultGroup() {
        return groups.get(0);
    }

    public SettingGroup createGroup(String name) {
        SettingGroup group = new SettingGroup(name);
        groups.add(group);
        return group;
    }

    public Setting<?> get(String name) {
        for (SettingGroup group : groups) {
            for (Setting<?> setting : group.settings) {
                if (setting.name.equals(name)) return setting;
            }
        }
        return null;
    }
}
