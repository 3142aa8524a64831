/*
 * Entry point of the plugin. On enable, it loads or creates the warp file first, then registers
 * the inventory-click listener and the executor for the warp command.
 */
package de.taldelix.warp;

import de.taldelix.warp.command.WarpCommand;
import de.taldelix.warp.listener.KlickListener;
import de.taldelix.warp.manager.WarpManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Warp extends JavaPlugin {
	
	public static final String Prefix = "§eSpairWarp §8| ";


	@Override
	public void onEnable() {
		WarpManager.createAndLoadFile();
		Bukkit.getPluginManager().registerEvents(new KlickListener(), this);
		getCommand("warp").setExecutor(new WarpCommand());
	}
}
