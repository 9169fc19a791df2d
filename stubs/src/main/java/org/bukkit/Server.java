// Stands in for a Bukkit server and its PluginManager; reads "NAME TEXT" lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final CommandSender console = new CommandSender("console");
	final Map<String, Player> players = new HashMap<>();
	final Map<String, JavaPlugin> commands = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public Server() {
		console.op = true;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String path : args) server.load(path);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) server.handle(in.nextLine());
	}

	public JavaPlugin load(String path) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(path).toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.putIfAbsent((String) name, plugin);
			commands.put(yml.get("name").toString().toLowerCase() + ":" + name, plugin);
		}
		plugin.onEnable();
		return plugin;
	}

	public void handle(String line) throws Exception {
		String[] words = (line + " ").split(" ", 2);
		String text = words[1].trim();
		CommandSender sender = console;
		if (!words[0].equals("console")) {
			Player player = players.computeIfAbsent(words[0].toLowerCase(), k -> new Player(words[0]));
			if (player.banned) {
				System.out.println(words[0] + " is banned");
				return;
			}
			player.online = true;
			sender = player;
			if (!text.startsWith("/")) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
				for (Listener listener : listeners)
					for (Method m : listener.getClass().getMethods())
						if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
							m.invoke(listener, event);
				if (!event.cancelled) broadcastMessage("<" + words[0] + "> " + text);
				return;
			}
		}
		String[] typed = text.replaceFirst("^/", "").split(" +");
		String[] args = Arrays.copyOfRange(typed, 1, typed.length);
		String name = typed[0].toLowerCase();
		JavaPlugin plugin = commands.get(name);
		if (name.equals("op") && sender.isOp() && args.length > 0)
			players.computeIfAbsent(args[0].toLowerCase(), k -> new Player(args[0])).op = true;
		else if (plugin != null)
			plugin.onCommand(sender, new Command(name.substring(name.indexOf(':') + 1)), typed[0], args);
		else
			sender.sendMessage("Unknown command.");
	}

	/**
	 * Only an exact name, case ignored, finds a player here, unlike Bukkit, which also matches an
	 * online player by name prefix.
	 */
	public Player getPlayer(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.online ? player : null;
	}

	public void broadcastMessage(String message) {
		for (Player player : players.values())
			if (player.online) player.sendMessage(message);
		console.sendMessage(message);
	}

	public Server getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored here, while Bukkit ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
}
