// Stand-in for a Minecraft server: starts the plugin, then reads one player's actions from standard input.
package org.bukkit.craftbukkit;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Main {
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Bukkit.loadPlugin();
		Player player = new Player(new Location(Bukkit.getWorld("world"), 0, 64, 0));
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			World world = words.length == 5 ? Bukkit.getWorld(words[4]) : player.getWorld();
			if (line.startsWith("/")) {
				player.chat(line);
			} else if (line.matches("click \\d{1,4}")) {
				player.click(Integer.parseInt(words[1]));
			} else if (line.matches("goto( -?\\d+(\\.\\d+)?){3}( \\S+)?") && world != null) {
				player.moveTo(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
			} else if (line.matches("perm \\S+")) {
				player.addPermission(words[1]);
			} else {
				System.out.println("[unknown action: " + line + "]");
			}
		}
	}
}
