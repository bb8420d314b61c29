// Stand-in for Meteor Client's HudGroup: a named group of HUD elements.
package meteordevelopment.meteorclient.systems.hud;

public record HudGroup(String title) {}
