/*
 * Drives the larp-debug-v6 module, which reports chunks holding nest or hive blocks as toasts and
 * draws them, and checks which chunks of the ring around the player it scans and when. Each test
 * enables the module in a fresh world of chunks -3 to 3 with the player in chunk 0,0, and toasts
 * appear on the tick after the blocks are placed.
 */
package com.dorsafen.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import meteordevelopment.meteorclient.systems.modules.Module;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LarpDebugV6Test extends AddonTestBase {
    private Module v6;

    @BeforeEach
    void enableV6() {
        v6 = enable("larp-debug-v6");
    }

    private void nest(int chunkX, int chunkZ, int y, class_2248 block) {
        // One column of the chunk, the same for each call.
        world.setBlock(new class_2338(chunkX * 16 + 5, y, chunkZ * 16 + 9), block);
    }

    /**
     * Empties the buffer first so only this one tick's toasts come back.
     */
    private List<String> toastsNextTick() {
        out.reset();
        ticks(1);
        return printed("[Toast]");
    }

    private static List<String> toasts(String... chunks) {
        return List.of(chunks).stream().map(chunk -> "[Toast] Beehives Detected \uD83D\uDC1D | Chunk " + chunk).toList();
    }

    private void moveTo(int chunkX) {
        // Puts the player in the middle of chunk chunkX, 0 and ticks once, so toasts from any
        // rescan stay in the buffer for a later printed call.
        mc.field_1724.x = chunkX * 16 + 8;
        ticks(1);
    }

    @Test
    void nestsAndHivesInTheRingGiveOneToastEach() {
        nest(2, 1, 70, class_2246.field_20421);
        nest(-3, 0, 70, class_2246.field_20422);
        assertEquals(toasts("2, 1", "-3, 0"), toastsNextTick());
    }

    @Test
    void nestChunksAreDrawnAsPillarsAndPlates() {
        nest(1, -1, 70, class_2246.field_20421);
        ticks(1);
        // A found chunk is drawn as one box over the full height, Y -64 to 320.
        assertEquals(List.of("[Box] 16.0 -64.0 -16.0 to 32.0 320.0 0.0 color 50,120,255,120 Both"), render());

        set(v6, "player-render-distance", true);
        // With player-render-distance on, 64 distinct flat plates from Y 64 to 64.125 in a lighter
        // colour join the pillar; one covers chunk -3,-5.
        List<String> shapes = render();
        assertEquals(65, shapes.size());
        assertEquals(64, shapes.stream().filter(shape -> shape.matches("\\[Box] \\S+ 64\\.0 \\S+ to \\S+ 64\\.125 .*")).distinct().count());
        assertTrue(shapes.contains("[Box] -48.0 64.0 -80.0 to -32.0 64.125 -64.0 color 100,200,255,100 Both"));
    }

    @Test
    void onlyTheRingBetweenMinAndMaxIsScanned() {
        set(v6, "min-chunk-radius", 3);
        set(v6, "max-chunk-radius", 2);
        // With these two settings chunk 1,0 is skipped while 0,2 and -3,-3 are scanned, and chunk
        // 4,0 is skipped even when loaded and holding a nest.
        nest(1, 0, 70, class_2246.field_20421);
        nest(0, 2, 70, class_2246.field_20421);
        nest(-3, -3, 70, class_2246.field_20421);
        world.loadChunk(4, 0);
        nest(4, 0, 70, class_2246.field_20421);
        assertEquals(toasts("0, 2", "-3, -3"), toastsNextTick());
    }

    @Test
    void chunksAreScannedOnceLoadedAndOnlyOnce() {
        // An unloaded chunk in the ring gives nothing and is still scanned later, once loaded.
        world.unloadChunk(2, 0);
        assertEquals(List.of(), toastsNextTick());
        world.loadChunk(2, 0);
        // Far below the band around this column's surface at Y 201.
        nest(2, 0, 200, class_2246.field_10540);
        nest(2, 0, -60, class_2246.field_20421);
        assertEquals(toasts("2, 0"), toastsNextTick());
        // No second toast for the same nest, as each chunk is scanned once.
        assertEquals(List.of(), toastsNextTick());
    }

    @Test
    void movingPrunesBeyondFourChunksPastTheRingAndRadiusChangesClear() {
        set(v6, "max-chunk-radius", 1);
        nest(1, 0, 70, class_2246.field_20421);
        assertEquals(toasts("1, 0"), toastsNextTick());
        // With max radius 1, chunk 6 puts chunk 1,0 five chunks away, within 1 + 4, so it is kept
        // and not reported again; chunk 7 puts it six away, so it is pruned and rescanned on the
        // way back.
        moveTo(6);
        moveTo(0);
        assertEquals(List.of(), printed("[Toast]"));
        moveTo(7);
        moveTo(0);
        assertEquals(toasts("1, 0"), printed("[Toast]"));

        set(v6, "max-chunk-radius", 2);
        assertEquals(toasts("1, 0"), toastsNextTick());
    }
}
