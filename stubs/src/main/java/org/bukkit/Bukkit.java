// Stand-in for Bukkit's entry point.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {
	
	static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	/**
	 * Gives the server, not Bukkit's PluginManager.
	 */
	public static Server getPluginManager() {
		return server;
	}
	
	public static Iterable<Player> getOnlinePlayers() {
		return server.players.values();
	}
	
	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}
	
}
