// Stand-in for Meteor Client's main class: its event bus and its start for add-ons.
package meteordevelopment.meteorclient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import meteordevelopment.meteorclient.addons.MeteorAddon;
import meteordevelopment.meteorclient.systems.modules.Modules;
import meteordevelopment.orbit.EventBus;

public class MeteorClient {
    public static EventBus EVENT_BUS = new EventBus();

    // Each start begins with a new event bus and module list, as a new game does, then starts
    // each add-on named by a "meteor" entrypoint in the fabric.mod.json files on the classpath.
    public static void onInitializeClient() throws Exception {
        EVENT_BUS = new EventBus();
        Modules.init();

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Enumeration<URL> manifests = loader.getResources("fabric.mod.json");
        while (manifests.hasMoreElements()) {
            JsonObject manifest;
            try (Reader reader = new InputStreamReader(manifests.nextElement().openStream(), StandardCharsets.UTF_8)) {
                manifest = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonObject entrypoints = manifest.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("meteor")) continue;

            for (JsonElement entrypoint : entrypoints.getAsJsonArray("meteor")) {
                MeteorAddon addon = (MeteorAddon) Class.forName(entrypoint.getAsString(), true, loader).getDeclaredConstructor().newInstance();
                EVENT_BUS.registerPackage(addon.getPackage());
                addon.onRegisterCategories();
                addon.onInitialize();
            }
        }
    }
}
