// Stand-in for Minecraft's Blocks: air and the blocks the add-on names.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(); // air
    public static final class_2248 field_10540 = new class_2248(); // obsidian
    public static final class_2248 field_22423 = new class_2248(); // crying obsidian
    public static final class_2248 field_10471 = new class_2248(); // end stone
    public static final class_2248 field_10034 = new class_2248(); // chest
    public static final class_2248 field_10380 = new class_2248(); // trapped chest
    public static final class_2248 field_16328 = new class_2248(); // barrel
    public static final class_2248 field_10312 = new class_2248(); // hopper
    public static final class_2248 field_10200 = new class_2248(); // dispenser
    public static final class_2248 field_10228 = new class_2248(); // dropper
    public static final class_2248 field_10181 = new class_2248(); // furnace
    public static final class_2248 field_16333 = new class_2248(); // blast furnace
    public static final class_2248 field_16334 = new class_2248(); // smoker
    public static final class_2248 field_9980 = new class_2248(); // crafting table
    public static final class_2248 field_10535 = new class_2248(); // anvil
    public static final class_2248 field_10485 = new class_2248(); // enchanting table
    public static final class_2248 field_10260 = new class_2248(); // spawner
    public static final class_2248 field_20421 = new class_2248(); // bee nest
    public static final class_2248 field_20422 = new class_2248(); // beehive
}
