/*
 * Priority for type-1 actors on team 0; a type-4 actor pursues only with 50 or more mana and while
 * getMyCleaners() holds fewer than Eldritch.NUMBEROFCLEANERS, then calls wizardFollowCast.
 */
import bonzai.api.Actor;

class NeutralSweeper implements Priority{

    public boolean priorityExists(Actor a) {
        if (a.getType() == 1 && a.getTeam() == 0) return true;
        else return false;
    }

    public boolean shouldPursue(Actor a, Actor in) {
        //only with at least 50 mana, and dont make too many cleaners
        if (in.getType() == 4 && Eldritch.latestState.getMyMana() >= 50 && Eldritch.latestState.getMyCleaners().size() < Eldritch.NUMBEROFCLEANERS) {
            return true;
        } else return false;
    }

    public void act(Actor a, Actor in) {
        if (in.getType() == 4) Eldritch.wizardFollowCast(in, a);
    }
}
