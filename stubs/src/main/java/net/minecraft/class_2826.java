// Stand-in for Minecraft's ChunkSection: 16x16x16 block states, air until set.
package net.minecraft;

import java.util.Arrays;

public class class_2826 {
    private final class_2680[] states = new class_2680[16 * 16 * 16];
    private int nonAirCount;

    class_2826() {
        Arrays.fill(states, class_2246.field_10124.method_9564());
    }

    public class_2680 method_12254(int x, int y, int z) {
        return states[(y << 8) | (z << 4) | x];
    }

    public boolean method_38292() {
        return nonAirCount == 0;
    }

    void set(int x, int y, int z, class_2680 state) {
        int i = (y << 8) | (z << 4) | x;
        // Only this air block counts as air here, whereas Minecraft also counts cave air and void
        // air.
        if (states[i].method_27852(class_2246.field_10124)) nonAirCount++;
        if (state.method_27852(class_2246.field_10124)) nonAirCount--;
        states[i] = state;
    }
}
