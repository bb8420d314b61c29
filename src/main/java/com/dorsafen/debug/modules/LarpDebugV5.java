package com.dorsafen.debug.modules;

import com.dorsafen.debug.AddonTemplate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import meteordevelopment.meteorclient.events.packets.PacketEvent;
import meteordevelopment.meteorclient.events.render.Render3DEvent;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.renderer.ShapeMode;
import meteordevelopment.meteorclient.settings.BoolSetting;
import meteordevelopment.meteorclient.settings.ColorSetting;
import meteordevelopment.meteorclient.settings.DoubleSetting;
import meteordevelopment.meteorclient.settings.IntSetting;
import meteordevelopment.meteorclient.settings.Setting;
import meteordevelopment.meteorclient.settings.SettingGroup;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.utils.player.ChatUtils;
import meteordevelopment.meteorclient.utils.render.color.SettingColor;
import meteordevelopment.orbit.EventHandler;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2626;
import net.minecraft.class_2649;
import net.minecraft.class_2672;
import net.minecraft.class_2767;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2885;
import net.minecraft.class_3419;

/**
 * Larp Debug V5: The Elite Forensic Intelligence Module.
 * Focuses on high-accuracy base detection using synergy analysis and dynamic threat scoring.
 */
public class LarpDebugV5 extends Module {
    private final SettingGroup sgGeneral = settings.getDefaultGroup();
    private final SettingGroup sgBlock = settings.createGroup("Block Intelligence");
    private final SettingGroup sgForensics = settings.createGroup("Forensic Analysis");
    private final SettingGroup sgDecay = settings.createGroup("Temporal Decay");
    private final SettingGroup sgRender = settings.createGroup("Render & HUD");

    // --- General ---
    private final Setting<Boolean> chatNotify = sgGeneral.add(new BoolSetting.Builder()
        .name("chat-alerts")
        .defaultValue(true)
        .build());

    private final Setting<Boolean> debugMode = sgGeneral.add(new BoolSetting.Builder()
        .name("intelligence-logs")
        .defaultValue(false)
        .build());

    // --- Block Intelligence ---
    private final Setting<Integer> scanRadius = sgBlock.add(new IntSetting.Builder()
        .name("scan-radius")
        .defaultValue(12)
        .min(1).sliderMax(16)
        .build());

    private final Setting<Integer> scanYCeiling = sgBlock.add(new IntSetting.Builder()
        .name("scan-y-ceiling")
        .defaultValue(0)
        .min(-64).sliderMax(16)
        .build());

    private final Setting<Double> weightSpawner = sgBlock.add(new DoubleSetting.Builder()
        .name("weight-spawner")
        .defaultValue(70)
        .build());

    private final Setting<Double> weightBaseBlock = sgBlock.add(new DoubleSetting.Builder()
        .name("weight-base-block")
        .defaultValue(5.0)
        .build());

    private final Setting<Integer> minClusterSize = sgBlock.add(new IntSetting.Builder()
        .name("min-cluster-size")
        .description("Min blocks in a chunk section to count as a signal.")
        .defaultValue(3)
        .min(1)
        .build());

    // --- Forensic Analysis ---
    private final Setting<Boolean> synergyBonus = sgForensics.add(new BoolSetting.Builder()
        .name("synergy-multiplier")
        .description("Multiply scores when multiple signal types overlap.")
        .defaultValue(true)
        .build());

    private final Setting<Double> flagThreshold = sgForensics.add(new DoubleSetting.Builder()
        .name("alert-threshold")
        .defaultValue(100)
        .build());

    private final Setting<Boolean> filterNaturalSpawners = sgForensics.add(new BoolSetting.Builder()
        .name("filter-natural-spawners")
        .description("Ignore lone spawners with no base blocks nearby.")
        .defaultValue(true)
        .build());

    // --- Temporal Decay ---
    private final Setting<Boolean> decayEnabled = sgDecay.add(new BoolSetting.Builder()
        .name("enable-decay")
        .defaultValue(true)
        .build());

    private final Setting<Double> decayRate = sgDecay.add(new DoubleSetting.Builder()
        .name("decay-per-minute")
        .defaultValue(20.0)
        .min(0).sliderMax(100)
        .build());

    // --- Render ---
    private final Setting<SettingColor> basePlate = sgRender.add(new ColorSetting.Builder()
        .name("flag-plate")
        .defaultValue(new SettingColor(255, 50, 50, 45))
        .build());

    private final Setting<SettingColor> synergyPlate = sgRender.add(new ColorSetting.Builder()
        .name("synergy-plate")
        .defaultValue(new SettingColor(255, 215, 0, 70))
        .build());

    private final Setting<Boolean> showTracers = sgRender.add(new BoolSetting.Builder()
        .name("show-tracers")
        .defaultValue(true)
        .build());

    // --- State ---
    private final Map<class_1923, ChunkIntelligence> intelMap = new ConcurrentHashMap<>();
    private final Map<class_1923, Integer> resendCounts = new ConcurrentHashMap<>();
    /**
     * Written in onSend, and read and cleared in onReceive.
     */
    private volatile class_2338 lastInteractionPos = null;
    private long lastDecayMs = System.currentTimeMillis();
    private int scanTick = 0;

    private static final Set<class_2248> BASE_BLOCKS = Set.of(
        class_2246.field_10540, class_2246.field_22423, class_2246.field_10471, class_2246.field_10034,
        class_2246.field_10380, class_2246.field_16328, class_2246.field_10312, class_2246.field_10200,
        class_2246.field_10228, class_2246.field_10181, class_2246.field_16333, class_2246.field_16334,
        class_2246.field_9980, class_2246.field_10535, class_2246.field_10485
    );

    private static final Set<class_1792> LOOT_SIGNATURE = Set.of(
        class_1802.field_8511, class_1802.field_8606, class_1802.field_8054,
        class_1802.field_8276, class_1802.field_8680, class_1802.field_8107,
        class_1802.field_8620, class_1802.field_8695, class_1802.field_8894,
        class_1802.field_8135
    );

    public LarpDebugV5() {
        super(AddonTemplate.CATEGORY, "larp-debug-v5", "Elite Forensic Intelligence module for high-accuracy base detection.");
    }

    @Override
    public void onActivate() {
        // Clearing here and resetting the timer means the first decay comes a full minute after
        // enabling.
        intelMap.clear();
        resendCounts.clear();
        lastDecayMs = System.currentTimeMillis();
    }

    @Override
    public void onDeactivate() {
        // resendCounts is kept on deactivate and is only cleared by the next activation.
        intelMap.clear();
    }

    @EventHandler
    private void onTick(TickEvent.Post event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        // Temporal Decay
        if (decayEnabled.get() && System.currentTimeMillis() - lastDecayMs > 60000) {
            double rate = decayRate.get();
            // One subtraction happens per check, not per minute elapsed: a five-minute gap with no
            // world still costs only one rate. With rate 0, entries are never removed by decay.
            synchronized (this) {
                intelMap.values().removeIf(intel -> {
                    intel.score -= rate;
                    return intel.score <= 0;
                });
            }
            lastDecayMs = System.currentTimeMillis();
        }

        // Periodic chunk sweep
        if (++scanTick % 100 == 0) {
            runDeepScan();
            scanTick = 0;
        }
    }

    // Capture interaction target
    @EventHandler
    private void onSend(PacketEvent.Send event) {
        if (event.packet instanceof class_2885 interact) {
            lastInteractionPos = interact.method_12543().method_17777();
        }
    }

    @EventHandler
    private void onReceive(PacketEvent.Receive event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        // --- SPAWNER BLOCK UPDATE BELOW CEILING ---
        if (event.packet instanceof class_2626 spawnerPacket) {
            // The comparison is strict, so with the default ceiling of 0, a spawner update at
            // exactly Y 0 is ignored.
            if (spawnerPacket.method_11308().method_27852(class_2246.field_10260) && 
                spawnerPacket.method_11309().method_10264() < scanYCeiling.get()) {
                addIntelligence(new class_1923(spawnerPacket.method_11309()), weightSpawner.get(), IntelligenceType.SPAWNER_PACKET);
            }
        }

        // --- SOUND BELOW Y 0 ---
        if (event.packet instanceof class_2767 soundPacket) {
            if (soundPacket.method_11888() == class_3419.field_15251 && soundPacket.method_11889() < 0) {
                // The score and the Y 0 limit are fixed here and do not follow scanYCeiling.
                addIntelligence(new class_1923(class_2338.method_49637(soundPacket.method_11890(), soundPacket.method_11889(), soundPacket.method_11893())), 25.0, IntelligenceType.SOUND);
            }
        }

        // --- LOOT SYNCHRONIZATION ---
        if (event.packet instanceof class_2649 lootPacket) {
            // The last sent interaction position is used for the first container contents that
            // follow it, then cleared.
            if (lastInteractionPos != null && lastInteractionPos.method_10264() < 0) {
                int sigItems = 0;
                // This counts stacks, not distinct items, so two stacks of one signature item
                // reach the threshold of 2.
                for (class_1799 stack : lootPacket.comp_3839()) {
                    if (!stack.method_7960() && LOOT_SIGNATURE.contains(stack.method_7909())) {
                        sigItems++;
                    }
                }
                if (sigItems >= 2) addIntelligence(new class_1923(lastInteractionPos), 60.0, IntelligenceType.LOOT_SYNC);
                lastInteractionPos = null;
            }
        }

        // --- REPETITIVE UPDATE DETECTION ---
        if (event.packet instanceof class_2672 resendPacket) {
            class_1923 cp = new class_1923(resendPacket.method_11523(), resendPacket.method_11524());
            // resendCounts is cleared only on activation, never by decay. The fourth and every
            // later packet for the same key each add 15.
            int count = resendCounts.merge(cp, 1, Integer::sum);
            if (count > 3) {
                addIntelligence(cp, 15.0, IntelligenceType.ANOMALY);
            }
        }
    }

    private void runDeepScan() {
        int rad = scanRadius.get();
        class_1923 playerChunk = mc.field_1724.method_31476();
        int yCeil = scanYCeiling.get();

        for (int dx = -rad; dx <= rad; dx++) {
            for (int dz = -rad; dz <= rad; dz++) {
                class_2818 chunk = mc.field_1687.method_8497(playerChunk.field_9181 + dx, playerChunk.field_9180 + dz);
                if (chunk == null) continue;

                class_1923 cp = chunk.method_12004();
                class_2826[] sections = chunk.method_12006();
                int bottomY = mc.field_1687.method_31607();

                for (int i = 0; i < sections.length; i++) {
                    class_2826 section = sections[i];
                    if (section == null || section.method_38292()) continue;
                    
                    // Section i starts at bottomY + 16i. With bottomY -64 and a ceiling of 0,
                    // sections 0 to 4 are scanned; section 4 starts at 0, which is not above the
                    // ceiling.
                    int sectionBaseY = bottomY + (i * 16);
                    if (sectionBaseY > yCeil) continue;

                    int baseCount = 0;
                    boolean hasSpawner = false;

                    for (int x = 0; x < 16; x++) {
                        for (int y = 0; y < 16; y++) {
                            for (int z = 0; z < 16; z++) {
                                class_2248 block = section.method_12254(x, y, z).method_26204();
                                // Because of the else, a spawner never adds to baseCount.
                                if (block == class_2246.field_10260) hasSpawner = true;
                                else if (BASE_BLOCKS.contains(block)) baseCount++;
                            }
                        }
                    }

                    // An unchanged section adds its points once per chunk entry, not every sweep: it
                    // is scored again when its counts change, or afresh once decay drops the entry.
                    // For example, 4 base blocks × 5.0 = 20 points for that section.
                    ChunkIntelligence known = intelMap.get(cp);
                    List<Object> counts = List.of(baseCount, hasSpawner);
                    if (known != null && counts.equals(known.scoredSections.get(i))) continue;
                    if (baseCount >= minClusterSize.get()) addIntelligence(cp, baseCount * weightBaseBlock.get(), IntelligenceType.BLOCK_CLUSTER);
                    // With the filter on, a spawner counts only if base blocks are in the same
                    // 16-high section, not anywhere in the chunk.
                    if (hasSpawner && (!filterNaturalSpawners.get() || baseCount > 0)) addIntelligence(cp, weightSpawner.get(), IntelligenceType.SPAWNER_BLOCK);
                    known = intelMap.get(cp);
                    if (known != null) known.scoredSections.put(i, counts);
                }
            }
        }
    }

    // Packets arrive on the network thread, so adding points and decay take the module's lock.
    private synchronized void addIntelligence(class_1923 cp, double score, IntelligenceType type) {
        ChunkIntelligence intel = intelMap.computeIfAbsent(cp, ChunkIntelligence::new);
        intel.score += score;
        intel.types.add(type);
        intel.lastSeen = System.currentTimeMillis();

        double currentScore = intel.score;
        
        // Synergy multiplier: with two or more signal types, scale the score checked against the threshold
        if (synergyBonus.get() && intel.types.size() >= 2) {
            // The multiplier only affects the threshold check and the alert text; the stored score
            // stays raw, so decay works on raw points. For example, 80 points with two types gives
            // 80 × 1.5 = 120, which flags at the default 100; three types give a factor of 1.75.
            currentScore *= (1 + (0.25 * intel.types.size()));
        }

        // A flag is set at most once per entry and is never cleared, so each entry alerts once. If
        // decay removes an entry, a later signal creates a fresh one that can flag and alert
        // again.
        if (!intel.flagged && currentScore >= flagThreshold.get()) {
            intel.flagged = true;
            if (chatNotify.get()) ChatUtils.info("[V5 Elite] §e§lSYNERGY ALERT§r in chunk " + cp.field_9181 + "," + cp.field_9180 + " (Score: " + (int)currentScore + ")");
        }
    }

    @EventHandler
    private void onRender3D(Render3DEvent event) {
        if (mc.field_1724 == null) return;
        class_243 eye = mc.field_1724.method_5836(event.tickDelta);

        intelMap.forEach((cp, intel) -> {
            if (!intel.flagged) return;
            
            double x0 = cp.method_8326();
            double z0 = cp.method_8328();
            double x1 = x0 + 16;
            double z1 = z0 + 16;
            
            // Chunks with three or more signal types use the synergy color
            SettingColor col = intel.types.size() >= 3 ? synergyPlate.get() : basePlate.get();
            
            // The plate is drawn at a fixed Y of 64, whatever depth the signals came from.
            event.renderer.box(x0, 64, z0, x1, 64.2, z1, col, col, ShapeMode.Both, 0);

            if (showTracers.get()) {
                // The tracer runs from the eye position to the chunk centre, just above the plate.
                event.renderer.line(eye.field_1352, eye.field_1351, eye.field_1350, cp.method_33940(), 64.1, cp.method_33942(), col);
            }
        });
    }

    private enum IntelligenceType { BLOCK_CLUSTER, SPAWNER_BLOCK, SPAWNER_PACKET, SOUND, LOOT_SYNC, ANOMALY }
    
    /**
     * Holds per-chunk points and the set of distinct signal types; the size of that set drives
     * both the multiplier and the plate colour.
     */
    private static class ChunkIntelligence {
        double score = 0;
        boolean flagged = false;
        long lastSeen;
        final Set<IntelligenceType> types = new HashSet<>();
        final Map<Integer, List<Object>> scoredSections = new HashMap<>();
        
        ChunkIntelligence(class_1923 cp) {
            this.lastSeen = System.currentTimeMillis();
        }
    }
}
