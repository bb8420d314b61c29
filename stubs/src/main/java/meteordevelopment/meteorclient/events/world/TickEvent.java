// Stand-in for Meteor Client's TickEvent: posted before and after each game tick.
package meteordevelopment.meteorclient.events.world;

public class TickEvent {
    public static class Pre {}

    public static class Post {}
}
