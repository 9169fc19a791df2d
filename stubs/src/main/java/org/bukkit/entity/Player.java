// Stands in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public boolean online, banned;

	public Player(String name) { super(name); }

	public void setBanned(boolean banned) { this.banned = banned; }

	/**
	 * The reason only becomes an ordinary received message here, while Bukkit shows it on
	 * disconnect.
	 */
	public void kickPlayer(String reason) { online = false; sendMessage(reason); }
}
