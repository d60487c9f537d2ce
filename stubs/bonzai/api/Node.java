// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

import java.util.ArrayList;

/**
 * One cell of the map; there is one Node object per cell. Directions: 0 north, 1 east, 2 south,
 * 3 west.
 */
public class Node {
	private static final int[] DX = {0, 1, 0, -1};
	private static final int[] DY = {-1, 0, 1, 0};
	final Game game;
	final int x, y;
	final boolean wall;
	boolean visible;

	Node(Game game, int x, int y, boolean wall) {
		this.game = game;
		this.x = x;
		this.y = y;
		this.wall = wall;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean isNaturalWall() {
		return wall;
	}

	//Visible to the team whose turn it is.
	public boolean isVisible() {
		return visible;
	}

	//Not a natural wall and no blocking Blocker on it.
	public boolean isPassable() {
		for (Actor a : game.actors) {
			if (a.location == this && a instanceof Blocker && ((Blocker) a).isBlocking()) {
				return false;
			}
		}
		return !wall;
	}

	//The actors on this node; empty while it is not visible.
	public ArrayList<Actor> getActors() {
		ArrayList<Actor> result = new ArrayList<Actor>();
		for (Actor a : game.actors) {
			if (a.location == this) {
				result.add(a);
			}
		}
		return visible ? result : new ArrayList<Actor>();
	}

	//The neighbour in dir, or null off the map or for a direction outside 0-3.
	public Node getNearby(int dir) {
		if (dir < 0 || dir > 3) {
			return null;
		}
		return game.node(x + DX[dir], y + DY[dir]);
	}

	//The direction of a neighbouring node, or -1.
	int directionTo(Node to) {
		for (int dir = 0; dir < 4; dir++) {
			if (getNearby(dir) == to) {
				return dir;
			}
		}
		return -1;
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
