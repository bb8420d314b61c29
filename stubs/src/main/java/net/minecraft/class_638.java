// Stand-in for Minecraft's ClientWorld: chunks by position, which the host's part loads, unloads and fills.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 {
    private static final int BOTTOM_Y = -64;
    private static final int HEIGHT = 384;

    private final Map<class_1923, class_2818> chunks = new HashMap<>();

    public class_2818 method_8497(int x, int z) {
        return chunks.get(new class_1923(x, z));
    }

    public class_631 method_2935() {
        return new class_631(this);
    }

    public int method_31607() {
        return BOTTOM_Y;
    }

    public int method_31605() {
        return HEIGHT;
    }

    public class_2818 loadChunk(int x, int z) {
        class_2818 chunk = new class_2818(new class_1923(x, z), BOTTOM_Y, HEIGHT / 16);
        chunks.put(chunk.method_12004(), chunk);
        return chunk;
    }

    public void unloadChunk(int x, int z) {
        chunks.remove(new class_1923(x, z));
    }

    // The chunk holding pos must be loaded.
    public void setBlock(class_2338 pos, class_2248 block) {
        chunks.get(new class_1923(pos)).set(pos, block.method_9564());
    }
}
