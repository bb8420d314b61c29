/*
 * Drives the larp-debug-v5 module through block scans, received and sent packets, decay and
 * rendering, and checks its chat alerts and drawn boxes. Each test starts with the module just
 * enabled in a fresh world. The numbers seen here: a spawner update below Y 0 adds 70, a hostile
 * sound 25, and a chunk holding both gets a 1.5 multiplier, so 70 + 25 shows as 142; the default
 * threshold lies above 95 and at most 140. Scans of the loaded chunks alert on the 100th tick.
 */
package com.dorsafen.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import meteordevelopment.meteorclient.systems.modules.Module;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2626;
import net.minecraft.class_2649;
import net.minecraft.class_2672;
import net.minecraft.class_2767;
import net.minecraft.class_2885;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LarpDebugV5Test extends AddonTestBase {
    /**
     * Tests append the chunk's x,z and its score to this prefix.
     */
    private static final String ALERT = "[Chat] [V5 Elite] §e§lSYNERGY ALERT§r in chunk ";

    private Module v5;

    @BeforeEach
    void enableV5() {
        v5 = enable("larp-debug-v5");
    }

    /**
     * Places the given blocks in a row towards +x, starting at x, y, z.
     */
    private void blocks(int x, int y, int z, class_2248... blocks) {
        for (int i = 0; i < blocks.length; i++) world.setBlock(new class_2338(x + i, y, z), blocks[i]);
    }

    /** A spawner and three base blocks in one section below Y 0 of chunk 1, 0. */
    private void spawnerAmongBaseBlocks() {
        blocks(20, -40, 4, class_2246.field_10260, class_2246.field_10034, class_2246.field_10540, class_2246.field_10181);
    }

    private static void spawnerUpdate(int x, int y, int z) {
        receive(new class_2626(new class_2338(x, y, z), class_2246.field_10260.method_9564()));
    }

    private static void hostileSound(double x, double y, double z) {
        receive(new class_2767(class_3419.field_15251, x, y, z));
    }

    /**
     * Moves the module's private lastDecayMs back 61 seconds by reflection and ticks once, so that
     * tick applies a minute of decay; renaming that field breaks each test that calls this.
     */
    private void aMinuteLater() throws ReflectiveOperationException {
        Field lastDecay = v5.getClass().getDeclaredField("lastDecayMs");
        lastDecay.setAccessible(true);
        lastDecay.setLong(v5, lastDecay.getLong(v5) - 61_000);
        ticks(1);
    }

    @Test
    void scanAlertsOnTheHundredthTick() {
        spawnerAmongBaseBlocks();
        ticks(99);
        // The blocks are already in place, yet nothing alerts before the 100th tick.
        assertEquals(List.of(), printed("[Chat]"));
        ticks(1);
        assertEquals(List.of(ALERT + "1,0 (Score: 127)"), printed("[Chat]"));

        // An unchanged section's 20 points count once, not once per sweep; a change counts again.
        for (int x = -32; x < -28; x++) blocks(x, -40, 4, class_2246.field_10034);
        ticks(1000);
        assertEquals(List.of(), printed("[Chat]"));
        // Sixteen base blocks on the layer above fall in the same section, x -32 to -17 being
        // chunk -2, so the section has changed and the next sweep alerts for chunk -2,0.
        for (int x = -32; x < -16; x++) blocks(x, -39, 4, class_2246.field_10034);
        ticks(100);
        assertEquals(List.of(ALERT + "-2,0 (Score: 120)"), printed("[Chat]"));
    }

    @Test
    void packetsAlertOncePerChunk() {
        // One update gives 70, under the default threshold; the second brings 140 and an alert,
        // and the third adds no second alert for the same chunk.
        spawnerUpdate(-30, -30, -30);
        assertEquals(List.of(), printed("[Chat]"));
        spawnerUpdate(-30, -20, -30);
        spawnerUpdate(-30, -10, -30);
        assertEquals(List.of(ALERT + "-2,-2 (Score: 140)"), printed("[Chat]"));
    }

    @Test
    void decayLowersPointsAndDropsEmptyChunks() throws ReflectiveOperationException {
        // 70 points, less 20 a minute later; a sound then gives (50 + 25) x 1.5.
        spawnerUpdate(0, -10, 0);
        aMinuteLater();
        hostileSound(0, -10, 0);
        // 112.5 is shown as 112.
        assertEquals(List.of(ALERT + "0,0 (Score: 112)"), printed("[Chat]"));

        set(v5, "decay-per-minute", 0.0);
        aMinuteLater();
        // With zero decay the chunk keeps its points, so its one box is still drawn.
        assertEquals(1, render().stream().filter(line -> line.startsWith("[Box]")).count());

        set(v5, "decay-per-minute", 75.0);
        aMinuteLater();
        // A decay of 75 a minute clears the chunk, so the frame draws nothing.
        assertEquals(List.of(), render());
    }

    @Test
    void flaggedChunksAreDrawnWithTracersAndSynergyColour() {
        spawnerUpdate(-30, -30, -30);
        hostileSound(-30, -30, -30);
        // The box covers chunk -2,-2, x and z -32 to -16, 0.2 tall from Y 64; the tracer starts at
        // the player's 8, 64, 8 raised by 1.62 and ends at the chunk centre -24, -24 at Y 64.1.
        assertEquals(List.of(
            "[Box] -32.0 64.0 -32.0 to -16.0 64.2 -16.0 color 255,50,50,45 Both",
            "[Line] 8.0 65.62 8.0 to -24.0 64.1 -24.0 color 255,50,50,45"), render());

        set(v5, "show-tracers", false);
        // Chunk 1,1 gets four class_2672 packets besides a spawner update and a sound and is drawn
        // gold instead of red; with tracers off no line is drawn, and sorting makes the check
        // ignore drawing order.
        spawnerUpdate(20, -30, 20);
        hostileSound(20, -30, 20);
        for (int i = 0; i < 4; i++) receive(new class_2672(1, 1));
        assertEquals(List.of(
            "[Box] -32.0 64.0 -32.0 to -16.0 64.2 -16.0 color 255,50,50,45 Both",
            "[Box] 16.0 64.0 16.0 to 32.0 64.2 32.0 color 255,215,0,70 Both"), render().stream().sorted().toList());
    }

    @Test
    void nothingHappensWithoutWorldOrPlayer() {
        // Flags chunk -2,-2 and discards its alert first, so the empty frame below shows that
        // drawing needs a player.
        spawnerUpdate(-30, -30, -30);
        spawnerUpdate(-30, -20, -30);
        printed("[Chat]");
        spawnerAmongBaseBlocks();
        class_746 player = mc.field_1724;
        mc.field_1724 = null;
        assertEquals(List.of(), render());
        // Without a player neither the sweep nor new spawner updates alert; the same holds with
        // the player back but no world.
        ticks(100);
        spawnerUpdate(30, -30, 30);
        spawnerUpdate(30, -20, 30);
        mc.field_1724 = player;
        mc.field_1687 = null;
        ticks(100);
        spawnerUpdate(30, -30, 30);
        spawnerUpdate(30, -20, 30);
        assertEquals(List.of(), printed("[Chat]"));
    }

    @Test
    void scanRulesAndRestart() {
        set(v5, "alert-threshold", 10.0);
        // This lone spawner in chunk 1,0 only counts once filter-natural-spawners is off, and then
        // gives 70.
        blocks(20, -40, 4, class_2246.field_10260);
        // Of these base groups and the three class_2672 packets for chunk 3,3, only the group at Y
        // 5 in chunk 0,-2 reaches the threshold of 10, with 15.
        blocks(-20, -40, 4, class_2246.field_10034, class_2246.field_10380);
        blocks(4, 20, 20, class_2246.field_10034, class_2246.field_10380, class_2246.field_16328);
        blocks(4, 5, -20, class_2246.field_10034, class_2246.field_10380, class_2246.field_16328);
        for (int i = 0; i < 3; i++) receive(new class_2672(3, 3));
        ticks(100);
        assertEquals(List.of(ALERT + "0,-2 (Score: 15)"), printed("[Chat]"));

        // Off and on again forgets every flagged chunk, so nothing is drawn.
        v5.toggle();
        v5.toggle();
        assertEquals(List.of(), render());
        set(v5, "filter-natural-spawners", false);
        // Four of these reach 15 in packetRules, so this one alerting nothing shows the restart
        // also dropped the three before it.
        receive(new class_2672(3, 3));
        ticks(100);
        assertEquals(List.of(ALERT + "0,-2 (Score: 15)", ALERT + "1,0 (Score: 70)"), printed("[Chat]").stream().sorted().toList());
    }

    @Test
    void packetRules() {
        set(v5, "alert-threshold", 15.0);
        // A spawner update at Y 0, a sound of another category and a hostile sound at Y 0 add
        // nothing, so only Y below 0 counts; three class_2672 packets for chunk 2,2 stay under 15.
        spawnerUpdate(0, 0, 0);
        receive(new class_2767(class_3419.field_15245, 20, -10, 0));
        hostileSound(-20, 0, 0);
        for (int i = 0; i < 3; i++) receive(new class_2672(2, 2));
        assertEquals(List.of(), printed("[Chat]"));
        // The fourth packet brings chunk 2,2 to 15, and a hostile sound at Y -0.5 gives chunk -2,1
        // its 25.
        receive(new class_2672(2, 2));
        hostileSound(-20, -0.5, 20);
        assertEquals(List.of(ALERT + "2,2 (Score: 15)", ALERT + "-2,1 (Score: 25)"), printed("[Chat]"));
    }

    @Test
    void lootNeedsAnInteractionBelowZeroAndTwoSignatureStacks() {
        set(v5, "alert-threshold", 60.0);
        class_2649 loot = new class_2649(List.of(new class_1799(class_1802.field_8606, 3), new class_1799(class_1802.field_8511, 1)));
        // Loot with the two stacks is ignored with no interaction before it and after one at Y 0;
        // after one at Y -10, a packet whose second stack has count 0 is ignored too.
        receive(loot);
        send(new class_2885(new class_3965(new class_2338(20, 0, 20))));
        receive(loot);
        send(new class_2885(new class_3965(new class_2338(-20, -10, 20))));
        receive(new class_2649(List.of(new class_1799(class_1802.field_8606, 3), new class_1799(class_1802.field_8511, 0), new class_1799(class_1802.field_8687, 1))));
        assertEquals(List.of(), printed("[Chat]"));
        // Only an interaction below zero followed by the two-stack packet gives chunk -2,1 its 60.
        send(new class_2885(new class_3965(new class_2338(-20, -10, 20))));
        receive(loot);
        assertEquals(List.of(ALERT + "-2,1 (Score: 60)"), printed("[Chat]"));
    }

    @Test
    void synergyLetsTwoTypesFlagBelowTheThreshold() {
        // Chunk 0,0 gets (70 + 25) x 1.5 = 142.5 and alerts; with synergy off, chunk 1,0 holds
        // only 95, under the default threshold, and stays silent.
        spawnerUpdate(0, -10, 0);
        hostileSound(0, -10, 0);
        set(v5, "synergy-multiplier", false);
        spawnerUpdate(20, -10, 0);
        hostileSound(20, -10, 0);
        assertEquals(List.of(ALERT + "0,0 (Score: 142)"), printed("[Chat]"));
    }
}
