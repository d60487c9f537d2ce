import bonzai.api.Actor;

class SiegeEnemyBase implements StrategicPriority{
	public boolean priorityExists()
	{
		return true;
	}
	/**
	 * Pursues when the target base is out of sight, or when it is visible and holds an enemy actor
	 * of type 2.
	 */
	public boolean shouldPursue( Actor in ) // pursue unless the visible target base holds no enemy actor of type 2
	{
		if( Eldritch.latestState.getBase( Eldritch.siegeTarget ).isVisible() )
			{
			for(Actor act : Eldritch.latestState.getBase( Eldritch.siegeTarget ).getActors()){
					if(act.getType() == 2  && act.getTeam() != Eldritch.teamNumber){
						return true;
					}
				}
			return false;
			}
		return true;
	}
	/**
	 * Only type 4 actors move; others do nothing here.
	 */
	public void act( Actor in ){ // move type 4 actors toward the base we're trying to siege
		if(in.getType() == 4){
			in.move( Eldritch.latestState.getDirection( in.getLocation(), Eldritch.latestState.getBase( Eldritch.siegeTarget ), Eldritch.pathDodger ) );
		}	
	}
}
