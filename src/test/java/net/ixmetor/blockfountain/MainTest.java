package net.ixmetor.blockfountain;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.*;

public class MainTest {
	static final String DENIED = "You don't have permission.", CREATE = "/bf create stone 1 5";
	Server server;
	World world = new World();
	Block command = world.getBlockAt(0, 64, 0), stand = world.getBlockAt(0, 65, 0), bottom = world.getBlockAt(5, 64, 0), top = world.getBlockAt(5, 65, 0);
	Player admin = new Player("blockfountain.create"), guest = new Player();
	BlockCommandSender commandBlock = new BlockCommandSender(command);

	@Before
	public void start() throws Exception {
		server = new Server();
	}

	boolean fire(Event event) throws Exception {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	boolean place(Block block, Material type, Player player) throws Exception {
		block.setType(type);
		return fire(new BlockPlaceEvent(block, player));
	}

	boolean rightClick(Block block) throws Exception {
		return fire(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, block));
	}

	//what a sender was told, without colours and prefix
	static String told(CommandSender sender) {
		return String.join("|", sender.messages).replaceAll("\u00A7.", "").replace("[BF] ", "");
	}

	FallingBlock run(String line) {
		server.dispatchCommand(commandBlock, line);
		return world.entities.isEmpty() ? null : (FallingBlock) world.entities.remove(0);
	}

	static void assertSpawned(String expected, FallingBlock block) {
		assertEquals(expected, block.material + ":" + block.data + " " + block.location.y + " " + block.velocity.y);
	}

	@Test
	public void loadsAndEnablesFromPluginYml() throws Exception {
		assertEquals("blockfountain.create", server.getPluginManager().permissions.get(0).name);
		stand.setType(BREWING_STAND);
		assertTrue(rightClick(stand));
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
		assertFalse(fire(new BlockBreakEvent(stand, admin)));
		assertEquals("", command.getState().getCommand());
		assertFalse(fire(new BlockBreakEvent(command, admin)));
		assertEquals("Fountain created.|Fountain deleted.|Fountain deleted.", told(admin));
	}

	@Test
	public void withoutPermissionPlacingAndBreakingAreCancelled() throws Exception {
		place(command, COMMAND, guest);
		assertTrue(place(stand, BREWING_STAND, guest));
		place(top, BREWING_STAND, guest);
		assertTrue(place(bottom, COMMAND, guest));
		assertEquals("", command.getState().getCommand() + bottom.getState().getCommand());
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
		assertTrue(rightClick(stand));
		assertFalse(fire(new PlayerInteractEvent(admin, Action.LEFT_CLICK_BLOCK, stand)));
		assertFalse(rightClick(command));
		assertEquals("Use command block to change fountain.", told(admin));
	}

	@Test
	public void playerGetsHelp() {
		server.dispatchCommand(admin, "/bf");
		server.dispatchCommand(admin, "/bf HELP");
		assertEquals("Do /bf help for the command guide.|Use this as the guide for the command block.|"
				+ "/bf create <type>[:data] <startHeight> <force>", told(admin));
	}

	@Test
	public void playerWrongArgumentsOrNoPermission() {
		server.dispatchCommand(admin, "/bf stone");
		server.dispatchCommand(admin, CREATE);
		server.dispatchCommand(guest, "/bf help");
		assertEquals("Unknown argument.|Do /bf help for the command guide.", told(admin));
		assertEquals(DENIED, told(guest));
	}

	@Test
	public void commandBlockSpawnsFallingBlock() {
		assertSpawned("STONE:0 66.0 0.65", run(CREATE));
	}

	@Test
	public void commandBlockParsesDataValue() {
		assertSpawned("WOOL:14 68.0 1.04", run("/bf create wool:14 3 8"));
		assertSpawned("WOOL:0 66.0 0.65", run("/bf create wool: 1 5"));
	}

	@Test
	public void commandBlockRejectsWrongArguments() {
		assertNull(run("/bf create stone 1"));
		assertNull(run("/bf make stone 1 5"));
		assertNull(run("/bf create stone x 5"));
		assertNull(run("/bf create stone 1 y"));
		String number = "You must put a number for the third and fourth arguments.";
		assertEquals("Too many or not enough arguments.|First argument must be 'create'|" + number + "|" + number, told(commandBlock));
	}

	@Test
	public void onlyFountainBlocksVanishOnLanding() throws Exception {
		FallingBlock block = run(CREATE);
		assertTrue(fire(new EntityChangeBlockEvent(block, stand)));
		assertFalse(fire(new EntityChangeBlockEvent(block, stand)));
		FallingBlock other = world.spawnFallingBlock(stand.getLocation(), STONE, (byte) 0);
		assertFalse(fire(new EntityChangeBlockEvent(other, stand)));
	}
}
