/*
 * Matches any actor that getRogueHats() contains, by the list's contains check; any type-4 actor
 * pursues it through Eldritch.wizardFollowCast.
 */
import bonzai.api.Actor;

class OwnCapturedHat implements Priority{

    public boolean priorityExists(Actor a) {
        if (Eldritch.latestState.getRogueHats().contains(a)) return true;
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
