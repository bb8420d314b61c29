/*
 * Gives each test a fresh start of the add-on with console output captured, plus helpers that
 * toggle modules, change settings and post ticks, packets and render frames to the event bus.
 * Setup rebuilds the world and player and then restarts the host, which brings a new event bus and
 * module list, so no module state carries from one test to the next. The reading helpers empty the
 * buffer, so each check sees only what was printed since the previous one.
 */
package com.dorsafen.debug;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import meteordevelopment.meteorclient.MeteorClient;
import meteordevelopment.meteorclient.events.packets.PacketEvent;
import meteordevelopment.meteorclient.events.render.Render3DEvent;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.renderer.Renderer3D;
import meteordevelopment.meteorclient.settings.Setting;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.systems.modules.Modules;

import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the add-on as the host does, in a stand-in world of chunks -3 to 3, and captures what it prints. */
abstract class AddonTestBase {
    protected final class_310 mc = class_310.method_1551();
    protected final ByteArrayOutputStream out = new ByteArrayOutputStream();
    protected class_638 world;
    private PrintStream stdout, stderr;

    @BeforeEach
    void startHost() throws Exception {
        stdout = System.out;
        stderr = System.err;
        PrintStream capture = new PrintStream(out, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        // Errors go to the same buffer, so a handler's stack trace is captured with everything
        // else.
        System.setErr(capture);

        world = new class_638();
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) world.loadChunk(x, z);
        }
        mc.field_1687 = world;
        mc.field_1724 = new class_746(8, 64, 8);
        MeteorClient.onInitializeClient();
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(stdout);
        System.setErr(stderr);
    }

    /**
     * toggle flips the state, so this enables only a module that is off; modules made by the
     * restart in setup start off.
     */
    protected static Module enable(String name) {
        Module module = Modules.get().get(name);
        module.toggle();
        return module;
    }

    @SuppressWarnings("unchecked")
    protected static <T> boolean set(Module module, String setting, T value) {
        return ((Setting<T>) module.settings.get(setting)).set(value);
    }

    protected static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            MeteorClient.EVENT_BUS.post(new TickEvent.Pre());
            MeteorClient.EVENT_BUS.post(new TickEvent.Post());
        }
    }

    protected static void receive(class_2596 packet) {
        MeteorClient.EVENT_BUS.post(new PacketEvent.Receive(packet));
    }

    protected static void send(class_2596 packet) {
        MeteorClient.EVENT_BUS.post(new PacketEvent.Send(packet));
    }

    /** The lines printed since the last call that start with prefix. */
    protected List<String> printed(String prefix) {
        List<String> lines = out.toString(StandardCharsets.UTF_8).lines().filter(line -> line.startsWith(prefix)).toList();
        // Clears the whole buffer, including lines without the prefix, so those are lost to later
        // calls.
        out.reset();
        return lines;
    }

    /** The shapes drawn in one frame. */
    protected List<String> render() {
        // Drops earlier output so only this frame's lines come back; the "[" prefix takes [Box]
        // and [Line] shapes but also any [Chat] or [Toast] line printed during the frame.
        out.reset();
        MeteorClient.EVENT_BUS.post(new Render3DEvent(new Renderer3D(), 0));
        return printed("[");
    }
}
