/*
 * Checks that starting the add-on prints its banner, registers its category ahead of any other and
 * files its three modules there, and that the finder module switches on and then off.
 */
package com.dorsafen.debug;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.systems.modules.Modules;

import org.junit.jupiter.api.Test;

class AddonTemplateTest extends AddonTestBase {
    @Test
    void loadingRegistersTheCategoryAndItsModules() {
        assertTrue(out.toString().contains("Initializing LarpDebug V7"));
        // Holds only while no other meteor entrypoint on the classpath registers a category before
        // this add-on does.
        assertSame(AddonTemplate.CATEGORY, Modules.loopCategories().iterator().next());
        for (String name : List.of("finder", "larp-debug-v5", "larp-debug-v6")) {
            assertSame(AddonTemplate.CATEGORY, Modules.get().get(name).category, name);
        }
    }

    @Test
    void finderTogglesOnAndOff() {
        Module finder = enable("finder");
        assertTrue(finder.isActive());
        finder.toggle();
        assertFalse(finder.isActive());
    }
}
