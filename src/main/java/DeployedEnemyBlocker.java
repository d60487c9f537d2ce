import bonzai.api.Actor;
import bonzai.api.Blocker;

/**
 * Targets blocking actors of type 0 of another team; a wizard with more than 150 mana, the bar
 * HuntEnemyBlockers walks it up to the walls with, casts on them.
 */
class DeployedEnemyBlocker implements Priority{

    public boolean priorityExists(Actor a) {
        // Neutral blockers (team 0) qualify as well, since only Eldritch's own team is excluded.
        if (a.getType() == 0 && a.getTeam() != Eldritch.teamNumber && ((Blocker) a).isBlocking()) return true;
        else return false;
    }

    public boolean shouldPursue(Actor a, Actor in) {
        // The test is strictly above 150, so at exactly 150 mana the wizard does not pursue.
        if (in.getType() == 4 && Eldritch.latestState.getMyMana() > 150) {
            return true;
        } else return false;
    }

    public void act(Actor a, Actor in) {
        if (in.getType() == 4) Eldritch.wizardFollowCast(in, a);
    }
}
