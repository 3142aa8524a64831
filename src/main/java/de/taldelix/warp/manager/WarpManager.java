/*
 * Keeps warps in a YAML file held in one static configuration that every method reads and writes.
 * Each warp is stored as flat keys made of "Warps." plus the name plus a field (Perm, X, Y, Z,
 * World), while the ordered names live under "WarpList". The configuration is read once when the
 * class initialises, and createAndLoadFile, called on enable, reloads it or writes defaults. Every
 * mutating method changes the in-memory configuration and then saves the whole file.
 */
package de.taldelix.warp.manager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpManager {

	/**
	 * java.io.File collapses the doubled separators; the path is relative to the server's working
	 * directory.
	 */
	public static final File FILE = new File("plugins//SpairWarps//config.yml");
	public static final FileConfiguration CFG = YamlConfiguration.loadConfiguration(FILE);

	public static void save() {
		try {
			CFG.save(FILE);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void createAndLoadFile() {
		if (FILE.exists()) {
			try {
				CFG.load(FILE);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
		} else {
			try {
				FILE.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The defaults are an empty warp list and the GUI setting "false", so /warp lists
			// warps in chat until the setting is changed.
			CFG.set("WarpList", new ArrayList<>());
			CFG.set("Setting.GUIByWarp", "false");
			save();
		}
	}

	public static final String getGUIByWarp() {
		return CFG.getString("Setting.GUIByWarp");
	}

	/**
	 * The coordinates are stored as block integers, so the location is the block corner; the world
	 * is looked up by its saved name.
	 */
	public static final Location getLocationFromWarp(String WarpName) {
		int X = CFG.getInt("Warps." + WarpName + "X");
		int Y = CFG.getInt("Warps." + WarpName + "Y");
		int Z = CFG.getInt("Warps." + WarpName + "Z");
		String World = CFG.getString("Warps." + WarpName + "World");

		return new Location(Bukkit.getWorld(World), X, Y, Z);
	}

	/**
	 * Example: creating "Spawn" with perm "vip" at block 10, 64, -5 writes Warps.SpawnPerm =
	 * "vip", Warps.SpawnX = 10, Warps.SpawnY = 64 and Warps.SpawnZ = -5.
	 */
	public static void createWarp(String WarpName, String Perm, Player player) {
		int X = player.getLocation().getBlockX();
		int Y = player.getLocation().getBlockY();
		int Z = player.getLocation().getBlockZ();
		String worldName = player.getWorld().getName();

		CFG.set("Warps." + WarpName + "Perm", Perm);
		CFG.set("Warps." + WarpName + "X", X);
		CFG.set("Warps." + WarpName + "Y", Y);
		CFG.set("Warps." + WarpName + "Z", Z);
		CFG.set("Warps." + WarpName + "World", worldName);

		// The list read from the configuration is changed and then written back; setList saves
		// too, so the file is written twice.
		List<String> list = getList();
		list.add(WarpName);
		setList(list);
		save();

	}

	public static void editName(String OldName, String NewName) {
		// Each field is copied under the new name, then the old key is cleared by setting it to
		// null.
		for (String Key : new String[] { "Perm", "X", "Y", "Z", "World" }) {
			CFG.set("Warps." + NewName + Key, CFG.get("Warps." + OldName + Key));
			CFG.set("Warps." + OldName + Key, null);
		}

		List<String> list = getList();
		list.remove(OldName);
		list.add(NewName);
		setList(list);
		save();
	}

	public static void editLoc(String WarpName, Player player) {

		int X = player.getLocation().getBlockX();
		int Y = player.getLocation().getBlockY();
		int Z = player.getLocation().getBlockZ();
		String worldName = player.getWorld().getName();

		CFG.set("Warps." + WarpName + "X", X);
		CFG.set("Warps." + WarpName + "Y", Y);
		CFG.set("Warps." + WarpName + "Z", Z);
		CFG.set("Warps." + WarpName + "World", worldName);
		save();
	}

	public static void deleteWarp(String WarpName) {
		CFG.set("Warps." + WarpName, null);

		List<String> list = getList();
		// Removing the name from WarpList takes the warp out of the chat list, the GUI and every
		// existence check.
		list.remove(WarpName);
		setList(list);
		save();
	}

	public static final List<String> getList() {
		return CFG.getStringList("WarpList");
	}

	/**
	 * Example: a stored Perm of "vip" yields the permission node "warp.vip".
	 */
	public static final String getPermsByWarp(String WarpName) {
		return "warp." + CFG.getString("Warps." + WarpName + "Perm");
	}

	public static void setList(List<String> list) {
		CFG.set("WarpList", list);
		save();
	}

}
