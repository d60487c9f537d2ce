/*
 * Priority for type-4 actors outside Eldritch.teamNumber, acted on through
 * Eldritch.wizardFollowCast once the mana and distance checks pass.
 */
import bonzai.api.Actor;
import bonzai.api.Node;

class EnemyWizard implements Priority{

    public boolean priorityExists(Actor a) {
        if (a.getType() == 4 && a.getTeam() != Eldritch.teamNumber) return true;
        else return false;
    }

    public boolean shouldPursue(Actor a, Actor in) {
        if (in.getType() == 4) {
            // Below 180 mana this target is never pursued.
            if (Eldritch.latestState.getMyMana() < 180) return false;
            int wizardTeam = a.getTeam();
            Node n = a.getLocation();
            Node b = Eldritch.latestState.getBase(wizardTeam);
            // Targets too close to their own base are skipped: a pathDodger path of 10 nodes
            // declines, 11 pursues.
            if (Eldritch.latestState.getPath(n, b, Eldritch.pathDodger).size() < 11) return false;
            else return true;
        }
        else return false;
    }

    public void act(Actor a, Actor in) {
        if (in.getType() == 4) Eldritch.wizardFollowCast(in, a);
    }
}
