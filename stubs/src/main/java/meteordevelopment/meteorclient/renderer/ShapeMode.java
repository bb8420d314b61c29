// Stand-in for Meteor Client's ShapeMode: which parts of a shape are drawn.
package meteordevelopment.meteorclient.renderer;

public enum ShapeMode { Both }
