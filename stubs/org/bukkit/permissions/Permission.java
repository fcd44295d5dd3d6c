// Bukkit API stand-in.
package org.bukkit.permissions;

public class Permission {
	/**
	 * Ignores the name; Bukkit stores it.
	 */
	public Permission(String name) {}
}
