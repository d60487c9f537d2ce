// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

public class Cleaner extends Actor {
	Cleaner(Game game, int id, int team, Node location) {
		super(game, id, 1, team, location);
	}

	//A Blocker of another team within one step stops blocking and is stunned.
	public void sweep(Actor target) {
		if (ready() && target instanceof Blocker && target.team != team && isAdjacent(target)) {
			((Blocker) target).blocking = false;
			target.stunned = true;
			done("sweeps " + target);
		}
	}
}
