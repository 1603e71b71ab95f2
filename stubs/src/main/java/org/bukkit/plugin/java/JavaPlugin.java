// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	
	public String name;
	FileConfiguration config;
	
	public void onEnable() {
	}
	
	public void saveDefaultConfig() {
		var file = Path.of("plugins", name, "config.yml");
		try {
			if (Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
			}
			// Loads here; Bukkit's getConfig loads lazily, with jar defaults.
			config = new Yaml().loadAs(Files.readString(file), FileConfiguration.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
}
