/*
 * Lets a player hide or reveal themselves, or another named player if they hold an extra
 * permission, and keeps the hidden players in a shared list. The command handler checks
 * permissions and the target, then hides or shows the target and sends status messages. Hiding
 * affects only viewers without the exempt permission, while showing affects every online viewer.
 * On each join, every listed player is hidden again so the newcomer cannot see them either.
 */
package net.talvelix.cloak;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Cloak extends JavaPlugin implements Listener {
	
	/**
	 * Holds the cloaked players, without duplicates, because every addition checks contains first.
	 */
	private ArrayList<Player> players = new ArrayList<Player>();
	
	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		pm.addPermission(new Permission("cloak.use"));
		pm.addPermission(new Permission("cloak.exempt"));
		pm.addPermission(new Permission("cloak.others"));
		pm.registerEvents(this, this);
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The label is matched rather than the command name, so both the "cloak" and "cl" aliases
		// work.
		if ((label.equals("cloak") || label.equals("cl")) && (args.length >= 1 && args.length <= 2)) {
			// Console senders get false, which makes the server print the command's usage.
			if (!(sender instanceof Player)) return false;
			Player player = (Player) sender;
			if (!player.hasPermission("cloak.use")) {
				sendError(player, 0);
				return true;
			}
			
			Player target;
			if (args.length == 2) {
				target = getServer().getPlayer(args[1]);
				if (!player.hasPermission("cloak.others")) {
					sendError(player, 0);
					return true;
				}
			} else {
				target = player;
			}
			
			if (target == null || !target.isOnline()) {
				sendError(player, 1);
				return true;
			}
			
			// On hide, the target is told first and the sender then gets "Cloak Successful"; on
			// show, setVisible sends the target's message. An unknown action returns false with
			// nothing changed.
			if (args[0].equals("hide") || args[0].equals("h")) { setInvisible(target); sendMessage(target, 1); }
			else if (args[0].equals("show") || args[0].equals("s")) setVisible(target);
			else return false;
			sendMessage(player, 0);
			return true;
		}
		
		return false;
	}
	
	/**
	 * err indexes the array: 0 means a missing permission and 1 means an absent target.
	 */
	private void sendError(Player player, int err) {
		String errors[] = {
			"You do not have Permission to use this command.",
			"Player does not exist."
		};
		player.sendMessage(ChatColor.RED + errors[err]);
	}
	
	private void sendMessage(Player player, int msg) {
		String messages[] = {
			"Cloak Successful",
			"You are now Cloaked!",
			"You are now Visible!"
		};
		player.sendMessage(ChatColor.AQUA + messages[msg]);
 	}
	
	private void setInvisible(Player player) {
		if (!players.contains(player)) players.add(player);
		for (Player online : getServer().getOnlinePlayers()) {
			if (!online.hasPermission("cloak.exempt"))	online.hidePlayer(player);
		}
	}
	
	private void setVisible(Player player) {
		if (players.contains(player)) players.remove(player);
		for (Player online : getServer().getOnlinePlayers()) {
			online.showPlayer(player);
		}
		sendMessage(player, 2);
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent evt) {
		// Re-hide every cloaked player so the joining player cannot see them
		for (Player player : players) {
			// The player is already listed, so setInvisible adds nothing and the list is not
			// modified while this loop iterates it.
			setInvisible(player);
		}
	}

}
