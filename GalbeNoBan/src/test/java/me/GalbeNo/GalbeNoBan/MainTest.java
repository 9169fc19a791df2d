/*
 * Drives the ban plugin through the stub Server with "NAME TEXT" lines. JUnit builds a new
 * instance for each test, so every test starts with Al as op and both players online.
 */
package me.GalbeNo.GalbeNoBan;

import static org.bukkit.ChatColor.GRAY;
import static org.junit.Assert.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {
	Server s = new Server();
	Player al, bob;

	public MainTest() throws Exception {
		s.load("target/classes");
		s.handle("console /op Al");
		s.handle("Al hi");
		s.handle("Bob hi");
		al = s.getPlayer("al");
		bob = s.getPlayer("bob");
	}

	@Test
	public void ban() throws Exception {
		// Bob is no op, so this changes nothing, and the assertFalse on al.banned confirms it.
		s.handle("Bob /ban Al");
		s.handle("Al /ban");
		s.handle("Al /ban bob");
		// Once Bob is banned, handle refuses him, so getPlayer("bob") stays null.
		s.handle("Bob back");
		assertFalse(al.banned);
		assertTrue(al.received.contains(GRAY + "Usage: /ban [playerName]"));
		assertTrue(bob.received.contains(GRAY + "You have been banned by Al"));
		assertTrue(al.received.contains(GRAY + "Bob has been banned by Al"));
		assertNull(s.getPlayer("bob"));
	}

	@Test
	public void kick() throws Exception {
		s.handle("Al /kick Bob");
		assertNull(s.getPlayer("bob"));
		assertTrue(al.received.contains(GRAY + "Bob has been kicked by Al"));
		s.handle("Bob back");
		assertNotNull(s.getPlayer("bob"));
	}

	@Test
	public void muteall() throws Exception {
		s.handle("Al /muteall");
		s.handle("Bob quiet");
		s.handle("Al loud");
		// The console may unmute, since that branch has no Player check.
		s.handle("console /unmuteall");
		s.handle("Bob free");
		assertTrue(bob.received.contains(GRAY + "Chat has been muted, sorry!"));
		assertFalse(al.received.contains("<Bob> quiet"));
		assertTrue(bob.received.contains("<Al> loud"));
		assertTrue(al.received.contains("<Bob> free"));
	}
}
