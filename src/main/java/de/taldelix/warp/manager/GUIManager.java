/*
 * Builds an 18-slot inventory and fills every slot with glass panes. It then overwrites slots from
 * 0 with one diamond per warp, in WarpList order. Each diamond is named in green "§a" or red "§c",
 * depending on the player's permission. KlickListener relies on this title and these prefixes.
 */
package de.taldelix.warp.manager;

import de.taldelix.warp.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GUIManager {
	
	public static void openGUI(Player player) {
		Inventory inv = Bukkit.createInventory(player, 18, "§bWarp GUI");
		for (int i = 0; i < inv.getContents().length; i++) {
			
			inv.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte) 10).setName(" ").toItemStack());
		}
		// count is the slot index; the 15-warp limit in create keeps it below 18.
		int count = 0;
		for (String WarpName : WarpManager.getList()) {
			if (player.hasPermission(WarpManager.getPermsByWarp(WarpName))) {
				inv.setItem(count, new ItemBuilder(Material.DIAMOND).setName("§a" + WarpName).toItemStack());
			} else {
				inv.setItem(count, new ItemBuilder(Material.DIAMOND).setName("§c" + WarpName).toItemStack());
			}
			count++;
		}
		player.openInventory(inv);
		player.playSound(player.getLocation(), Sound.LEVEL_UP, 3, 3);
	}

}
