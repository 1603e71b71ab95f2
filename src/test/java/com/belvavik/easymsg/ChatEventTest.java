/*
 * JUnit tests that run the stub server on scripted chat input and compare what each player was
 * sent, or which commands were dispatched.
 */
package com.belvavik.easymsg;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class ChatEventTest {
	
	/**
	 * Each call starts a fresh server reading System.in, with Alex holding easymsg.msg and
	 * easymsg.color and Steve holding none; the result is Alex's list followed by Steve's.
	 */
	static String chat(String... lines) throws Exception {
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		Server.main("Alex:easymsg.msg,easymsg.color Steve".split(" "));
		return Bukkit.getPlayer("Alex").messages() + "" + Bukkit.getPlayer("Steve").messages();
	}
	
	@Test
	public void builtInMessage() throws Exception {
		assertEquals("[§cOffline., §7To Steve: §ahello][§7From Alex: §ahello]", chat("Alex @Steve &aHello"));
	}
	
	@Test
	public void commandMode() throws Exception {
		chat();
		var config = Path.of("plugins/EasyMessage/config.yml");
		// An empty run first creates config.yml; every true in it becomes false, and deleting it
		// afterwards lets later runs recreate the default.
		Files.writeString(config, Files.readString(config).replace("true", "false"));
		chat("Alex @Steve Hi");
		Files.delete(config);
		assertEquals("[Alex: msg Steve hi]", Bukkit.getServer().commands.toString());
	}
	
	@Test
	public void mistakes() throws Exception {
		assertEquals("[§cOffline., §cUsage: @<name> <text>, §cOffline., §cOffline.][§cNo permission., §cNo permission.]", chat("Alex @Steve", "Alex @Nobody hi", "Steve @Alex hi"));
	}
	
}
