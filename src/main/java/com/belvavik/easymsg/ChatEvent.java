/*
 * Turns a chat message that starts with '@' into a private message to the online player named
 * after the '@', and keeps that message out of public chat. For each online player, the handler
 * either fills the "Message To" and "Message From" config templates itself or fills the "Command"
 * template and runs it as the sender. The "Built-in Messaging" config flag chooses between the
 * two.
 */
package com.belvavik.easymsg;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
	
	/**
	 * Bukkit may fire this chat event off the main server thread.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
		
		Player p = event.getPlayer();
		String s = event.getMessage();
		
		
		// Only holders of easymsg.color get their '&' codes turned into colors; for others the '&'
		// stays as typed.
		if (p.hasPermission("easymsg.color")) {
			s = ChatColor.translateAlternateColorCodes('&', s);
		}
		
		// These notice texts are read from the plugin config on every message, before the player
		// loop.
		String usage = ChatColor.translateAlternateColorCodes('&', EasyMessage.getPlugin().getConfig().getString("Usage"));
		String offline = ChatColor.translateAlternateColorCodes('&', EasyMessage.getPlugin().getConfig().getString("Offline"));
		String permission = ChatColor.translateAlternateColorCodes('&', EasyMessage.getPlugin().getConfig().getString("No Permission"));
		
	// Every check below runs once per online player, so one message can trigger several notices.
	for (Player target : Bukkit.getOnlinePlayers()) {
				
	// A message that is only "@" gets the usage text.
	if (s.charAt(0) == '@' && s.length() == 1) {
		event.setCancelled(true);
		p.sendMessage(usage);
	}
		if (s.charAt(0) == '@') {
			event.setCancelled(true);
		}
		if (p.hasPermission("easymsg.msg")){
				// This sends the offline notice once for each online player whose name is not in
				// the message.
				if (s.charAt(0) == '@' && !s.toLowerCase().contains(Bukkit.getPlayer(target.getName().toLowerCase()).getName().toLowerCase()+"") && s.length() > 1) {
					p.sendMessage(offline);
				}
					
					// For example, with "@Steve hi" and target Steve, the lowercased text contains
					// "@steve", and removing it leaves " hi" (length 3), so this branch is taken.
					if (s.charAt(0) == '@' && s.toLowerCase().contains("@"+target.getName().toLowerCase()) && s.toLowerCase().replace("@"+target.getName().toLowerCase(), "").length() >= 1) {
								if (EasyMessage.getPlugin().getConfig().getBoolean("Built-in Messaging")) {	
									// the name after '@' must be followed by a space
									if (s.charAt(target.getName().length() + 1) == ' ') {	
										// The name must be followed by a space: in "@Steve hi" the
										// name length is 5, and the character at index 6 is ' '.
										String to = ChatColor.translateAlternateColorCodes('&', EasyMessage.getPlugin().getConfig().getString("Message To"));
										to = to.replace ("(player)", p.getName()+"");	
										to = to.replace ("(target)", target.getName()+"");
										// The text is lowercased and has "@name" removed, so it
										// keeps its leading space and loses its capitals.
										to = to.replace ("(message)", s.toLowerCase().replace("@"+target.getName().toLowerCase(), ""));
										String from = ChatColor.translateAlternateColorCodes('&', EasyMessage.getPlugin().getConfig().getString("Message From"));
										from = from.replace ("(player)", p.getName()+"");
										from = from.replace ("(target)", target.getName()+"");
										from = from.replace ("(message)", s.toLowerCase().replace("@"+target.getName().toLowerCase(), ""));
										target.sendMessage(from);
										p.sendMessage(to);
										event.setCancelled(true);
									}
									else {
										p.sendMessage(offline);
									}
								}
								else {
									String cmd = EasyMessage.getPlugin().getConfig().getString("Command");
									if (s.charAt(target.getName().length() + 1) == ' ') {
										cmd = cmd.replace("(player)", p.getName()+"");	
										cmd = cmd.replace("(target)", target.getName()+"");
										// This fills every "(message)" placeholder with the
										// lowercased text minus "@name " and its trailing space.
										cmd = cmd.replace("(message)", s.toLowerCase().replace("@"+target.getName().toLowerCase()+" ", ""));
										cmd = cmd.replace("(message)", s.toLowerCase().replace("@"+target.getName().toLowerCase(), ""));
										// The command runs as the sending player, so that player's
										// permissions apply.
										Bukkit.getServer().dispatchCommand(p, cmd);
										event.setCancelled(true);
									} else {
										p.sendMessage(offline);
									}
								}
								
					}
					
					else if (s.charAt(0) == '@' && s.toLowerCase().contains("@"+target.getName().toLowerCase()) && s.toLowerCase().replace("@"+target.getName().toLowerCase(), "").length() < 1) {
						// "@Steve" with nothing after it leaves empty text, so the usage text is
						// sent.
						p.sendMessage(usage);
						event.setCancelled(true);
					}
						
					
		} else {
			// Without easymsg.msg, the permission notice is sent once per online player.
			p.sendMessage(permission);
		}
		
		
	}
	
	
	}
	
	
	}
