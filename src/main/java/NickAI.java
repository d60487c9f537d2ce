import bonzai.api.AI;
import bonzai.api.AIGameState;
import bonzai.api.Actor;
import bonzai.api.Blocker;
import bonzai.api.Cleaner;
import bonzai.api.Hat;
import bonzai.api.Node;
import bonzai.api.Scout;
import bonzai.api.WeightComparator;
import bonzai.api.Wizard;

public class NickAI implements AI {

    private int turn = 0;
    private MyComparator weigh = new MyComparator();

    /* Target order:
     * Go after the closest neutral actor of type 2
     * Go after the closest neutral actor
     * Go after the closest enemy actor of type 2
     * Go after the closest enemy actor
     * In cast range? Fry a target...
     * Otherwise, with no enemies in sight, go to another base
     */

    public void takeTurn(AIGameState state) {

        Wizard w = state.getMyWizard();

        /* Try to find a target, by calling nearestEnemy and nearestNeutral */
        Actor wt = nearestNeutral(w,2, state);
        if (wt == null) wt = nearestNeutral(w,-1, state);
        if (wt == null) wt = nearestEnemy(w,2, state);
        if (wt == null) wt = nearestEnemy(w,-1, state);

        /* If I have a target, chase it */
        if (wt != null) {

            // Casts when in range, otherwise moves along the path toward the target; it never does
            // both in one turn.
            if (w.canCast(wt))w.castMagic(wt);
            else w.move(state.getPath(w, wt.getLocation(), weigh));

            /* If no enemies are visible, head for another base */
        } else if(state.getEnemyActors().size() == 0) {

        		// Picks the first base, by team number, that is not mine; a null base is skipped.
        		for (int t = 0; t <= state.getNumberOfPlayers(); t++) {
        			Node b = state.getBase(t);
        			// Compares by reference, so it relies on getBase returning the same Node
        			// object as getMyBase.
        			if (b == state.getMyBase() || b == null) continue;
        			w.move(state.getPath(w, b, weigh));
        			break;
        		}

        } else {
            	w.shout("No target");
        }

        for (Hat h : state.getMyHats()) {
            /* Send each hat back to base */

        	HatComparator hc = new HatComparator(h);
        	// HatComparator gives every node weight 0, the same as MyComparator.
        	h.move(state.getPath(h,state.getMyBase(),hc));
            

        }

        for (Blocker b : state.getMyBlockers()) {
        }

        for (Cleaner c : state.getMyCleaners()) {
        }

        for (Scout s : state.getMyScouts()) {
        }

        // Shouts on turns 0 to 4, since turn is incremented at the end of this method.
        if (turn < 5) w.shout("Good luck!");

        // The farewell starts at turn 995 and repeats every turn after.
        if (turn >= 995) {
            for (Actor a : state.getMyActors()) {
                a.shout("Good Game!");
            }
        }

        turn++;

    }

    /**
     * Returns the enemy closest by Manhattan distance, or null when none matches. On a tie, the
     * earlier actor in the list is kept.
     */
    private Actor nearestEnemy(Actor mine, int enemyType, AIGameState state) {
        Actor closest = null;
        int bestDistance = Integer.MAX_VALUE;

        for (Actor a : state.getEnemyActors()) {
            if (a.getType() != enemyType && enemyType != -1) continue;
            int d = getDistance(mine.getLocation(), a.getLocation());
            if (closest == null || d < bestDistance) {
                closest = a;
                bestDistance = d;
            }
        }

        return closest;
    }

    /**
     * The same as nearestEnemy, but over neutral actors.
     */
    private Actor nearestNeutral(Actor mine, int neutralType, AIGameState state) {
        Actor closest = null;
        int bestDistance = Integer.MAX_VALUE;

        for (Actor a : state.getNeutralActors()) {
            if (a.getType() != neutralType && neutralType != -1) continue;
            int d = getDistance(mine.getLocation(), a.getLocation());
            if (closest == null || d < bestDistance) {
                closest = a;
                bestDistance = d;
            }
        }

        return closest;
    }

    /**
     * Manhattan distance; it ignores walls, e.g. (1,1) to (4,3) gives 5.
     */
    private int getDistance(Node a, Node b) {
        return (Math.abs(b.getX() - a.getX()) + Math.abs(b.getY() - a.getY()));
    }

    /* Gives every node the same weight */
    private class MyComparator implements WeightComparator {

	public double compare(Node n) 
	{
		return 0.0;
	}

}

    /* Path weight for hats heading back to base */
    private class HatComparator implements WeightComparator {

	private Hat hat;

	public HatComparator(Hat h) 
	{
		hat = h;
	}

	public double compare(Node n) 
	{
		return 0.0;
	}

}

}
