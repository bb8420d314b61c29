/*
 * Registers a module named finder in the add-on's category; it has no settings, event handlers or
 * behaviour of its own.
 */
package com.dorsafen.debug.modules;

import com.dorsafen.debug.AddonTemplate;

import meteordevelopment.meteorclient.systems.modules.Module;

public class Finder extends Module {
    public Finder() {
        super(AddonTemplate.CATEGORY, "finder", "Finder of the Larp Debugs add-on; it has no settings yet.");
    }
}
