/*
 * Scans the client's chunks in a square ring around the player for either of two nest block types,
 * caches one result per chunk, and draws a translucent full-height pillar over each chunk with a
 * hit. Each tick the handler resets the cache when the radius settings change, prunes far entries
 * when the player crosses a chunk border, then scans every uncached chunk in the ring, from the
 * inner ring outward. The render handler reads the same map, so a cached null marks a chunk that
 * was scanned and had no hit.
 */
package com.dorsafen.debug.modules;

import com.dorsafen.debug.AddonTemplate;

import java.util.HashMap;
import java.util.Map;

import meteordevelopment.meteorclient.events.render.Render3DEvent;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.renderer.ShapeMode;
import meteordevelopment.meteorclient.settings.BoolSetting;
import meteordevelopment.meteorclient.settings.IntSetting;
import meteordevelopment.meteorclient.settings.Setting;
import meteordevelopment.meteorclient.settings.SettingGroup;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.utils.render.color.SettingColor;
import meteordevelopment.orbit.EventHandler;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_370;

public class LarpDebugV6 extends Module {

    private static final String ALERT_TEXT = "larp larp!!!!!";

    /**
     * Alpha values of 120 and 100 out of 255 keep the pillars and plates translucent, so terrain
     * stays visible through them.
     */
    private static final SettingColor PILLAR_COLOR = new SettingColor(50, 120, 255, 120);
    private static final SettingColor PLATE_COLOR = new SettingColor(100, 200, 255, 100);

    /**
     * Plates sit at this fixed height whatever the terrain, each 0.125 blocks thick.
     */
    private static final double NEST_AREA_PLATE_Y = 64.0;
    /** Half-width in chunks of the flat plate grid; the nest chunk centers the area. */
    private static final int NEST_AREA_HALF = 4;

    private final SettingGroup sgGeneral = settings.getDefaultGroup();
    private final SettingGroup sgScan = settings.createGroup("Scan");

    private final Setting<Integer> maxChunkRadius =
        sgScan.add(new IntSetting.Builder()
            .name("max-chunk-radius")
            .description("Outer scan radius in chunks. Only chunks between min and max radius are scanned.")
            .defaultValue(12)
            .range(1, 64)
            .sliderMax(32)
            .build()
        );

    /**
     * This may be set above the max radius; onTick swaps the two, so no ring is ever empty for
     * that reason.
     */
    private final Setting<Integer> minChunkRadius =
        sgScan.add(new IntSetting.Builder()
            .name("min-chunk-radius")
            .description("Inner exclusion: chunks closer than this Chebyshev distance (in chunks) are skipped. Use 0 to include your current chunk (default).")
            .defaultValue(0)
            .range(0, 63)
            .sliderMax(16)
            .build()
        );

    private final Setting<Boolean> playerRenderDistance =
        sgGeneral.add(new BoolSetting.Builder()
            .name("player-render-distance")
            .description("Draw flat chunk plates at Y 64 in an 8x8 chunk square around each detected bee nest (nest chunk centered).")
            .defaultValue(false)
            .build()
        );

    /** Persistent: later scans extend the ring; entries outside the ring are pruned when the player moves. */
    private final Map<class_1923, class_2338> chunkResults = new HashMap<>();

    /**
     * Integer.MIN_VALUE serves as a sentinel, so the first tick always counts as a chunk change
     * and a settings change.
     */
    private int lastPlayerChunkX = Integer.MIN_VALUE;
    private int lastPlayerChunkZ = Integer.MIN_VALUE;
    private int appliedMinRadius = Integer.MIN_VALUE;
    private int appliedMaxRadius = Integer.MIN_VALUE;

    public LarpDebugV6() {
        super(AddonTemplate.CATEGORY, "larp-debug-v6", "Scans for bee nests in the world.");
    }

    @Override
    public void onActivate() {
        // Resetting everything here makes the first tick after enabling rescan the whole ring.
        chunkResults.clear();
        lastPlayerChunkX = Integer.MIN_VALUE;
        lastPlayerChunkZ = Integer.MIN_VALUE;
        appliedMinRadius = Integer.MIN_VALUE;
        appliedMaxRadius = Integer.MIN_VALUE;
    }

    @Override
    public void onDeactivate() {
        // Clearing here stops the render handler from drawing stale pillars.
        chunkResults.clear();
    }

    @EventHandler
    private void onTick(TickEvent.Pre event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        int minSetting = minChunkRadius.get();
        int maxSetting = maxChunkRadius.get();
        // Any radius change drops the whole cache and resets the position so that pruning and a
        // full rescan follow.
        if (appliedMinRadius != minSetting || appliedMaxRadius != maxSetting) {
            appliedMinRadius = minSetting;
            appliedMaxRadius = maxSetting;
            chunkResults.clear();
            lastPlayerChunkX = Integer.MIN_VALUE;
            lastPlayerChunkZ = Integer.MIN_VALUE;
        }

        // The shift is a floor division by 16, so block x -1 gives chunk -1 and block x 17 gives
        // chunk 1.
        int px = mc.field_1724.method_24515().method_10263() >> 4;
        int pz = mc.field_1724.method_24515().method_10260() >> 4;

        // Pruning runs only when the player's chunk changes, not on every tick.
        if (px != lastPlayerChunkX || pz != lastPlayerChunkZ) {
            lastPlayerChunkX = px;
            lastPlayerChunkZ = pz;
            pruneOutsideRing(px, pz);
        }

        // With min 10 and max 5, rings 5 through 10 are scanned.
        int minR = Math.min(minChunkRadius.get(), maxChunkRadius.get());
        int maxR = Math.max(minChunkRadius.get(), maxChunkRadius.get());

        // Ring d is the set of chunks at Chebyshev distance d; it holds 8d chunks, or only the
        // player's chunk when d is 0.
        for (int d = minR; d <= maxR; d++) {
            for (int dx = -d; dx <= d; dx++) {
                for (int dz = -d; dz <= d; dz++) {
                    // The inner loops visit the full (2d+1) by (2d+1) square and keep only its
                    // border; for d = 2 that is 16 of 25 cells.
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != d) continue;

                    class_1923 cpos = new class_1923(px + dx, pz + dz);
                    // Empty results are cached as null too, so each chunk is scanned once while it
                    // stays in the map.
                    if (chunkResults.containsKey(cpos)) continue;
                    // Chunks failing this check are skipped without caching, so they are tried
                    // again on later ticks.
                    if (!mc.field_1687.method_2935().method_12123(cpos.field_9181, cpos.field_9180)) continue;

                    class_2818 chunk = mc.field_1687.method_8497(cpos.field_9181, cpos.field_9180);
                    class_2338 found = scanChunkForBeeNest(chunk);
                    chunkResults.put(cpos, found);

                    if (found != null) {
                        // A toast is queued only on the first hit for a chunk; it repeats only
                        // after the cache is cleared or the entry is pruned and rescanned.
                        mc.execute(() -> class_370.method_27024(
                            mc.method_1566(),
                            class_370.class_9037.field_47583,
                            class_2561.method_43470("Beehives Detected \uD83D\uDC1D"),
                            class_2561.method_43470("Chunk " + cpos.field_9181 + ", " + cpos.field_9180)
                        ));
                    }
                }
            }
        }
    }

    /** Drop cached scans that lie more than four chunks beyond the outer radius of the player's chunk. */
    private void pruneOutsideRing(int px, int pz) {
        // The margin of four chunks past the outer radius keeps recently scanned chunks, so
        // stepping back and forth over a border does not rescan them; with max 12, entries beyond
        // 16 chunks go.
        int maxR = Math.max(minChunkRadius.get(), maxChunkRadius.get()) + 4;
        chunkResults.entrySet().removeIf(e -> {
            class_1923 c = e.getKey();
            int d = Math.max(Math.abs(c.field_9181 - px), Math.abs(c.field_9180 - pz));
            return d > maxR;
        });
    }

    /**
     * Per column, scans a band around the {@link class_2902.class_2903#field_13202} heightmap first,
     * then the remaining heights, for bee nest or beehive blocks.
     */
    private class_2338 scanChunkForBeeNest(class_2818 chunk) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        int minY = mc.field_1687.method_31607();
        // With a bottom of -64 and a height of 384 this is 320, so the highest y scanned is 319.
        int maxYExclusive = mc.field_1687.method_31607() + mc.field_1687.method_31605();
        class_1923 cp = chunk.method_12004();
        int sx = cp.method_8326();
        int sz = cp.method_8328();

        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int surface = chunk.method_12005(class_2902.class_2903.field_13202, lx, lz);
                // For a surface of 70 the band is 14 to 118; both ends are clamped to the world's
                // limits.
                int yStart = Math.max(minY, surface - 56);
                int yEnd = Math.min(maxYExclusive - 1, surface + 48);

                // A mutable that matched holds the hit position, which is turned into the returned
                // value.
                if (yStart <= yEnd && scanColumn(chunk, mutable, sx, sz, lx, lz, yStart, yEnd)) {
                    return mutable.method_10062();
                }
                // The band goes first only within a column: columns are walked one by one, so a
                // deep hit in an early column returns before bands in later columns are searched.
                if (yStart > minY || yEnd < maxYExclusive - 1) {
                    // For a surface of 70 this pass covers -64 to 13 and the next 119 to 319;
                    // empty ranges fall through to scanColumn's guard.
                    if (scanColumn(chunk, mutable, sx, sz, lx, lz, minY, yStart - 1)) {
                        return mutable.method_10062();
                    }
                    if (scanColumn(chunk, mutable, sx, sz, lx, lz, yEnd + 1, maxYExclusive - 1)) {
                        return mutable.method_10062();
                    }
                }
            }
        }
        // Null means no column matched, and the caller caches it as scanned with no hit.
        return null;
    }

    private static boolean scanColumn(class_2818 chunk, class_2338.class_2339 mutable, int sx, int sz, int lx, int lz,
                                      int yMin, int yMax) {
        // Guards the below and above passes when the band already reaches the bottom or top.
        if (yMin > yMax) return false;
        for (int y = yMin; y <= yMax; y++) {
            // Local column offsets are added to the chunk's starting block coordinates to form
            // world positions.
            mutable.method_10103(sx + lx, y, sz + lz);
            class_2680 state = chunk.method_8320(mutable);
            if (state.method_27852(class_2246.field_20421) || state.method_27852(class_2246.field_20422)) {
                return true;
            }
        }
        return false;
    }

    @EventHandler
    private void onRender3D(Render3DEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        double yMin = mc.field_1687.method_31607();
        // Pillars span the whole world height so they show from any altitude.
        double yMax = mc.field_1687.method_31607() + mc.field_1687.method_31605();

        for (Map.Entry<class_1923, class_2338> e : chunkResults.entrySet()) {
            // Null entries are chunks scanned with no hit.
            if (e.getValue() == null) continue;

            class_1923 cp = e.getKey();
            int x0 = cp.method_8326();
            int z0 = cp.method_8328();

            class_238 pillar = new class_238(x0, yMin, z0, x0 + 16.0, yMax, z0 + 16.0);
            event.renderer.box(pillar, PILLAR_COLOR, PILLAR_COLOR, ShapeMode.Both, 0);

            // Plates are drawn per nest chunk, so the squares of nearby nests overlap and are
            // drawn twice.
            if (playerRenderDistance.get()) {
                int hcx = cp.field_9181;
                int hcz = cp.field_9180;
                double py1 = NEST_AREA_PLATE_Y + 0.125;

                // Offsets run from -4 to 3, giving 8 chunks per axis and 64 plates; the nest chunk
                // is at index 4 of 0 to 7, so the square reaches one chunk further toward negative
                // x and z.
                for (int odx = -NEST_AREA_HALF; odx < NEST_AREA_HALF; odx++) {
                    for (int odz = -NEST_AREA_HALF; odz < NEST_AREA_HALF; odz++) {
                        class_1923 plateCp = new class_1923(hcx + odx, hcz + odz);
                        int sx = plateCp.method_8326();
                        int sz = plateCp.method_8328();
                        class_238 plate = new class_238(sx, NEST_AREA_PLATE_Y, sz, sx + 16.0, py1, sz + 16.0);
                        event.renderer.box(plate, PLATE_COLOR, PLATE_COLOR, ShapeMode.Both, 0);
                    }
                }
            }
        }
    }

}
