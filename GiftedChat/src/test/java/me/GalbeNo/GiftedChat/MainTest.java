/*
 * Runs the chat plugin in the stub Server and keeps the loaded instance, so tests can read muteall
 * and call unmuteall directly.
 */
package me.GalbeNo.GiftedChat;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {
	Server s = new Server();
	Main plugin;
	Player al, bob;

	public MainTest() throws Exception {
		plugin = (Main) s.load("target/classes");
		s.handle("console /op Al");
		s.handle("Al hi");
		s.handle("Bob hi");
		al = s.getPlayer("al");
		bob = s.getPlayer("bob");
	}

	@Test
	public void muteall() throws Exception {
		// Bob is no op, so he is refused, and Al's next call turns the mute on.
		s.handle("Bob /muteall");
		s.handle("Al /muteall");
		s.handle("Bob quiet");
		s.handle("Al loud");
		assertTrue(bob.received.contains(RED + "You cannot do this."));
		assertTrue(bob.received.contains(RED + "The server is muted now."));
		assertFalse(al.received.contains("<Bob> quiet"));
		assertTrue(bob.received.contains("<Al> loud"));
		// This call toggles the mute off, the next toggles it on again, and unmuteall then clears
		// it.
		s.handle("Al /muteall");
		assertFalse(plugin.muteall);
		s.handle("Al /muteall");
		plugin.unmuteall();
		s.handle("Bob free");
		assertTrue(bob.received.contains(LIGHT_PURPLE + "The server has been unmuted."));
		assertTrue(al.received.contains("<Bob> free"));
	}

	@Test
	public void cc() throws Exception {
		s.handle("Bob /cc");
		s.handle("Al /cc");
		// Bob's count is 1 for his own "hi", plus 136 blank lines and "Chat cleared!" from Al's
		// /cc; Bob's own /cc added nothing.
		assertEquals(138, bob.received.size());
		assertEquals(RED + "Chat cleared!", bob.received.get(137));
	}
}
