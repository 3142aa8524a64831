// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	public final List<String> seen = new ArrayList<>();
	private final Set<String> permissions = new HashSet<>();
	private Location location;
	private Inventory open;

	public Player(Location location) {
		this.location = location;
	}

	private void show(String line) {
		seen.add(line);
		System.out.println(line);
	}

	public void sendMessage(String message) {
		show(message);
	}

	public void addPermission(String name) {
		permissions.add(name);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void moveTo(Location to) {
		location = to;
	}

	public void teleport(Location to) {
		location = to;
		show("[teleport " + to.getWorld().getName() + " " + to.getBlockX() + " " + to.getBlockY() + " " + to.getBlockZ() + "]");
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Ignores location, volume and pitch and only records the sound, while Bukkit plays it to the
	 * player.
	 */
	public void playSound(Location at, Sound sound, float volume, float pitch) {
		show("[sound " + sound + "]");
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		show(inventory.getTitle());
		for (int i = 0; i < inventory.getContents().length; i++) {
			ItemStack item = inventory.getContents()[i];
			if (item != null) {
				show(i + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
			}
		}
	}

	/**
	 * Returns null when nothing is open, whereas Bukkit returns an InventoryView that is never
	 * null.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void closeInventory() {
		open = null;
		show("[inventory closed]");
	}

	public void chat(String text) {
		String[] words = text.substring(1).split(" ");
		Command command = Bukkit.getCommand(words[0]);
		if (command == null) {
			show("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public InventoryClickEvent click(int slot) throws ReflectiveOperationException {
		boolean onItem = open != null && slot < open.getContents().length;
		InventoryClickEvent event = new InventoryClickEvent(this, onItem ? open.getContents()[slot] : null);
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}
}
