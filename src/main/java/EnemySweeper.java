/*
 * Priority for type-1 actors outside Eldritch.teamNumber; a type-4 actor pursues only with 400
 * mana or more, then calls Eldritch.wizardFollowCast.
 */
import bonzai.api.Actor;

class EnemySweeper implements Priority{

    public boolean priorityExists(Actor a) {
        if (a.getType() == 1 && a.getTeam() != Eldritch.teamNumber) return true;
        else return false;
    }

    public boolean shouldPursue(Actor a, Actor in) {
        if (in.getType() == 4 && Eldritch.latestState.getMyMana() >= 400) {
            return true;
        } else return false;
    }

    public void act(Actor a, Actor in) {
        if (in.getType() == 4) Eldritch.wizardFollowCast(in, a);
    }
}
