// Stand-in for Minecraft's ChunkDataS2CPacket: a chunk's x and z.
package net.minecraft;

public record class_2672(int method_11523, int method_11524) implements class_2596 {}
