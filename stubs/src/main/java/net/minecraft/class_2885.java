// Stand-in for Minecraft's PlayerInteractBlockC2SPacket: the block hit.
package net.minecraft;

public record class_2885(class_3965 method_12543) implements class_2596 {}
