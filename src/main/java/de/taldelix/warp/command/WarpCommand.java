/*
 * Handles the warp command, for players only. With no arguments, it either opens the GUI or prints
 * a coloured list in chat, depending on the stored setting. One argument selects gui, help, or a
 * warp name to teleport to. Two or three arguments run create, delete, editName or editLoc, each
 * guarded by its own warp.* permission. Every change goes through WarpManager, which writes the
 * file immediately. A malformed subcommand makes the player run "/warp help", which re-enters this
 * method.
 */
package de.taldelix.warp.command;

import de.taldelix.warp.Warp;
import de.taldelix.warp.manager.GUIManager;
import de.taldelix.warp.manager.WarpManager;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The console and command blocks are rejected because teleporting and opening GUIs need a
		// player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Warp.Prefix + "§cNur für Spieler!");
			return true;
		}
		Player player = (Player) sender;
		if (args.length == 0) {

			// The setting is stored as the text "true" or "false", not as a boolean, so it is
			// compared as a string.
			if (WarpManager.getGUIByWarp().equals("true")) {
				GUIManager.openGUI(player);
				return true;
			} else {
				player.sendMessage("");
				player.sendMessage("§8» §eWarpListe§8:");
				player.sendMessage("");
				// Green marks warps the player may use and red those they may not; the check uses
				// the permission with the "warp." prefix added by getPermsByWarp.
				for (String WarpName : WarpManager.getList()) {
					if (player.hasPermission(WarpManager.getPermsByWarp(WarpName))) {
						player.sendMessage("§8- §a" + WarpName);
					} else {
						player.sendMessage("§8- §c" + WarpName);
					}
				}
				player.sendMessage("");
				// Returning false here, unlike the GUI branch, lets Bukkit also send the command's
				// usage message after the list.
				return false;
			}

		} else {
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("gui")) {
					GUIManager.openGUI(player);
				} else if (args[0].equalsIgnoreCase("help")) {
					player.sendMessage("");
					player.sendMessage("§8» §eWarpHelp§8:");
					player.sendMessage("");
					player.sendMessage("§e/warp");
					player.sendMessage("§e/warp create <Name> <Permission> §8-> §7Erstelle ein Warp!");
					player.sendMessage("§e/warp editName <OldName> <NewName> §8-> §7Ändere den WarpNamen!");
					player.sendMessage("§e/warp editLoc <Name> §8-> §7Ändere die Warplocation!");
					player.sendMessage("§e/warp delete <Name>  §8-> §7Lösche ein Warp!");
					player.sendMessage("");
				} else {
					// Any other single argument is treated as a warp name. The lookup uses
					// List.contains, so it is case-sensitive, unlike the subcommand keywords.
					String Name = args[0];
					if (!WarpManager.getList().contains(Name)) {
						player.sendMessage("§cDen Warp §e" + Name + " §cexistiert nicht!");
						return true;
					} else {
						if (player.hasPermission(WarpManager.getPermsByWarp(Name))) {
							player.teleport(WarpManager.getLocationFromWarp(Name));
							// The sound plays at the player's new location, because it is read
							// after the teleport.
							player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 3, 3);
							player.sendMessage(Warp.Prefix + "§7Du hast dich zum Warppunkt §a" + Name + " §7teleportiert!");
						} else {
							player.sendMessage(Warp.Prefix + "§cDu kannst diesen Warp nicht benutzen!");
							return true;
						}
					}
				}
			} else {
				if (args[0].equalsIgnoreCase("create")) {
					if (args.length == 3) {

						if (!player.hasPermission("warp.create")) {
							player.sendMessage(Warp.Prefix + "§cDu hast keine Rechte!");
							return true;
						}
						String Name = args[1];
						String Perms = args[2];
						if (Name.length() < 1 || Name.length() > 15) {
							player.sendMessage(Warp.Prefix + "§cDer Name muss zwischen 1 und 15 Zeichen lang sein!");
							return true;
						}
						if (WarpManager.getList().contains(Name)) {
							player.sendMessage(Warp.Prefix + "§cDer Name existiert bereits!");
							return true;
						}

						if (Perms.length() < 1 || Perms.length() > 15) {
							player.sendMessage(Warp.Prefix + "§cDie Permission muss zwischen 1 und 15 Zeichen lang sein!");
							return true;
						}
						// Creation is capped at 15 warps, so a 16th is rejected; this keeps every
						// diamond inside the 18-slot GUI.
						if (WarpManager.getList().size() >= 15) {
							player.sendMessage(Warp.Prefix + "§cEs können maximal 15 Warps erstellt werden!");
							return true;
						}
						// The warp is saved at the player's current block position and world.
						WarpManager.createWarp(Name, Perms, player);
						player.sendMessage("§7Du hast den Warp §a" + Name + " §7 mitr der permission warp.§e" + Perms + " §7erstellt!");
					} else {
						// On a wrong argument count, the player runs "/warp help", which comes
						// back into onCommand with args {"help"} and prints the usage lines.
						player.chat("/warp help");
					}

				} else if (args[0].equalsIgnoreCase("delete")) {
					if (args.length == 2) {
						String Name = args[1];
						if (player.hasPermission("warp.delete")) {
							if (WarpManager.getList().contains(Name)) {
								WarpManager.deleteWarp(Name);
								player.sendMessage("§7Du hast den Warp §a" + Name + " §7gelöscht!");
							} else {
								player.sendMessage(Warp.Prefix + "§cDer Name existiert nicht!");
								return true;
							}
						} else {
							player.sendMessage(Warp.Prefix + "§cDu hast keine Rechte!");
							return true;
						}
					} else {
						player.chat("/warp help");
					}

				} else if (args[0].equalsIgnoreCase("editName")) {

					if (args.length == 3) {
						String OldName = args[1];
						String NewName = args[2];
						if (player.hasPermission("warp.editname")) {
							if (!WarpManager.getList().contains(OldName)) {
								player.sendMessage("§cDen Warp §e" + OldName + " §cexistiert nicht!");
								return true;
							} else {
								// The new name must not already exist; this is checked before its
								// length.
								if (WarpManager.getList().contains(NewName)) {
									player.sendMessage("§cDer Warp §e" + NewName + " §cexistiert bereits!");
									return true;
								} else {
									if (NewName.length() < 1 || NewName.length() > 15) {
										player.sendMessage(Warp.Prefix + "§cDer Name muss zwischen 1 und 15 Zeichen lang sein!");
										return true;
									}
									// editName removes the old name and appends the new one to the
									// list, so the warp moves to the last GUI slot.
									WarpManager.editName(OldName, NewName);
									player.sendMessage(Warp.Prefix + "§7Du hast den" + "Warp §a" + OldName + " §7zu §e" + NewName + " §7umbenannt!");
								}
							}
						} else {
							player.sendMessage(Warp.Prefix + "§cDu hast keine Rechte!");
							return true;
						}
					} else {
						player.chat("/warp help");
					}

				} else if (args[0].equalsIgnoreCase("editloc")) {
					if (args.length == 2) {
						String Name = args[1];
						if (player.hasPermission("warp.editloc")) {
							if (!WarpManager.getList().contains(Name)) {
								player.sendMessage("§cDen Warp §e" + Name + " §cexistiert nicht!");
								return true;
							} else {
								// Only the coordinates and the world are overwritten with the
								// player's current block position; the permission stays as it was.
								WarpManager.editLoc(Name, player);
								player.sendMessage(Warp.Prefix + "§7Du hast die Location vom Warp §a" + Name + " §7geändert!");
							}
						} else {
							player.sendMessage(Warp.Prefix + "§cDu hast keine Rechte!");
							return true;
						}
					} else {
						player.chat("/warp help");
					}
				} else {
					player.chat("/warp help");
				}

			}
		}
		// Subcommands that finish normally reach this line, whereas the error branches return true
		// earlier.
		return false;
	}
}
