// Stand-in for Minecraft's SystemToast: hands a titled toast to the toast manager.
package net.minecraft;

public class class_370 {
    public static void method_27024(class_374 manager, class_9037 type, class_2561 title, class_2561 description) {
        manager.add(title, description);
    }

    public static class class_9037 {
        public static final class_9037 field_47583 = new class_9037();
    }
}
