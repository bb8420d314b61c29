// Stand-in for Minecraft's WorldChunk: a column of 16-high sections from the world's bottom Y.
package net.minecraft;

public class class_2818 {
    private final class_1923 pos;
    private final int bottomY;
    private final class_2826[] sections;

    class_2818(class_1923 pos, int bottomY, int sectionCount) {
        this.pos = pos;
        this.bottomY = bottomY;
        this.sections = new class_2826[sectionCount];
        for (int i = 0; i < sectionCount; i++) sections[i] = new class_2826();
    }

    public class_1923 method_12004() {
        return pos;
    }

    public class_2826[] method_12006() {
        return sections;
    }

    public class_2680 method_8320(class_2338 pos) {
        int y = pos.method_10264() - bottomY;
        return sections[y >> 4].method_12254(pos.method_10263() & 15, y & 15, pos.method_10260() & 15);
    }

    // World surface: one above the highest non-air block of the column, or the bottom Y if it has none.
    public int method_12005(class_2902.class_2903 type, int x, int z) {
        for (int y = sections.length * 16 - 1; y >= 0; y--) {
            if (!sections[y >> 4].method_12254(x & 15, y & 15, z & 15).method_27852(class_2246.field_10124)) return bottomY + y + 1;
        }
        return bottomY;
    }

    void set(class_2338 pos, class_2680 state) {
        int y = pos.method_10264() - bottomY;
        sections[y >> 4].set(pos.method_10263() & 15, y & 15, pos.method_10260() & 15, state);
    }
}
