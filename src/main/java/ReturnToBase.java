import bonzai.api.Actor;
import bonzai.api.Node;

import java.util.ArrayList;

//if there is an enemy wizard within 3 nodes of the base, head back to base
class ReturnToBase implements StrategicPriority{

    public boolean priorityExists() {
        // Scans nodes within 3 of my base for enemy wizards. The path-size check (> 1) needs the
        // path from my base to that wizard's base to have more than one node.
        ArrayList<Node> baseBurst = Eldritch.getNodesWithin(3, Eldritch.latestState.getBase(Eldritch.teamNumber));
        for (Node n : baseBurst) {
            for (Actor act : n.getActors()) {
                if (act.getType() == 4 && act.getTeam() != Eldritch.teamNumber && Eldritch.latestState.getPath(Eldritch.latestState.getMyBase(), Eldritch.latestState.getBase(act.getTeam()), Eldritch.pathDodger).size() > 1) return true;
            }
        }
        return false;
    }

    public boolean shouldPursue(Actor in) {
        //If there is a threat to *my* base, return to it,
        //unless an enemy hat is within 3 nodes of the wizard.

        if (in.getType() == 4) {
            // Stays away if an enemy hat is within 3 nodes of the wizard.
            ArrayList<Node> wizardBurst = Eldritch.getNodesWithin(3, in.getLocation());
            for (Node n : wizardBurst) {
                for (Actor act : n.getActors()) {
                    if (act.getType() == 2 && act.getTeam() != Eldritch.teamNumber) return false;
                }
            }
            return true;
        }
        else return false;
    }

    public void act(Actor in) {
        if (in.getType() == 4) {

            // Stops when the path has 2 nodes, i.e. when the base is one step away. The path is
            // measured with pathWeight from my wizard, but the move uses pathDodger.
            if (Eldritch.latestState.getPath(Eldritch.latestState.getMyWizard(), Eldritch.latestState.getMyBase(), Eldritch.pathWeight).size() == 2) return;
            in.move(Eldritch.latestState.getDirection(in.getLocation(), Eldritch.latestState.getMyBase(), Eldritch.pathDodger));
        }
    }
}
