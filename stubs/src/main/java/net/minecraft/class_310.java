// Stand-in for Minecraft's MinecraftClient: the client singleton with its world, player and toasts.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;
    private final class_374 toastManager = new class_374();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    // The real client queues the task for its render thread; here it runs at once.
    public void execute(Runnable task) {
        task.run();
    }

    public class_374 method_1566() {
        return toastManager;
    }
}
