// Stands in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	GRAY, GREEN, GOLD, RED, LIGHT_PURPLE;

	public String toString() { return "\u00a7" + "7a6cd".charAt(ordinal()); }
}
