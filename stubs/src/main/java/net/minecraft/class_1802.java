// Stand-in for Minecraft's Items: air and the items the add-on names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(); // air
    public static final class_1792 field_8687 = new class_1792(); // emerald
    public static final class_1792 field_8511 = new class_1792(); // rotten flesh
    public static final class_1792 field_8606 = new class_1792(); // bone
    public static final class_1792 field_8054 = new class_1792(); // gunpowder
    public static final class_1792 field_8276 = new class_1792(); // string
    public static final class_1792 field_8680 = new class_1792(); // spider eye
    public static final class_1792 field_8107 = new class_1792(); // arrow
    public static final class_1792 field_8620 = new class_1792(); // iron ingot
    public static final class_1792 field_8695 = new class_1792(); // gold ingot
    public static final class_1792 field_8894 = new class_1792(); // blaze rod
    public static final class_1792 field_8135 = new class_1792(); // magma cream
}
