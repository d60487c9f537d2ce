import bonzai.api.Node;
import bonzai.api.WeightComparator;

/**
 * Plain path weighting: a passable node costs 1, one that a blocking blocker makes impassable
 * costs far more, so paths go round standing walls when a way round exists.
 */
class CompetitorWeightComparator implements WeightComparator {

    public double compare(Node n) {
        // A detour of up to 999 extra nodes costs less than one impassable node.
        if (n.isPassable()) return 1;
        else return 1000;
    }
}
