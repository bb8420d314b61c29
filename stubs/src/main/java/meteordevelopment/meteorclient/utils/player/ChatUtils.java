// Stand-in for Meteor Client's ChatUtils: prints chat messages.
package meteordevelopment.meteorclient.utils.player;

public class ChatUtils {
    public static void info(String message) {
        System.out.println("[Chat] " + message);
    }
}
