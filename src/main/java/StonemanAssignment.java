import bonzai.api.Node;

/**
 * Holds a unit's assigned node and its attack state.
 */
class StonemanAssignment{
	int ID; // game-assigned ID of the unit
	Node n;
	boolean attackMode = false;
	Node lastKnownAttack;
	
	public StonemanAssignment(int id, Node assignment){
		ID = id;
		n = assignment;
	}
	
	public Node getLastKnownAttack(){
		return lastKnownAttack;
	}
	
	public void setLastKnownAttack(Node n){
		 lastKnownAttack = n;
	}
	
	public int getID(){
		return ID;
	}
	
	/**
	 * Callers must handle null while the unit is attacking.
	 */
	public Node getLocation(){ // returns null while attack mode is on
		if(attackMode){
			return null;
		}
		else{
			return n;
		}
	}
	
	public void setAttackMode(boolean attack){ // turn attack mode on or off
		attackMode = attack;
	}
}
