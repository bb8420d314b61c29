package com.dorsafen.debug;

import java.util.List;

import meteordevelopment.meteorclient.MeteorClient;
import meteordevelopment.meteorclient.events.packets.PacketEvent;
import meteordevelopment.meteorclient.events.render.Render3DEvent;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.renderer.Renderer3D;
import meteordevelopment.meteorclient.systems.modules.Modules;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2626;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Plays the host's part: starts Meteor with the add-on, puts a player into a small stand-in world,
 * enables each module, posts ticks and packets, renders one frame, and so shows what the add-on does.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        MeteorClient.onInitializeClient();

        class_638 world = new class_638();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) world.loadChunk(x, z);
        }
        // A spawner among base blocks below Y 0 in chunk 1, 0, and a bee nest on the surface in chunk -1, 1.
        world.setBlock(new class_2338(20, -40, 4), class_2246.field_10260);
        world.setBlock(new class_2338(21, -40, 4), class_2246.field_10034);
        world.setBlock(new class_2338(22, -40, 4), class_2246.field_10540);
        world.setBlock(new class_2338(23, -40, 4), class_2246.field_10181);
        world.setBlock(new class_2338(-10, 70, 20), class_2246.field_20421);

        class_310 mc = class_310.method_1551();
        mc.field_1687 = world;
        mc.field_1724 = new class_746(8, 64, 8);

        for (String name : List.of("finder", "larp-debug-v5", "larp-debug-v6")) {
            Modules.get().get(name).toggle();
            System.out.println(name + " active: " + Modules.get().get(name).isActive());
        }

        for (int i = 0; i < 100; i++) {
            MeteorClient.EVENT_BUS.post(new TickEvent.Pre());
            MeteorClient.EVENT_BUS.post(new TickEvent.Post());
        }
        // Two spawner block updates below Y 0 in chunk -2, -2.
        for (int y : new int[] {-30, -20}) {
            MeteorClient.EVENT_BUS.post(new PacketEvent.Receive(new class_2626(new class_2338(-30, y, -30), class_2246.field_10260.method_9564())));
        }

        MeteorClient.EVENT_BUS.post(new Render3DEvent(new Renderer3D(), 1));
    }
}
