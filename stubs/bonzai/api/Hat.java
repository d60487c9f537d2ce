// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

public class Hat extends Actor {
	//The team the hat started on, for getRogueHats.
	final int startTeam;

	Hat(Game game, int id, int team, Node location) {
		super(game, id, 2, team, location);
		startTeam = team;
	}
}
