/*
 * Priority for type-2 actors on team 0; any type-4 actor pursues with no mana check and calls
 * Eldritch.wizardFollowCast.
 */
import bonzai.api.Actor;

class NeutralHat implements Priority{

    public boolean priorityExists(Actor a) {
        if (a.getType() == 2 && a.getTeam() == 0) return true;
        else return false;
    }

    public boolean shouldPursue(Actor a, Actor in) {
        if (in.getType() == 4) {
            return true;
        } else return false;
    }

    public void act(Actor a, Actor in) {
        if (in.getType() == 4) Eldritch.wizardFollowCast(in, a);
    }
}
