// Stand-in for Minecraft's ClientPlayerEntity: a position that the host's part moves.
package net.minecraft;

public class class_746 {
    private static final double EYE_HEIGHT = 1.62;

    public double x, y, z;

    public class_746(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_1923 method_31476() {
        return new class_1923(method_24515());
    }

    // No movement between ticks here, so the eye position does not depend on tickDelta.
    public class_243 method_5836(float tickDelta) {
        return new class_243(x, y + EYE_HEIGHT, z);
    }
}
