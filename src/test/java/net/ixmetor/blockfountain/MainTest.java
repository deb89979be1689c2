/*
 * Tests the fountain plugin through the stub server, reusing Example's fields and its fire and
 * place helpers. JUnit makes a new instance for each test, so each one starts with a freshly
 * enabled plugin, an empty world and players without messages. told and spawn turn what the plugin
 * sent or spawned into strings for the assertions.
 */
package net.ixmetor.blockfountain;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.junit.*;

public class MainTest extends Example {
	static final String DENIED = "You don't have permission.", CREATE = "/bf create stone 1 5";
	Block bottom = world.getBlockAt(5, 64, 0), top = world.getBlockAt(5, 65, 0);
	Player guest = new Player();
	BlockCommandSender commandBlock = new BlockCommandSender(command);

	public MainTest() throws Exception {
	}

	/**
	 * Joins messages with '|' in arrival order and drops each section-sign colour code and the
	 * '[BF] ' prefix; no messages give an empty string.
	 */
	static String told(CommandSender sender) {
		return String.join("|", sender.messages).replaceAll("\u00A7.", "").replace("[BF] ", "");
	}

	/**
	 * When nothing spawned, returns every message the command block has had so far, not just this
	 * call's; otherwise removes the falling block so the next call starts from an empty list.
	 */
	String spawn(String line) {
		server.dispatchCommand(commandBlock, line);
		if(world.entities.isEmpty()) {
			return told(commandBlock);
		}
		FallingBlock block = (FallingBlock) world.entities.remove(0);
		return block.material + ":" + block.data + " " + block.location.y + " " + block.velocity.y;
	}

	@Test
	public void loadsAndEnablesFromPluginYml() {
		assertEquals("blockfountain.create", server.getPluginManager().permissions.get(0).name);
	}

	@Test
	public void placingEitherPartLastBuildsFountain() throws Exception {
		place(command, COMMAND, admin);
		place(stand, BREWING_STAND, admin);
		place(top, BREWING_STAND, admin);
		place(bottom, COMMAND, admin);
		assertEquals(CREATE + CREATE, command.getState().getCommand() + bottom.getState().getCommand());
		assertEquals("Fountain created.|Fountain created.", told(admin));
	}

	@Test
	public void breakingEitherPartDeletesFountain() throws Exception {
		place(command, COMMAND, admin);
		place(stand, BREWING_STAND, admin);
		// The stub break event leaves both block types as they are, so breaking the command block
		// next still finds the stand above it.
		assertFalse(fire(new BlockBreakEvent(stand, admin)));
		assertEquals("", command.getState().getCommand());
		assertFalse(fire(new BlockBreakEvent(command, admin)));
		assertEquals("Fountain created.|Fountain deleted.|Fountain deleted.", told(admin));
	}

	@Test
	public void withoutPermissionPlacingAndBreakingAreCancelled() throws Exception {
		// A lone command block draws no refusal; the four later events give the four DENIED
		// messages.
		place(command, COMMAND, guest);
		assertTrue(place(stand, BREWING_STAND, guest));
		place(top, BREWING_STAND, guest);
		assertTrue(place(bottom, COMMAND, guest));
		assertEquals("", command.getState().getCommand() + bottom.getState().getCommand());
		// place already set the stand's type before its cancelled event and nothing reverts it;
		// firing again as admin builds the fountain.
		place(stand, BREWING_STAND, admin);
		assertTrue(fire(new BlockBreakEvent(stand, guest)));
		assertTrue(fire(new BlockBreakEvent(command, guest)));
		assertEquals(CREATE, command.getState().getCommand());
		assertEquals(String.join("|", DENIED, DENIED, DENIED, DENIED), told(guest));
	}

	@Test
	public void onlyRightClickOnBrewingStandIsRefused() throws Exception {
		stand.setType(BREWING_STAND);
		command.setType(COMMAND);
		assertTrue(fire(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, stand)));
		assertFalse(fire(new PlayerInteractEvent(admin, Action.LEFT_CLICK_BLOCK, stand)));
		assertFalse(fire(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, command)));
		assertEquals("Use command block to change fountain.", told(admin));
	}

	@Test
	public void playerGetsHelpOrIsRefused() {
		// Admin gets five messages: /bf gives the hint, HELP in capitals gives two guide lines,
		// stone gives 'Unknown argument.', and create from a player gives the hint again.
		server.dispatchCommand(admin, "/bf");
		server.dispatchCommand(admin, "/bf HELP");
		server.dispatchCommand(admin, "/bf stone");
		server.dispatchCommand(admin, CREATE);
		server.dispatchCommand(guest, "/bf help");
		assertEquals("Do /bf help for the command guide.|Use this as the guide for the command block.|/bf create <type>[:data] <startHeight> <force>|Unknown argument.|Do /bf help for the command guide.", told(admin));
		assertEquals(DENIED, told(guest));
	}

	@Test
	public void commandBlockSpawnsFallingBlockWithDataValue() {
		// The expected values fit y = 64 + startHeight + 1 and speed = force × 0.13: 1 and 5 give
		// 66.0 and 0.65, 3 and 8 give 68.0 and 1.04. Empty data after the colon gives 0.
		assertEquals("STONE:0 66.0 0.65", spawn(CREATE));
		assertEquals("WOOL:14 68.0 1.04", spawn("/bf create wool:14 3 8"));
		assertEquals("WOOL:0 66.0 0.65", spawn("/bf create wool: 1 5"));
	}

	@Test
	public void commandBlockRejectsWrongArguments() {
		spawn("/bf create stone 1");
		spawn("/bf make stone 1 5");
		spawn("/bf create stone x 5");
		String number = "|You must put a number for the third and fourth arguments.";
		// Messages pile up on commandBlock, so this string holds the refusals of all four lines in
		// order.
		assertEquals("Too many or not enough arguments.|First argument must be 'create'" + number + number, spawn("/bf create stone 1 y"));
	}

	@Test
	public void onlyFountainBlocksVanishOnLanding() throws Exception {
		server.dispatchCommand(commandBlock, CREATE);
		// With the first block dead, the second create is expected to leave one entry in
		// blocklist.
		world.entities.get(0).dead = true;
		server.dispatchCommand(commandBlock, CREATE);
		assertEquals(1, ((main) server.plugin).blocklist.size());
		Entity block = world.entities.get(1), other = world.spawnFallingBlock(stand.getLocation(), STONE, (byte) 0);
		// A fountain block's first landing is cancelled; its second is not, nor is one the plugin
		// did not spawn.
		assertTrue(fire(new EntityChangeBlockEvent(block, stand)));
		assertFalse(fire(new EntityChangeBlockEvent(block, stand)));
		assertFalse(fire(new EntityChangeBlockEvent(other, stand)));
	}
}
