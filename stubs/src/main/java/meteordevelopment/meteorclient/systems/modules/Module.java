// Stand-in for Meteor Client's Module: a named, toggled feature whose handlers run while it is active.
package meteordevelopment.meteorclient.systems.modules;

import meteordevelopment.meteorclient.MeteorClient;
import meteordevelopment.meteorclient.settings.Settings;

import net.minecraft.class_310;

public abstract class Module {
    protected final class_310 mc = class_310.method_1551();

    public final Category category;
    public final String name;
    public final String description;
    public final Settings settings = new Settings();

    private boolean active;

    public Module(Category category, String name, String description) {
        this.category = category;
        this.name = name;
        this.description = description;
    }

    public void onActivate() {}

    public void onDeactivate() {}

    /**
     * Subscribes and runs onActivate even with no world, where Meteor skips both outside the game.
     */
    public void toggle() {
        active = !active;
        if (active) {
            MeteorClient.EVENT_BUS.subscribe(this);
            onActivate();
        } else {
            MeteorClient.EVENT_BUS.unsubscribe(this);
            onDeactivate();
        }
    }

    public boolean isActive() {
        return active;
    }
}
