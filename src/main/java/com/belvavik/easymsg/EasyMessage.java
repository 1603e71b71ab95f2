/*
 * On enable, stores itself for getPlugin, saves the default config and registers a ChatEvent
 * listener for chat.
 */
package com.belvavik.easymsg;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyMessage extends JavaPlugin {
	
	private static EasyMessage plugin;
	
	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);
	}
	
	public static EasyMessage getPlugin() {
		return plugin;
	}
	
}
