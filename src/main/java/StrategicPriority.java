import bonzai.api.Actor;

/**
 * act should only be called after shouldPursue returns true for the same actor.
 */
interface StrategicPriority // interface for priority movement
{
	public boolean shouldPursue( Actor in ); // should the actor in question pursue or not
	
	public void act( Actor in ); // once the shouldpursue query has returned true then the actor can act in whatever method he should
	
	public boolean priorityExists();
}
