// Stand-in for the Minecraft server: loads plug-in jars, enables them, then turns typed lines into
// the actions of players in one world held in memory. What happens is printed on the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {
	private static final Map<String, String> USAGE = new LinkedHashMap<String, String>();

	static {
		USAGE.put("join", "join <player> [op]");
		USAGE.put("perm", "perm <player> <node>");
		USAGE.put("mode", "mode <player> <GAMEMODE>");
		USAGE.put("hold", "hold <player> <MATERIAL>");
		USAGE.put("block", "block <x> <y> <z> <MATERIAL>");
		USAGE.put("biome", "biome <x> <z> <BIOME>");
		USAGE.put("click", "click <player> <x> <y> <z> [left] | click <player> air");
		USAGE.put("break", "break <player> <x> <y> <z>");
		USAGE.put("craft", "craft <player> <9 materials, row by row, AIR for empty>");
		USAGE.put("cmd", "cmd <player|console> <name> [args]");
		USAGE.put("inv", "inv <player>");
	}

	private final File base;
	private final Server server;
	private final World world;
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "console";
		}

		@Override
		public void sendMessage(String message) {
			server.print("[console] " + message);
		}
	};

	/** A server whose plugins/ folder lies in base, printing to out. */
	public ConsoleServer(File base, PrintStream out) {
		this.base = base;
		this.server = new Server(out);
		this.world = server.getWorld();
		Logger log = Logger.getLogger("Minecraft");
		log.setUseParentHandlers(false);
		for (Handler handler : log.getHandlers()) {
			log.removeHandler(handler);
		}
		log.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				server.print("[" + record.getLevel() + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	/** Loads a plug-in jar (or classes folder) in its own class loader and enables it. */
	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException(jar + " holds no plugin.yml");
		}
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor()
				.newInstance();
		plugin.init(server, description, new File(new File(base, "plugins"), description.getName()));
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Carries out one typed line. Returns the event it fired, if any, so that a caller can see
	 * whether a handler cancelled it.
	 */
	public Event handle(String line) {
		String[] word = line.trim().split("\\s+");
		if (word[0].isEmpty()) {
			return null;
		}
		try {
			return run(word);
		} catch (RuntimeException e) {
			server.print("usage: " + USAGE.getOrDefault(word[0], String.join(" | ", USAGE.keySet())));
			return null;
		}
	}

	private Event run(String[] word) {
		switch (word[0]) {
		case "join":
			boolean op = word.length > 2 && word[2].equals("op");
			return fire(new PlayerJoinEvent(players.computeIfAbsent(word[1], name -> new Player(server, name, op))));
		case "perm":
			player(word[1]).addPermission(word[2]);
			return null;
		case "mode":
			player(word[1]).setGameMode(GameMode.valueOf(word[2]));
			return null;
		case "hold":
			Material held = Material.valueOf(word[2]);
			player(word[1]).setItemInHand(held == Material.AIR ? null : new ItemStack(held, 1));
			return null;
		case "block":
			block(word, 1).setType(Material.valueOf(word[4]));
			return null;
		case "biome":
			world.setBiome(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Biome.valueOf(word[3]));
			return null;
		case "click":
			if (word.length == 3 && word[2].equals("air")) {
				return fire(new PlayerInteractEvent(player(word[1]), Action.RIGHT_CLICK_AIR, null));
			}
			Action action = word.length > 5 && word[5].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			return fire(new PlayerInteractEvent(player(word[1]), action, block(word, 2)));
		case "break":
			return breakBlock(player(word[1]), block(word, 2));
		case "craft":
			craft(player(word[1]), Arrays.copyOfRange(word, 2, 11));
			return null;
		case "cmd":
			command(word[1].equals("console") ? console : player(word[1]), word[2], Arrays.copyOfRange(word, 3, word.length));
			return null;
		case "inv":
			Player owner = player(word[1]);
			server.print("hand of " + owner.getName() + ": " + owner.getItemInHand());
			server.print("inventory of " + owner.getName() + ": " + Arrays.toString(owner.getInventory().getContents()));
			return null;
		default:
			throw new IllegalArgumentException(word[0]);
		}
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return player;
	}

	private Block block(String[] word, int from) {
		return world.getBlockAt(Integer.parseInt(word[from]), Integer.parseInt(word[from + 1]), Integer.parseInt(word[from + 2]));
	}

	private Event fire(Event event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	/** A break that no handler cancels clears the block and drops one of it. */
	private Event breakBlock(Player player, Block block) {
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		fire(event);
		// Unlike the game, where drops depend on the block, the tool and the mode, this drops one
		// of the block's own material even in creative mode.
		if (!event.isCancelled()) {
			Material broken = block.getType();
			block.setType(Material.AIR);
			world.dropItem(block.getLocation(), new ItemStack(broken, 1));
		}
		return event;
	}

	/** The first recipe whose rows, padded with AIR to 3x3, match the grid puts its result in hand. */
	private void craft(Player player, String[] grid) {
		for (ShapedRecipe recipe : server.getRecipes()) {
			String[] shape = recipe.getShape();
			boolean matches = true;
			for (int cell = 0; cell < 9; cell++) {
				int row = cell / 3;
				int column = cell % 3;
				Material wanted = null;
				// The shape must start in the top-left cell, neither shifted nor mirrored, where
				// the game accepts a smaller shape anywhere in the grid and mirrored; no
				// ingredients are used up.
				if (row < shape.length && column < shape[row].length()) {
					wanted = recipe.getIngredientMap().get(shape[row].charAt(column));
				}
				matches &= Material.valueOf(grid[cell]) == (wanted == null ? Material.AIR : wanted);
			}
			if (matches) {
				player.setItemInHand(recipe.getResult());
				return;
			}
		}
	}

	/** Runs a command that a plugin.yml declares; a false answer shows its usage. */
	private void command(CommandSender sender, String label, String[] args) {
		for (JavaPlugin plugin : plugins) {
			for (Map.Entry<String, Map<String, Object>> declared : plugin.getDescription().getCommands().entrySet()) {
				// Only the declared name counts, compared without case; the plugin.yml aliases and
				// permission, which Bukkit checks before onCommand, are ignored.
				if (declared.getKey().equalsIgnoreCase(label)) {
					if (!plugin.onCommand(sender, new Command(declared.getKey()), label, args)) {
						Object usage = declared.getValue() == null ? null : declared.getValue().get("usage");
						sender.sendMessage(usage == null ? "/" + label : usage.toString().replace("<command>", label));
					}
					return;
				}
			}
		}
		sender.sendMessage("Unknown command");
	}

	public static void main(String[] args) throws IOException {
		ConsoleServer console = new ConsoleServer(new File("."), System.out);
		for (String jar : args) {
			try {
				console.load(new File(jar));
			} catch (Exception e) {
				System.out.println("error: could not load " + jar + ": " + e);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			console.handle(line);
		}
	}
}
