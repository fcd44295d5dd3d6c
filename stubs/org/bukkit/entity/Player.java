// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public final String name;
	public final List<String> messages = new ArrayList<>();
	public final Set<Player> hidden = new HashSet<>();
	private final List<String> permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	/**
	 * Always true here, unlike Bukkit, where it is false once the player has left.
	 */
	public boolean isOnline() { return true; }
	public void sendMessage(String message) { messages.add(message); }
	public void hidePlayer(Player player) { hidden.add(player); }
	public void showPlayer(Player player) { hidden.remove(player); }
	public String toString() { return name; }
}
