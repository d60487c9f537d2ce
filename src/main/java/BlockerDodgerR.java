import bonzai.api.Actor;
import bonzai.api.Blocker;
import bonzai.api.Node;
import bonzai.api.WeightComparator;

/**
 * RushWizard's path weighting: a node holding a blocking blocker of another team costs more than
 * any other node.
 */
class BlockerDodgerR implements WeightComparator {

    public double compare(Node n) {
        // Only RushWizard's own team is excluded, so neutral blockers (team 0) count as well. One
        // such blocker is enough to make the node costly.
        for (Actor act : n.getActors()) {
            // Type 0 is a Blocker.
            if (act.getType() == 0 && act.getTeam() != RushWizard.teamNumber && ((Blocker) act).isBlocking()) return 1000;
        }
        return 1;
    }
}
