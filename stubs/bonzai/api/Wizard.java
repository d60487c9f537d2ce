// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

/**
 * Casting costs 50 mana: a wizard target is stunned, any other target joins the caster's team.
 */
public class Wizard extends Actor {
	Wizard(Game game, int id, int team, Node location) {
		super(game, id, 4, team, location);
	}

	public boolean canCast(Actor target) {
		return ready() && target.team != team && isAdjacent(target) && game.mana[team] >= 50;
	}

	public void castMagic(Actor target) {
		if (canCast(target)) {
			game.mana[team] -= 50;
			if (target instanceof Wizard) {
				target.stunned = true;
				done("casts on " + target + ", stunned");
			} else {
				target.team = team;
				done("casts on " + target + ", now team " + team);
			}
		}
	}
}
