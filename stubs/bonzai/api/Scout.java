// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

import java.util.ArrayList;

public class Scout extends Actor {
	Scout(Game game, int id, int team, Node location) {
		super(game, id, 3, team, location);
	}

	//Two steps along the path, as one action.
	public void doubleMove(ArrayList<Node> path) {
		if (path != null && path.size() > 1 && canMove(location.directionTo(path.get(1)))) {
			location = path.get(1);
			if (path.size() > 2 && canMove(location.directionTo(path.get(2)))) {
				location = path.get(2);
			}
			done("moves to " + location);
		}
	}
}
