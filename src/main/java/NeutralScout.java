/*
 * Priority for type-3 actors on team 0; a type-4 actor with at least 50 mana pursues, acting
 * through Eldritch.wizardFollowCast.
 */
import bonzai.api.Actor;

class NeutralScout implements Priority{

    public boolean priorityExists(Actor a) {
        if (a.getType() == 3 && a.getTeam() == 0) return true;
        else return false;
    }

    public boolean shouldPursue(Actor a, Actor in) {
        //only with at least 50 mana
        if (in.getType() == 4 && Eldritch.latestState.getMyMana() >= 50) {
            return true;
        } else return false;
    }

    public void act(Actor a, Actor in) {
        if (in.getType() == 4) Eldritch.wizardFollowCast(in, a);
    }
}
