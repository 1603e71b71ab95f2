// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

public record Player(String name, List<String> permissions, List<String> messages) {
	
	public String getName() {
		return name;
	}
	
	public boolean hasPermission(String permission) {
		// Exact list match; no ops or defaults.
		return permissions.contains(permission);
	}
	
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}
	
}
