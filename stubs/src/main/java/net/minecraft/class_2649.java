// Stand-in for Minecraft's InventoryS2CPacket: a container's stacks.
package net.minecraft;

import java.util.List;

public record class_2649(List<class_1799> comp_3839) implements class_2596 {}
