import bonzai.api.Actor;
import bonzai.api.Node;
import bonzai.api.WeightComparator;
import bonzai.api.Wizard;

import java.util.List;

class StealthMode implements WeightComparator // path weighting that avoids enemy wizards and nearby enemy actors of type 4
{
	/**
	 * Lower is better: 5 for a node with an enemy wizard, 4 for one within one step of an enemy
	 * type 4 actor, 1 for passable or not a stored enemy wall, 2 for a stored enemy wall.
	 */
	public double compare( Node n )
	{
		// avoid nodes holding an enemy wizard
				for(Wizard w : Eldritch.latestState.getEnemyWizards()){
					if(n.getActors().contains(w)){
						return 5;
					}
				}
				
				// return instantly if enemy only one away
				List<Node> lookahead = Eldritch.getNodesWithin(1, n );
				
				for(Node n2 : lookahead){
					for (Actor act : n2.getActors()){
						if(act.getType() == 4){
							if(act.getTeam() != Eldritch.teamNumber){
								return 4;
							}
						}
					}
				}
				
		if( n.isPassable() )
		{
			return 1; // if passable return a normal distance and we'll not change
		}
		
		else // slightly preferential weightings for nodes that are known to be passable
		{
			if( !Eldritch.checkNodeForStoredEnemyWalls( n ) )          
			{
				return 1; 
				
			}
			else
			{
				return 2;
				
			}
		}
				
		
	}

}
