// Bukkit API stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final JavaPlugin plugin;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> online = new LinkedHashMap<>();

	public Server(JavaPlugin plugin) {
		this.plugin = plugin;
		plugin.server = this;
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public Collection<Player> getOnlinePlayers() { return online.values(); }
	/**
	 * Exact name lookup, unlike Bukkit, which matches a case-insensitive name prefix.
	 */
	public Player getPlayer(String name) { return online.get(name); }

	public void join(Player player) throws Exception {
		online.put(player.name, player);
		for (Listener listener : pluginManager.listeners) for (Method method : listener.getClass().getMethods()) {
			// Unlike Bukkit, every @EventHandler method gets a PlayerJoinEvent, whatever its
			// parameter type.
			if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent());
		}
	}

	public boolean dispatch(CommandSender sender, String label, String... args) {
		return plugin.onCommand(sender, new Command(), label, args);
	}
}
