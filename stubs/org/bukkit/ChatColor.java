// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	RED, AQUA;

	public String toString() { return "\u00a7" + (this == RED ? 'c' : 'b'); }
}
