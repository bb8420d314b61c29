// Stand-in for Meteor Client's PacketEvent: a packet sent or received.
package meteordevelopment.meteorclient.events.packets;

import net.minecraft.class_2596;

public class PacketEvent {
    public static class Send {
        public final class_2596 packet;

        public Send(class_2596 packet) {
            this.packet = packet;
        }
    }

    public static class Receive {
        public final class_2596 packet;

        public Receive(class_2596 packet) {
            this.packet = packet;
        }
    }
}
