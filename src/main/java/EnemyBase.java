/*
 * Treats a type-2 actor from another team that sits on some other team's base as a target, which
 * only a type-4 pursuer chases, stepping toward it and casting via Eldritch.wizardFollowCast.
 */
import bonzai.api.Actor;

class EnemyBase implements Priority {

	@Override
	public boolean priorityExists(Actor candidate) {
		if (candidate.getType() == 2 && candidate.getTeam() != Eldritch.teamNumber) {
			// Teams are numbered 1 to getNumberOfPlayers() and our own base is skipped, so a
			// type-2 actor standing on our base never matches.
			for (int i = 1; i <= Eldritch.latestState.getNumberOfPlayers(); i++) {
				if (i != Eldritch.teamNumber) {
					if (candidate.getLocation().equals(Eldritch.latestState.getBase(i))) {
						return true;
					}
					
				}
			}
		}
		return false;
	}

	@Override
	public boolean shouldPursue(Actor candidate, Actor pursuer) {
		if (pursuer.getType() == 4) { //me
			return true;
		}
		return false;
	}

	@Override
	public void act(Actor candidate, Actor pursuer) {
		if (pursuer.getType() == 4) { //is always true
			Eldritch.wizardFollowCast(pursuer, candidate);
		}
	}

}
