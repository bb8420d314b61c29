// Stand-in for Meteor Client's Modules: the registered categories and the modules in them.
package meteordevelopment.meteorclient.systems.modules;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Modules {
    private static Modules instance = new Modules();

    private final List<Category> categories = new ArrayList<>();
    private final Map<String, Module> modules = new LinkedHashMap<>();

    public static Modules get() {
        return instance;
    }

    public static void init() {
        instance = new Modules();
    }

    /**
     * Accepts a category at any time; Meteor throws unless categories are being registered.
     */
    public static void registerCategory(Category category) {
        instance.categories.add(category);
    }

    public static Iterable<Category> loopCategories() {
        return instance.categories;
    }

    public void add(Module module) {
        if (!categories.contains(module.category)) {
            throw new IllegalStateException("Module " + module.name + " is in an unregistered category " + module.category.name);
        }
        modules.put(module.name, module);
    }

    public Module get(String name) {
        return modules.get(name);
    }
}
