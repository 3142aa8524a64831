/*
 * Builds an ItemStack step by step: the constructor creates it from a material, amount and data
 * value, and setName edits its display name and returns the builder so calls chain.
 */
package de.taldelix.warp.util;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private ItemStack item;

	public ItemBuilder(Material material) {
		this(material, 1, (byte) 0);
	}

	public ItemBuilder(Material material, int amount, byte data) {
		item = new ItemStack(material, amount, data);
	}

	public ItemBuilder setName(String Name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Name);
		item.setItemMeta(meta);
		return this;
	}

	public ItemStack toItemStack() {
		return item;
	}
}
