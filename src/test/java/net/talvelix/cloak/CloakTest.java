/*
 * Exercises the Cloak plugin on the stub server, where players carry fixed permission lists,
 * commands go straight to onCommand, and hiding is read from each viewer's hidden set. JUnit
 * builds a new instance for each test, so every player and message list starts empty.
 */
package net.talvelix.cloak;

import static org.junit.Assert.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CloakTest {
	private final Server server = new Server(new Cloak());
	private final Player admin = new Player("admin", "cloak.use", "cloak.others"), user = new Player("user", "cloak.use");

	@Test
	public void cloaksAndShows() throws Exception {
		Player exempt = new Player("exempt", "cloak.exempt"), late = new Player("late");
		server.join(admin);
		server.join(user);
		server.join(exempt);
		// Both the shortened label and the shortened subcommand must be accepted, and cloak.exempt
		// keeps the admin visible.
		assertTrue(server.dispatch(admin, "cl", "h"));
		assertTrue(user.hidden.contains(admin) && !exempt.hidden.contains(admin));
		assertEquals("[\u00a7bYou are now Cloaked!, \u00a7bCloak Successful]", admin.messages.toString());
		server.dispatch(admin, "cloak", "hide", "user");
		// A player who joins after the hides must still have both cloaked players hidden from
		// them.
		server.join(late);
		assertTrue(late.hidden.contains(admin) && late.hidden.contains(user));
		assertEquals(3, admin.messages.size());
		server.dispatch(admin, "cloak", "s");
		assertFalse(user.hidden.contains(admin) || late.hidden.contains(admin));
	}

	@Test
	public void refuses() {
		Player nobody = new Player("nobody");
		server.dispatch(nobody, "cloak", "hide");
		server.dispatch(user, "cloak", "hide", "user");
		server.dispatch(admin, "cloak", "hide", "ghost");
		// The prefix "hid" and a missing subcommand return false and send nothing, since user ends
		// with only the refusal from trying to hide another player.
		assertFalse(server.dispatch(user, "cloak", "hid"));
		assertFalse(server.dispatch(user, "cloak"));
		// A sender that is not a Player gets false and must never be messaged.
		assertFalse(server.dispatch(message -> fail(), "cloak", "hide"));
		assertEquals("[\u00a7cYou do not have Permission to use this command.]", user.messages.toString());
		assertEquals(user.messages, nobody.messages);
		assertEquals("[\u00a7cPlayer does not exist.]", admin.messages.toString());
	}
}
