// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		contents = new ItemStack[size];
		this.title = title;
	}

	/**
	 * Returns the live array; Bukkit returns a new one.
	 */
	public ItemStack[] getContents() {
		return contents;
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public String getTitle() {
		return title;
	}
}
