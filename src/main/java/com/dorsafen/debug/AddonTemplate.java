package com.dorsafen.debug;

import com.dorsafen.debug.modules.Finder;
import com.dorsafen.debug.modules.LarpDebugV5;
import com.dorsafen.debug.modules.LarpDebugV6;
import com.mojang.logging.LogUtils;

import meteordevelopment.meteorclient.addons.GithubRepo;
import meteordevelopment.meteorclient.addons.MeteorAddon;
import meteordevelopment.meteorclient.systems.hud.HudGroup;
import meteordevelopment.meteorclient.systems.modules.Category;
import meteordevelopment.meteorclient.systems.modules.Modules;

import net.minecraft.class_1802;

import org.slf4j.Logger;

public class AddonTemplate extends MeteorAddon {
    public static final Logger LOG = LogUtils.getLogger();
	/**
	 * LarpDebugV5 passes this same CATEGORY to its super constructor, so it has to be the instance
	 * registered in onRegisterCategories below.
	 */
	public static final Category CATEGORY = new Category("Larp Debugs", class_1802.field_8687.method_7854());
    public static final HudGroup HUD_GROUP = new HudGroup("Larp Debugs");

    @Override
    public void onInitialize() {
        LOG.info("Initializing LarpDebug V7");
        
        // Modules
        Modules.get().add(new Finder());
        Modules.get().add(new LarpDebugV5());
        Modules.get().add(new LarpDebugV6());
    }

    @Override
    public void onRegisterCategories() {
        // Registers the single shared CATEGORY instance that the modules added in onInitialize
        // refer to.
        Modules.registerCategory(CATEGORY);
    }

	@Override
	public String getPackage() {
		return "com.dorsafen.debug";
	}

	@Override
	public GithubRepo getRepo() {
		return new GithubRepo("MeteorDevelopment", "meteor-addon-template");
	}
}
