import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import bonzai.api.AIGameState;
import bonzai.api.Actor;
import bonzai.api.Blocker;
import bonzai.api.Cleaner;
import bonzai.api.Game;
import bonzai.api.Node;
import bonzai.api.Scout;
import bonzai.api.Wizard;

import java.util.Arrays;

import org.junit.Test;

/**
 * Drives the AIs as the runner does: a map read from text, the AI created by class name, and one
 * team's turn played through Game.play.
 */
public class AITest {

	//Builds a game from map text; Eldritch's memory is static, so it is cleared for each game.
	private static Game game(int players, String... lines) {
		Eldritch.neutralPositions.clear();
		Eldritch.enemyWallPositions.clear();
		Eldritch.siegeTarget = -1;
		return new Game(Arrays.asList(lines), players);
	}

	@Test
	public void eldritchCastsOnAdjacentNeutralHat() throws Exception {
		// The neutral hat at (2,0) is one step from the wizard at (1,0), and 100 mana covers a
		// cast.
		Game g = game(2, "1...2", "", "mana 1 100", "Wizard 1 1 0", "Hat 1 0 0", "Hat 0 2 0");
		Actor hat = g.state(1).getNeutralActors().get(0);
		g.play(1, Game.create("Eldritch"));
		assertEquals(1, hat.getTeam());
	}

	@Test
	public void jonathanCastsBlocksAndSweeps() throws Exception {
		// The wizard stands on the base it heads for, so it has not moved when it casts.
		Game g = game(2, "1..2.", "", "mana 1 250", "Wizard 1 3 0", "Hat 1 0 0", "Blocker 2 4 0");
		Blocker enemy = g.state(2).getMyBlockers().get(0);
		g.play(1, Game.create("JonathanAI"));
		assertEquals(1, enemy.getTeam());
		// 250 minus one 50-mana cast leaves 200.
		assertEquals(200, g.state(1).getMyMana());

		// A blocking blocker stays blocking beside an enemy wizard.
		g = game(2, "1.2..", "", "Wizard 1 2 0", "Blocker 1 4 0", "Wizard 2 3 0");
		Blocker guard = g.state(1).getMyBlockers().get(0);
		// Blocking takes a separate play, because block uses up that turn's action.
		g.play(1, state -> state.getMyBlockers().get(0).block());
		g.play(1, Game.create("JonathanAI"));
		assertTrue(guard.isBlocking());

		// A walled-in cleaner sweeps the adjacent blocking enemy blocker.
		g = game(2, "1#2..", "#....", ".#...", "", "Wizard 1 2 0", "Cleaner 1 1 1", "Blocker 2 2 1");
		enemy = g.state(2).getMyBlockers().get(0);
		// The blocker at (2,1) closes the cleaner's last open side; the other neighbours of (1,1)
		// are natural walls.
		g.play(2, state -> state.getMyBlockers().get(0).block());
		g.play(1, Game.create("JonathanAI"));
		assertFalse(enemy.isBlocking());
	}

	@Test
	public void kuhlHatStepsTowardOwnBase() throws Exception {
		Game g = game(1, "1....", ".....", ".....", "", "Wizard 1 4 2", "Hat 1 3 0");
		AIGameState s = g.state(1);
		Actor hat = s.getMyHats().get(0);
		g.play(1, Game.create("KuhlAI"));
		// From (3,0), (2,0) is one step toward its base at (0,0).
		assertEquals(s.getNode(2, 0), hat.getLocation());
	}

	@Test
	public void nickStepsTowardNearestNeutralHat() throws Exception {
		// A neutral scout is nearer, but hats come first.
		Game g = game(2, "1.....2", "", "mana 1 100", "Wizard 1 3 0", "Scout 0 1 0", "Hat 0 6 0");
		AIGameState s = g.state(1);
		g.play(1, Game.create("NickAI"));
		// (4,0) is one step from (3,0) toward the hat at (6,0); heading for the scout would give
		// (2,0).
		assertEquals(s.getNode(4, 0), s.getMyWizard().getLocation());
	}

	@Test
	public void rushWizardStepsTowardEnemyBase() throws Exception {
		Game g = game(2, "1...2", "", "Wizard 1 1 0");
		AIGameState s = g.state(1);
		g.play(1, Game.create("RushWizard"));
		// (2,0) is one step from (1,0) toward base 2 at (4,0).
		assertEquals(s.getNode(2, 0), s.getMyWizard().getLocation());
	}

	@Test
	public void eldritchWizardTiers() throws Exception {
		// An adjacent neutral hat beats guarding a base that holds two hats.
		Game g = game(2, "1...2", "", "mana 1 100", "Wizard 1 3 0", "Hat 1 0 0", "Hat 1 0 0", "Hat 0 4 0");
		AIGameState s = g.state(1);
		Actor hat = s.getNeutralActors().get(0);
		g.play(1, Game.create("Eldritch"));
		assertEquals(1, hat.getTeam());
		// The cast uses the wizard's action, so it stays at (3,0).
		assertEquals(s.getNode(3, 0), s.getMyWizard().getLocation());

		// With nothing in sight it walks to a remembered neutral, away from the base it sieges.
		g = game(2, "......1.....2", "", "Wizard 1 6 0", "Hat 1 6 0", "Hat 0 0 0");
		s = g.state(1);
		// The hat at (0,0) is six steps off, beyond three-step sight, so it is known only from
		// this entry.
		Eldritch.neutralPositions.add(new NeutralPosition(2, s.getNode(0, 0), 3));
		g.play(1, Game.create("Eldritch"));
		// (5,0) is one step west of (6,0), toward the remembered hat.
		assertEquals(s.getNode(5, 0), s.getMyWizard().getLocation());

		// At 200 mana it casts on an adjacent blocking enemy blocker, and not on one that is not.
		for (boolean blocking : new boolean[] {true, false}) {
			g = game(2, "1...2", "", "mana 1 200", "Wizard 1 2 0", "Hat 1 0 0", "Blocker 2 3 0");
			Blocker enemy = g.state(2).getMyBlockers().get(0);
			if (blocking) {
				g.play(2, state -> state.getMyBlockers().get(0).block());
			}
			g.play(1, Game.create("Eldritch"));
			// Only a blocking blocker draws the cast; one that is not blocking stays with team 2.
			assertEquals(blocking ? 1 : 2, enemy.getTeam());
		}
	}

	@Test
	public void eldritchUnits() throws Exception {
		// A blocker on a key spot of a corridor blocks, and opens when the wizard comes next to it.
		Game g = game(2, "###########", "1.........2", "###########", "", "Wizard 1 1 1", "Hat 1 0 1",
				"Blocker 1 4 1");
		Blocker guard = g.state(1).getMyBlockers().get(0);
		Eldritch ai = (Eldritch) Game.create("Eldritch");
		g.play(1, ai);
		assertTrue(guard.isBlocking());
		g.play(1, ai);
		assertFalse(guard.isBlocking());
		// The blocker does not move in the same turn it opens, so it is still at (4,1).
		assertEquals(g.state(1).getNode(4, 1), guard.getLocation());

		// Of two cleaners beside one enemy wall, one sweeps it and the other follows the wizard.
		g = game(2, "1.....", "......", ".....2", "", "Wizard 1 0 0", "Hat 1 0 0",
				"Cleaner 1 2 1", "Cleaner 1 4 1", "Blocker 2 3 1");
		AIGameState s = g.state(1);
		Node[] before = {s.getMyCleaners().get(0).getLocation(), s.getMyCleaners().get(1).getLocation()};
		g.play(2, state -> state.getMyBlockers().get(0).block());
		g.play(1, Game.create("Eldritch"));
		int moved = 0;
		for (int i = 0; i < 2; i++) {
			// Comparing with != works here because each cell has a single Node object.
			if (s.getMyCleaners().get(i).getLocation() != before[i]) moved++;
		}
		assertEquals(1, moved);
		// Team 2's state shows the swept blocker stunned.
		assertTrue(g.state(2).getMyBlockers().get(0).isStunned());

		// A hat next to an enemy wizard whose team has mana steps away from it, not toward home.
		g = game(2, "......", "....1.", ".....2", "", "mana 2 100", "Wizard 1 5 2", "Hat 1 1 1", "Wizard 2 2 1");
		s = g.state(1);
		g.play(1, Game.create("Eldritch"));
		// Home at (4,1) lies the other way, past the wizard at (2,1).
		assertEquals(s.getNode(0, 1), s.getMyHats().get(0).getLocation());

		// The scout drops the walled-off pocket at (7,0) and heads for (7,2), the next unseen land.
		g = game(2, "1.....#.#.....", "......###.....", ".............2", "",
				"Wizard 1 3 2", "Hat 1 0 0", "Scout 1 0 0");
		s = g.state(1);
		Scout scout = s.getMyScouts().get(0);
		g.play(1, Game.create("Eldritch"));
		// From (0,0), (7,2) is 9 steps away; a double move toward it leaves 7.
		assertEquals(7, Math.abs(7 - scout.getLocation().getX()) + Math.abs(2 - scout.getLocation().getY()));

		// The area around a node is a diamond, clipped at the map's edge.
		assertEquals(11, Eldritch.getNodesWithin(2, s.getNode(3, 1)).size());
		// At the corner (0,0), only the nodes with x + y <= 2 remain: 6 of them.
		assertEquals(6, Eldritch.getNodesWithin(2, s.getNode(0, 0)).size());
	}

	@Test
	public void eldritchSiegeTarget() throws Exception {
		// As team 2 of 3 it first sieges team 1; once base 1 is seen with no enemy hat it moves on
		// to team 3, skipping its own.
		Game g = game(3, "1.2....3", "", "Wizard 2 2 0", "Hat 2 2 0");
		Eldritch ai = (Eldritch) Game.create("Eldritch");
		g.play(2, ai);
		assertEquals(1, Eldritch.siegeTarget);
		g.play(2, ai);
		assertEquals(3, Eldritch.siegeTarget);
	}

	@Test
	public void pathsGoRoundEnemyWall() throws Exception {
		for (String name : new String[] {"Eldritch", "RushWizard"}) {
			Game g = game(2, "......", "1....2", "......", "", "Wizard 1 1 1", "Hat 1 1 1", "Blocker 2 2 1");
			Wizard wizard = g.state(1).getMyWizard();
			g.play(2, state -> state.getMyBlockers().get(0).block());
			g.play(1, Game.create(name));
			// The blocking blocker at (2,1) stands on the straight way, so the first step has to
			// leave row 1.
			assertNotEquals(name, 1, wizard.getLocation().getY());
		}
	}

	@Test
	public void team1HeadsForBase2() throws Exception {
		Game g = game(2, "1.......2", "", "Wizard 1 0 0", "Hat 1 0 0");
		AIGameState s = g.state(1);
		g.play(1, Game.create("NickAI"));
		assertEquals(s.getNode(1, 0), s.getMyWizard().getLocation());

		g = game(2, "1........2", "", "Wizard 1 0 0", "Scout 1 1 0");
		s = g.state(1);
		g.play(1, Game.create("JonathanAI"));
		// (2,0) is one step east of (1,0), toward base 2 at (9,0).
		assertEquals(s.getNode(2, 0), s.getMyScouts().get(0).getLocation());
	}

	@Test
	public void rushWizardSwitchesTargetSkippingOwnTeam() throws Exception {
		// As team 2 it rushes base 1 first; standing on it, it moves on to base 3, not to its own.
		Game g = game(3, "2....", "1...3", "", "Wizard 2 0 1");
		AIGameState s = g.state(2);
		g.play(2, Game.create("RushWizard"));
		// From base 1 at (0,1), (1,1) is the step toward base 3 at (4,1); its own base would be
		// (0,0).
		assertEquals(s.getNode(1, 1), s.getMyWizard().getLocation());
	}
}
