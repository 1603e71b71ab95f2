// Stand-in for the Bukkit server.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	final Map<String, Player> players = new LinkedHashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	public final List<String> commands = new ArrayList<>();
	
	/**
	 * Not part of Bukkit: builds players from name:perm,perm arguments, enables plugin.yml's main
	 * class, then replays stdin lines as chat.
	 */
	public static void main(String[] args) throws Exception {
		var server = Bukkit.server = new Server();
		for (String arg : args) {
			var player = List.of(arg.split("[:,]"));
			server.players.put(player.get(0).toLowerCase(), new Player(player.get(0), player.subList(1, player.size()), new ArrayList<>()));
		}
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.name = description.get("name");
		plugin.onEnable();
		var in = new Scanner(System.in);
		while (in.hasNextLine()) {
			var line = in.nextLine().trim().split(" ", 2);
			var p = Bukkit.getPlayer(line[0]);
			if (p == null || line.length < 2) {
				continue;
			}
			var event = new AsyncPlayerChatEvent(p, line[1]);
			for (var listener : server.listeners) {
				for (var method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) {
						method.invoke(listener, event);
					}
				}
			}
			if (!event.isCancelled()) {
				for (var target : server.players.values()) {
					target.sendMessage("<" + p.getName() + "> " + line[1]);
				}
			}
		}
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	
	public void dispatchCommand(Player sender, String line) {
		// Only records the command; Bukkit would run it.
		commands.add(sender.getName() + ": " + line);
		System.out.println(sender.getName() + " issued server command: /" + line);
	}
	
}
