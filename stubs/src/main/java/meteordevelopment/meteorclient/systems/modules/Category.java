// Stand-in for Meteor Client's Category: a named group of modules with an icon.
package meteordevelopment.meteorclient.systems.modules;

import net.minecraft.class_1799;

public class Category {
    public final String name;
    public final class_1799 icon;

    public Category(String name, class_1799 icon) {
        this.name = name;
        this.icon = icon;
    }
}
