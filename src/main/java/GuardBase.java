import bonzai.api.Actor;
import bonzai.api.Hat;

//if at least 2 of my hats are at the base, the wizard should head there.
class GuardBase implements StrategicPriority{

    /**
     * Counts my hats standing exactly on my base node; two or more triggers the guard.
     */
    public boolean priorityExists() {
        int count = 0;
        for (Hat h : Eldritch.latestState.getMyHats()) {
            if (h.getLocation().equals(Eldritch.latestState.getMyBase())) count++;
        }
        if (count >= 2) return true;
        else return false;
    }

    public boolean shouldPursue(Actor in) {
        if (in.getType() == 4) {
            //pursue unconditionally.
            return true;
        }
        else return false;
    }

    /**
     * Moves along the full path to my base, weighted by pathDodger.
     */
    public void act(Actor in) {
        if (in.getType() == 4) {
            in.move(Eldritch.latestState.getPath(in, Eldritch.latestState.getMyBase(), Eldritch.pathDodger));
        }
    }
}
