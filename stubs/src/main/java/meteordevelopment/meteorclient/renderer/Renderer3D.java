// Stand-in for Meteor Client's Renderer3D: prints each shape instead of drawing it.
package meteordevelopment.meteorclient.renderer;

import meteordevelopment.meteorclient.utils.render.color.SettingColor;

import net.minecraft.class_238;

public class Renderer3D {
    /**
     * Ignores lineColor and excludeDir; Meteor's box draws outlines in lineColor and omits
     * excludeDir faces.
     */
    public void box(double x1, double y1, double z1, double x2, double y2, double z2, SettingColor sideColor, SettingColor lineColor, ShapeMode mode, int excludeDir) {
        System.out.println("[Box] " + x1 + " " + y1 + " " + z1 + " to " + x2 + " " + y2 + " " + z2 + " color " + sideColor + " " + mode);
    }

    public void box(class_238 box, SettingColor sideColor, SettingColor lineColor, ShapeMode mode, int excludeDir) {
        box(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ, sideColor, lineColor, mode, excludeDir);
    }

    public void line(double x1, double y1, double z1, double x2, double y2, double z2, SettingColor color) {
        System.out.println("[Line] " + x1 + " " + y1 + " " + z1 + " to " + x2 + " " + y2 + " " + z2 + " color " + color);
    }
}
