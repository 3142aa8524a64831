/*
 * Makes the warp GUI behave as a menu. Clicks in an inventory titled "§bWarp GUI" are cancelled so
 * items cannot be taken. A green-named item makes the player run "/warp <name>", reusing the
 * command's permission and existence checks. A red-named item closes the inventory with a refusal
 * message.
 */
package de.taldelix.warp.listener;

import de.taldelix.warp.Warp;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class KlickListener implements Listener{

	@EventHandler
	public void onKlick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		if (event.getCurrentItem() != null) {
			if (event.getCurrentItem().getType() != Material.AIR) {
				if (player.getOpenInventory().getTitle().equals("§bWarp GUI")) {
					event.setCancelled(true);
					if (event.getCurrentItem().getItemMeta().getDisplayName() == null) {
						return;
					}
					if (event.getCurrentItem().getItemMeta().getDisplayName().startsWith("§c")) {
						player.closeInventory();
						player.sendMessage(Warp.Prefix + "§cDu kannst dieses Kit nicht benutzen!");
					} else if (event.getCurrentItem().getItemMeta().getDisplayName().startsWith("§a")) {
						// Stripping the "§a" added by GUIManager recovers the warp name; glass
						// panes, named " ", match neither prefix and are ignored.
						String Name = event.getCurrentItem().getItemMeta().getDisplayName().replace("§a", "");
						player.chat("/warp " + Name);
					}
				}
			}
		}

	}

}
