/*
 * Priority for type-2 actors outside Eldritch.teamNumber; any type-4 actor pursues, whatever its
 * mana, and calls Eldritch.wizardFollowCast.
 */
import bonzai.api.Actor;

class EnemyHat implements Priority{

    public boolean priorityExists(Actor a) {
        if (a.getType() == 2 && a.getTeam() != Eldritch.teamNumber) return true;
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
