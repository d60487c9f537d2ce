// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

import java.util.ArrayList;

/**
 * One team's view of the game. Teams are numbered 1 to getNumberOfPlayers(); enemy and neutral
 * lists hold only actors on visible nodes.
 */
public class AIGameState {
	private final Game game;
	private final int team;

	AIGameState(Game game, int team) {
		this.game = game;
		this.team = team;
	}

	public int getMyTeamNumber() {
		return team;
	}

	public int getNumberOfPlayers() {
		return game.players;
	}

	public int getWidth() {
		return game.width;
	}

	public int getHeight() {
		return game.height;
	}

	public Node getNode(int x, int y) {
		return game.node(x, y);
	}

	public Node getBase(int team) {
		return team >= 1 && team <= game.players ? game.bases[team] : null;
	}

	public Node getMyBase() {
		return getBase(team);
	}

	public int getMyMana() {
		return game.mana[team];
	}

	public int getPlayerMana(int team) {
		return game.mana[team];
	}

	public Wizard getMyWizard() {
		ArrayList<Wizard> wizards = mine(Wizard.class);
		return wizards.isEmpty() ? null : wizards.get(0);
	}

	public ArrayList<Hat> getMyHats() {
		return mine(Hat.class);
	}

	public ArrayList<Blocker> getMyBlockers() {
		return mine(Blocker.class);
	}

	public ArrayList<Cleaner> getMyCleaners() {
		return mine(Cleaner.class);
	}

	public ArrayList<Scout> getMyScouts() {
		return mine(Scout.class);
	}

	public ArrayList<Actor> getMyActors() {
		return mine(Actor.class);
	}

	public ArrayList<Actor> getEnemyActors() {
		return seen(Actor.class, false);
	}

	public ArrayList<Wizard> getEnemyWizards() {
		return seen(Wizard.class, false);
	}

	public ArrayList<Blocker> getEnemyBlockers() {
		return seen(Blocker.class, false);
	}

	public ArrayList<Hat> getEnemyHats() {
		return seen(Hat.class, false);
	}

	public ArrayList<Actor> getNeutralActors() {
		return seen(Actor.class, true);
	}

	//Hats that started on my team and now belong to another.
	public ArrayList<Hat> getRogueHats() {
		ArrayList<Hat> result = new ArrayList<Hat>();
		for (Actor a : game.actors) {
			if (a instanceof Hat && ((Hat) a).startTeam == team && a.team != team) {
				result.add((Hat) a);
			}
		}
		return result;
	}

	public ArrayList<Node> getPath(Node from, Node to, WeightComparator w) {
		return game.path(from, to, w);
	}

	public ArrayList<Node> getPath(Actor a, Node to, WeightComparator w) {
		return game.path(a.location, to, w);
	}

	public int getDirection(Node from, Node to, WeightComparator w) {
		return game.direction(from, to, w);
	}

	public int getDirection(Actor a, Node to, WeightComparator w) {
		return game.direction(a.location, to, w);
	}

	private <T extends Actor> ArrayList<T> mine(Class<T> kind) {
		ArrayList<T> result = new ArrayList<T>();
		for (Actor a : game.actors) {
			if (kind.isInstance(a) && a.team == team) {
				result.add(kind.cast(a));
			}
		}
		return result;
	}

	//Visible actors that are neutral, or else of another team that is not neutral.
	private <T extends Actor> ArrayList<T> seen(Class<T> kind, boolean neutral) {
		ArrayList<T> result = new ArrayList<T>();
		for (Actor a : game.actors) {
			if (kind.isInstance(a) && a.location.visible && (neutral ? a.team == 0 : a.team != 0 && a.team != team)) {
				result.add(kind.cast(a));
			}
		}
		return result;
	}
}
