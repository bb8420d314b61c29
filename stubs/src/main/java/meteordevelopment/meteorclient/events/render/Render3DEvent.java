// Stand-in for Meteor Client's Render3DEvent: one frame of world rendering.
package meteordevelopment.meteorclient.events.render;

import meteordevelopment.meteorclient.renderer.Renderer3D;

public class Render3DEvent {
    public final Renderer3D renderer;
    public final float tickDelta;

    public Render3DEvent(Renderer3D renderer, float tickDelta) {
        this.renderer = renderer;
        this.tickDelta = tickDelta;
    }
}
