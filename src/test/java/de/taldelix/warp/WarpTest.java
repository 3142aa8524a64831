/*
 * JUnit tests drive the warp plugin through the stub server by typing chat commands as one player
 * and comparing the lines that player was shown. Bukkit.loadPlugin starts the plugin once for the
 * class. Before each test, the static warp config and list are cleared and a fresh player without
 * permissions is made. Permissions are granted with addPermission before the commands that need
 * them.
 */
package de.taldelix.warp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;

import de.taldelix.warp.manager.WarpManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class WarpTest {
	/**
	 * Exact reply expected whenever a subcommand's permission is missing.
	 */
	private static final String NoRights = Warp.Prefix + "§cDu hast keine Rechte!";
	private Player player;

	@BeforeClass
	public static void start() throws Exception {
		Bukkit.loadPlugin();
	}

	@Before
	public void reset() {
		// WarpManager's config and list are static, so without this reset warps from one test
		// would leak into the next.
		WarpManager.CFG.set("Warps", null);
		WarpManager.setList(new ArrayList<>());
		// GUI mode is stored as the string "false", matching the quoted value the file test
		// expects.
		WarpManager.CFG.set("Setting.GUIByWarp", "false");
		player = new Player(at("world", 0, 64, 0));
	}

	private Location at(String World, double X, double Y, double Z) {
		return new Location(Bukkit.getWorld(World), X, Y, Z);
	}

	private String type(String... Commands) {
		player.seen.clear();
		for (String Command : Commands) {
			player.chat(Command);
		}
		// Only this call's output is returned, because seen is cleared first; several commands'
		// lines are joined with newlines.
		return String.join("\n", player.seen);
	}

	private void create(String... Names) {
		player.addPermission("warp.create");
		for (String Name : Names) {
			// The permission argument is the lower-cased name, e.g. Spawn gets spawn, so using it
			// later needs warp.spawn.
			type("/warp create " + Name + " " + Name.toLowerCase());
		}
	}

	@Test
	public void startWritesConfigAndLaterStartLoadsIt() throws Exception {
		// With the file gone, createAndLoadFile must write the defaults checked below.
		Files.delete(WarpManager.FILE.toPath());
		WarpManager.createAndLoadFile();
		String Text = new String(Files.readAllBytes(WarpManager.FILE.toPath()), "UTF-8");
		assertTrue(Text.contains("WarpList: []") && Text.contains("GUIByWarp: 'false'"));
		create("Spawn");
		// Dropping WarpList from memory means the list can only come back if creating Spawn saved
		// it to disk and loading reads it again.
		WarpManager.CFG.set("WarpList", null);
		WarpManager.createAndLoadFile();
		assertEquals("[Spawn]", WarpManager.getList().toString());
	}

	@Test
	public void createSavesPositionAndRefuses() {
		assertEquals(NoRights, type("/warp create Spawn spawn"));
		// Teleport output uses floored block coordinates, so 10.5 and -3.2 appear as 10 and -4
		// below.
		player.moveTo(at("world_nether", 10.5, 70, -3.2));
		create("Spawn");
		player.addPermission("warp.spawn");
		// In order: duplicate name, a 16-character name, a 16-character permission, then a
		// successful teleport to the saved nether position.
		assertTrue(type("/warp create Spawn x", "/warp create SechzehnZeichen! x", "/warp create Hub sechzehnzeichen!", "/warp Spawn").startsWith(Warp.Prefix + "§cDer Name existiert bereits!\n" + Warp.Prefix + "§cDer Name muss zwischen 1 und 15 Zeichen lang sein!\n" + Warp.Prefix + "§cDie Permission muss zwischen 1 und 15 Zeichen lang sein!\n[teleport world_nether 10 70 -4]"));
		// Spawn plus W2 to W15 make 15 warps, so W16 is refused.
		for (int i = 2; i <= 15; i++) {
			create("W" + i);
		}
		assertEquals(Warp.Prefix + "§cEs können maximal 15 Warps erstellt werden!", type("/warp create W16 w"));
	}

	@Test
	public void listShowsUsableGreenOrOpensGUI() {
		create("Spawn", "Hub");
		player.addPermission("warp.hub");
		// Hub is green (§a) because only warp.hub was granted; Spawn is red (§c).
		assertEquals("\n§8» §eWarpListe§8:\n\n§8- §cSpawn\n§8- §aHub\n", type("/warp"));
		WarpManager.CFG.set("Setting.GUIByWarp", "true");
		assertTrue(type("/warp").startsWith("§bWarp GUI"));
		// A lambda sender that is not a player still gets true from the command in GUI mode.
		assertTrue(Bukkit.getCommand("warp").execute(System.out::println, "warp", new String[0]));
	}

	@Test
	public void teleportNeedsKnownWarpAndPermission() {
		create("Spawn");
		// The unknown-warp reply has no prefix, unlike the missing-permission reply.
		assertEquals("§cDen Warp §eHub §cexistiert nicht!\n" + Warp.Prefix + "§cDu kannst diesen Warp nicht benutzen!", type("/warp Hub", "/warp Spawn"));
		player.addPermission("warp.spawn");
		assertTrue(type("/warp Spawn").startsWith("[teleport world 0 64 0]\n[sound ENDERMAN_TELEPORT]"));
	}

	@Test
	public void guiShowsWarpsAndClickTeleportsOrCloses() throws Exception {
		create("Spawn", "Hub");
		player.addPermission("warp.spawn");
		String Seen = type("/warp gui");
		// Usable warps are green diamonds, unusable ones red; slots up to 17 are glass panes whose
		// name is one space, and opening plays a level-up sound.
		assertTrue(Seen.startsWith("§bWarp GUI\n0 DIAMOND §aSpawn\n1 DIAMOND §cHub\n2 STAINED_GLASS_PANE  \n") && Seen.endsWith("\n17 STAINED_GLASS_PANE  \n[sound LEVEL_UP]"));
		player.seen.clear();
		// The stub hands out the stored meta, so this really removes the pane's name before the
		// click.
		player.getOpenInventory().getContents()[2].getItemMeta().setDisplayName(null);
		// A nameless item click is cancelled and produces no output.
		assertTrue(player.click(2).isCancelled() && player.seen.isEmpty());
		assertTrue(player.click(0).isCancelled() && player.seen.get(0).equals("[teleport world 0 64 0]"));
		player.seen.clear();
		// Clicking Hub without warp.hub closes the inventory before the refusal is sent.
		assertTrue(player.click(1).isCancelled());
		assertEquals("[[inventory closed], §eSpairWarp §8| §cDu kannst dieses Kit nicht benutzen!]", player.seen.toString());
	}

	@Test
	public void editNameKeepsWarpAndRefuses() {
		create("Spawn", "Hub");
		assertEquals(NoRights, type("/warp editName Spawn Lobby"));
		player.addPermission("warp.editname");
		player.addPermission("warp.spawn");
		// Each command adds one line: unknown source, taken target, too-long name, success; then
		// Spawn is gone and Lobby teleports with the kept warp.spawn permission, and (?s) lets the
		// last .* span the remaining lines.
		assertTrue(type("/warp editName Lobby Hof", "/warp editName Spawn Hub", "/warp editName Spawn SechzehnZeichen!", "/warp editName Spawn Lobby", "/warp Spawn", "/warp Lobby").matches("§cDen Warp §eLobby §cexistiert nicht!\n§cDer Warp §eHub §cexistiert bereits!\n.*§cDer Name muss .*\n.*umbenannt!\n§cDen Warp §eSpawn §cexistiert nicht!\n\\[teleport world 0 64 0\\]\n(?s).*"));
	}

	@Test
	public void editLocMovesWarpAndRefuses() {
		create("Spawn");
		player.addPermission("warp.spawn");
		player.moveTo(at("world_nether", 7, 8, 9));
		assertEquals(NoRights, type("/warp editLoc Spawn"));
		player.addPermission("warp.editloc");
		// editLoc stores the player's current position, so Spawn now leads to world_nether 7 8 9.
		assertTrue(type("/warp editLoc Hub", "/warp editLoc Spawn", "/warp Spawn").matches("§cDen Warp §eHub §cexistiert nicht!\n.*\n\\[teleport world_nether 7 8 9\\]\n(?s).*"));
	}

	@Test
	public void deleteRemovesWarpAndRefuses() {
		create("Spawn");
		assertEquals(NoRights, type("/warp delete Spawn"));
		player.addPermission("warp.delete");
		assertEquals(Warp.Prefix + "§cDer Name existiert nicht!", type("/warp delete Hub"));
		type("/warp delete Spawn");
		assertTrue(WarpManager.getList().isEmpty());
	}

	@Test
	public void helpAndWrongArgumentCountsShowHelp() {
		// Wrong argument counts and an unknown subcommand all fall back to the help text; the
		// command is the failure message.
		for (String Command : new String[] { "/warp help", "/warp create Spawn", "/warp delete Spawn Hub", "/warp editName Spawn", "/warp editLoc Spawn Hub", "/warp foo bar" }) {
			assertTrue(Command, type(Command).startsWith("\n§8» §eWarpHelp§8:"));
		}
	}
}
