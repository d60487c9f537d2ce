// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

import java.util.ArrayList;

/**
 * A unit on the board. Types: 0 Blocker, 1 Cleaner, 2 Hat, 3 Scout, 4 Wizard; team 0 is neutral.
 * An actor acts once, during its own team's turn, and not while stunned.
 */
public class Actor {
	static final String[] TYPES = {"Blocker", "Cleaner", "Hat", "Scout", "Wizard"};
	final Game game;
	final int id, type;
	int team;
	Node location;
	boolean stunned, acted;

	Actor(Game game, int id, int type, int team, Node location) {
		this.game = game;
		this.id = id;
		this.type = type;
		this.team = team;
		this.location = location;
	}

	public int getID() {
		return id;
	}

	public int getTeam() {
		return team;
	}

	public int getType() {
		return type;
	}

	public Node getLocation() {
		return location;
	}

	public boolean isStunned() {
		return stunned;
	}

	boolean ready() {
		return game.current == team && !acted && !stunned;
	}

	//Uses up this turn's action and reports it.
	void done(String what) {
		acted = true;
		game.log(this, what);
	}

	public boolean canMove(int dir) {
		Node to = location.getNearby(dir);
		return ready() && to != null && to.isPassable() && !(this instanceof Blocker && ((Blocker) this).isBlocking());
	}

	public void move(int dir) {
		if (canMove(dir)) {
			location = location.getNearby(dir);
			done("moves to " + location);
		}
	}

	//One step, onto path.get(1).
	public void move(ArrayList<Node> path) {
		if (path != null && path.size() > 1) {
			move(location.directionTo(path.get(1)));
		}
	}

	public void shout(String message) {
		game.log(this, "shouts " + message);
	}

	public int getDirection(Node to, WeightComparator w) {
		return game.direction(location, to, w);
	}

	public int getDirection(Node from, Node to, WeightComparator w) {
		return game.direction(from, to, w);
	}

	//On the same node or one of the four neighbours.
	public boolean isAdjacent(Actor other) {
		return Game.distance(location, other.location) <= 1;
	}

	@Override
	public String toString() {
		return TYPES[type] + "#" + id;
	}
}
