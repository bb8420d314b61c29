// Stand-in for Minecraft's ClientChunkManager: says whether a chunk of its world is loaded.
package net.minecraft;

public class class_631 {
    private final class_638 world;

    class_631(class_638 world) {
        this.world = world;
    }

    public boolean method_12123(int x, int z) {
        return world.method_8497(x, z) != null;
    }
}
