// Stand-in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final Map<String, World> worlds = new HashMap<>();
	private static final Map<String, Command> commands = new HashMap<>();

	static {
		worlds.put("world", new World("world"));
		worlds.put("world_nether", new World("world_nether"));
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	/**
	 * Ignores owner and accepts any size; Bukkit rejects sizes that are not a multiple of 9.
	 */
	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@SuppressWarnings("unchecked")
	public static void loadPlugin() throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		plugin.onEnable();
	}
}
