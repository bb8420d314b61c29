// Stand-in for Meteor Client's SettingColor: red, green, blue and alpha.
package meteordevelopment.meteorclient.utils.render.color;

public class SettingColor {
    public final int r, g, b, a;

    public SettingColor(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    @Override
    public String toString() {
        return r + "," + g + "," + b + "," + a;
    }
}
