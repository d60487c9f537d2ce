import bonzai.api.AI;
import bonzai.api.AIGameState;
import bonzai.api.Actor;
import bonzai.api.Blocker;
import bonzai.api.Cleaner;
import bonzai.api.Hat;
import bonzai.api.Node;
import bonzai.api.Scout;
import bonzai.api.Wizard;

import java.awt.Point;
import java.util.ArrayList;

public class KuhlAI implements AI {
    private int turn = 0;
    /**
     * Weights all of this AI's paths.
     */
    CompetitorWeightComparator pathWeight = new CompetitorWeightComparator();
    ArrayList<Point> neutralActorLocations = new ArrayList<Point>();
    
    /**
     * For each enemy wizard within a path size of 3, steps away on each axis: direction 3 when
     * left of it, otherwise 1, then 0 when above it, otherwise 2. Each move happens only if
     * canMove allows it.
     */
    public void avoidOtherWizards(AIGameState state,Actor a)
    {
    	ArrayList<Wizard> wizards = state.getEnemyWizards();
    	for (Wizard w:wizards)
    	{
    		int distance = state.getPath(w.getLocation(), a.getLocation(), pathWeight).size();
    		if (distance<3)
    		{
    			if (a.getLocation().getX()<w.getLocation().getX() && a.canMove(3))
    			{
					a.move(3);
    			}
    			else if (a.canMove(1))
    			{
					a.move(1);
    			}
    			
    			if (a.getLocation().getY()<w.getLocation().getY() && a.canMove(0))
    			{
					a.move(0);
    			}
    			else if (a.canMove(2))
    			{
					a.move(2);
    			}
    			
    		}
    	}
    	
    }
    
    public void handleMyBlockers(AIGameState state)
    {
    	for (Blocker b : state.getMyBlockers()) {
    		// Blockers just wander in a random direction.
    		b.move((int)(Math.random() * 4));
    	}
    }
    
    public void handleMyCleaner(AIGameState state)
    {
        for (Cleaner c : state.getMyCleaners()) {
        	c.move((int)(Math.random() * 4));
        	avoidOtherWizards(state, c);
        }
    }
    
    public void handleMyHats(AIGameState state)
    {
    	for (Hat h : state.getMyHats()) {
    		//if you have already grabbed the hat, return to base.
    		int moveDirection = h.getDirection(state.getMyBase(), pathWeight);
			if (h.canMove(moveDirection)) {
				h.move(moveDirection);
			}
    	}
    }
    
    public void handleMyScouts(AIGameState state)
    {
    	//Have each scout return to the base, but go around the enemy wizard without crashing into it.
    	for (Scout s : state.getMyScouts()) {
			// Takes the first step toward base, then a second step planned from that neighbouring
			// node.
			int dir1 = s.getDirection(s.getLocation(), state.getMyBase(), pathWeight);
			if (s.canMove(dir1)) {
				Node intermediateNode = s.getLocation().getNearby(dir1);
				int dir2 = s.getDirection(intermediateNode, state.getMyBase(), pathWeight);
				s.move(dir1);
				s.move(dir2);
			}
			avoidOtherWizards(state, s);
    	}
    }
    
    /**
     * Path size from an actor to its own team's base.
     */
    public int distanceHome(AIGameState state, Actor e)
    {
    	return state.getPath(e.getLocation(), state.getBase(e.getTeam()), pathWeight).size();
    }
    
    /**
     * True for an enemy wizard (type 4) whose path home has fewer than 8 nodes; such wizards are
     * neither chased nor attacked.
     */
    public boolean ignoreEnemyWizard(AIGameState state, Actor e)
    {
    	if (e.getType()==4 && e.getTeam()!=state.getMyTeamNumber() && distanceHome(state, e)<8)
    		return true;
    	return false;
    }
    
    public void handleMyWizard(AIGameState state)
    {
		Wizard w = state.getMyWizard();

		ArrayList<Actor> enemyActors = state.getEnemyActors();
		ArrayList<Actor> neutralActors = state.getNeutralActors();
		
		//otherActors is a list of all enemy and neutral actors.
		ArrayList<Actor> otherActors = new ArrayList<Actor>();
		otherActors.addAll(enemyActors);
		otherActors.addAll(neutralActors);
		
		// Acts as infinity; any real path is shorter.
		int shortestPathSize = 1000000;
		Node shortestDestNode = null;
		// A random move before aiming means the paths below are measured from the new position.
		w.move((int)(Math.random() * 4));

		for (Actor e : otherActors) {
	
			//ignore enemy wizards that are close to their home base.
			if(ignoreEnemyWizard(state, e)) continue;
			
			int pathSize = state.getPath(w, e.getLocation(), pathWeight).size();
			Node destNode = e.getLocation();
			
			//if pathSize is smaller, or it is a hat, go to this actor
			if (pathSize<shortestPathSize || e.getType()==2) {
				shortestPathSize = pathSize;
				shortestDestNode = destNode;
				//if e is a hat, don't continue looking at other options
				if (e.getType()==2)
					break;
			}
		}
		//move toward the node (even if it is -directly- adjacent to you). 
		if (shortestDestNode!=null) {
			int moveDirection = w.getDirection(shortestDestNode, pathWeight);
			if(w.canMove(moveDirection)) {
				w.move(moveDirection);
			}
		}

		//cast magic at adjacent actors that are not ignored
		for (Actor e : otherActors) {
			if (w.isAdjacent(e) &&  !ignoreEnemyWizard(state, e)) {
				w.castMagic(e);
			}
		}

    }
    
    /**
     * Returns 2 if the visible node holds a team-0 (neutral) actor, 0 if the node is visible with
     * none, and 1 if it is not visible. Each case prints a log line.
     */
    public int nodeHasNeutralActors(AIGameState state, Node n)
    {
    	if (n.isVisible()) {
    		for (Actor a : n.getActors()) {
    			if (a.getTeam()==0) {
    				System.out.println("node " + n.getX() + " " + n.getY() + " has team: "+ a.getTeam());
    				return 2;//neutral actors found. 
    			}
    		}
			System.out.println("node " + n.getX() + " " + n.getY() + " is visible and has no actors!!!!!!!");
			return 0;//no neutral actors found, but node is visible
    	}
		System.out.println("node " + n.getX() + " " + n.getY() + " is not visible anymore");
    	return 1;//there is no information about whether this node has a neutral actor or not.
    	
    }
    
    public boolean containsPoint(ArrayList<Point> l, Point p)
    {
    	for (Point po: l)  
    	{
    		if(po.x==p.x && po.y==p.y)
    		{
    			return true;
    		}
    	}
    	return false;
    }
    
    public void rememberNeutralLocations(AIGameState state){
    	for (Actor a : state.getNeutralActors()) {
    		Point p = new Point(a.getLocation().getX(), a.getLocation().getY());
    		if (!containsPoint(neutralActorLocations, p)) {
    			neutralActorLocations.add(p);
    		}
    	}
    }

    public void takeTurn(AIGameState state) {
        turn++;

		// Only probes node (2,2); the result is discarded and only the log line remains.
		nodeHasNeutralActors(state, state.getNode(2, 2));

		rememberNeutralLocations(state);
    	
    	// The wizard moves before the other units.
    	handleMyWizard(state);
    	handleMyHats(state);
    	handleMyScouts(state);
		handleMyBlockers(state);
		handleMyCleaner(state);
        
    }

}
