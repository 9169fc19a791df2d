// Stands in for Bukkit's CommandSender; ops have every permission.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public final List<String> received = new ArrayList<>();
	public boolean op;
	final String name;

	public CommandSender(String name) { this.name = name; }

	public String getName() { return name; }

	public boolean isOp() { return op; }

	/**
	 * The permission name is ignored here, while Bukkit also honours permissions granted to the
	 * sender.
	 */
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) {
		received.add(message);
		System.out.println("to " + name + ": " + message);
	}
}
