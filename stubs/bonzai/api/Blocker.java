// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

/**
 * A blocking Blocker makes its node impassable and cannot move.
 */
public class Blocker extends Actor {
	boolean blocking;

	Blocker(Game game, int id, int team, Node location) {
		super(game, id, 0, team, location);
	}

	public boolean isBlocking() {
		return blocking;
	}

	public void block() {
		if (ready() && !blocking) {
			blocking = true;
			done("blocks");
		}
	}

	public void unBlock() {
		if (ready() && blocking) {
			blocking = false;
			done("unblocks");
		}
	}
}
