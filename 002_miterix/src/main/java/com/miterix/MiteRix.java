/*
 * A chest-mode module. moduleChecker sets up and locks its options, and onEnable registers it as a
 * listener. beginChest then starts a new Core for the player and chest unless the start option was
 * off, and onChestOpen skips the clear-ground check for chests this module owns.
 */
package com.miterix;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.events.ChestOpenEvent;
import ru.briritia.tcc.module.ModuleBranch;
import ru.briritia.tcc.module.TModule;
import ru.briritia.tcc.module.TModuleOptions;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TPlatform;
import ru.briritia.tcc.tutils.TPlayer;

public class MiteRix extends TModule implements Listener
{
	private boolean enabled = true;

	public void moduleChecker()
	{
		setModuleOptions(new TModuleOptions(
								this, 
								MiteRix$Core.unscramble(""), 
								MiteRix$Core.unscramble(""),
								ModuleBranch.T_CHESTMODE, false));

		// Read once here; beginChest checks only the stored flag afterwards.
		if (!getModuleOptions().isStart())
		{
			this.enabled = false;
		}

		getModuleOptions()
			.setOption(
						MiteRix$Core.unscramble(""), 
						MiteRix$Core.unscramble(""))
			.setOption(
						MiteRix$Core.unscramble(""), 
						true)
			.setOption(
						MiteRix$Core.unscramble(""), 
						true)
			.setOption(
						MiteRix$Core.unscramble(""), 
						new TPlatform(0, 0, 0, 0))
			.lockOptions();
	}

	public void onEnable() {
		TCCPlugin.getTCC().registerListener(this);

		getModuleOptions().checkVersion();
	}

	public void beginChest(TChest tChest, TPlayer tPlayer) {
		if (!enabled) return;

		new Core(tPlayer, tChest);
	}

	@EventHandler
	public void onChestOpen(ChestOpenEvent tEvent)
	{
		// An identity comparison, so only chests tied to this module instance are affected.
		if (tEvent.getChest().getModule() == this)
			tEvent.skipClearGroundCheck(true);
	}
}
