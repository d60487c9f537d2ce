import bonzai.api.Node;
import bonzai.api.WeightComparator;

/**
 * Eldritch's path weighting: a node remembered as an enemy wall costs more than any other node.
 */
class BlockerDodger implements WeightComparator {

    public double compare(Node n) {
        // A detour of up to 999 extra nodes still costs less than stepping into one remembered
        // wall.
        if (Eldritch.checkNodeForStoredEnemyWalls(n)) return 1000;
        else return 1;
    }
}
