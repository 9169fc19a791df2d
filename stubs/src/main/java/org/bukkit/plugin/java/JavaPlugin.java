// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.CommandExecutor;

/**
 * Leaves onCommand abstract, so each plugin must define it, while Bukkit's JavaPlugin has a
 * default that returns false.
 */
public abstract class JavaPlugin implements CommandExecutor {
	public void onEnable() {}

	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

	public Server getServer() { return Bukkit.getServer(); }
}
