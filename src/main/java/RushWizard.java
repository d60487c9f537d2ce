/*
 * Plays one turn per call for a team that rushes an enemy base. On the first turn it picks the
 * first non-null base that isn't ours as the rush target. When more than two teams play and the
 * wizard stands on that base, it moves the target on to the next team. The wizard casts at an
 * adjacent neutral, enemy hat or enemy non-wizard, or else walks toward the target. Blockers block
 * unless an ally is near, cleaners sweep enemy blockers or follow the wizard, and hats head home.
 */
import bonzai.api.AI;
import bonzai.api.AIGameState;
import bonzai.api.Actor;
import bonzai.api.Blocker;
import bonzai.api.Cleaner;
import bonzai.api.Hat;
import bonzai.api.Node;
import bonzai.api.WeightComparator;
import bonzai.api.Wizard;

public class RushWizard implements AI{
    
	/**
	 * One weighting is shared by every getDirection call in the turn, so wizard and cleaner paths
	 * are scored the same way.
	 */
	private WeightComparator pathWeight = new BlockerDodgerR();
	/**
	 * Static, so every instance shares it; it is set from the game state on the first turn.
	 */
	public static int teamNumber;
	private boolean firstTurn = true;
	/**
	 * Bases are probed from index 0 up to the player count inclusive, and null bases are skipped.
	 */
	int rushTarget;

    public RushWizard() {
    }
    
    public void takeTurn(AIGameState state) {
        
    	int i;
    	
    	// firstTurn is cleared only once a target is found, so the search repeats each turn until
    	// one exists.
    	if(firstTurn){
    		/*selects target for rush the base that isnt our team */
    		for (i=0; i<(state.getNumberOfPlayers()+1); i++){
        		if ((i != state.getMyTeamNumber())&&(state.getBase(i) != null)){
        			rushTarget = i;
        			firstTurn = false;
        			break;
        		}
           	}
    		teamNumber = state.getMyTeamNumber();
    	}
    	
        Wizard wizard = state.getMyWizard();
        
        /* target switching code*/
        if (state.getNumberOfPlayers() > 2){
	        for(i=0; i< (state.getNumberOfPlayers()+1); i++){
	        	if (state.getBase(i) != null){
		        	// Example with four players and our team 2: from target 1 it moves to 2, which
		        	// is ours, so on to 3; from target 4 it moves to 5, past the player count, so
		        	// it wraps to 1.
		        	if(state.getBase(rushTarget).equals(state.getBase(i)) && (wizard.getLocation().equals(state.getBase(i)))){
		        		rushTarget++;
		        		if (rushTarget == state.getMyTeamNumber()){
		        			rushTarget++;
		        		}
		        		if (rushTarget > state.getNumberOfPlayers()){
		        			rushTarget = 1;
		        			if (rushTarget == state.getMyTeamNumber()){
			        			rushTarget++;
			        		}
		        			break;
		        		}
		        	}
	        	}
	        }
        }
       
        boolean success = false;
        /*killing neutrals nearby*/
        for(Actor n : state.getNeutralActors()){
        	if (wizard.isAdjacent(n)){
        		// Neutrals need more than 50 mana and enemy non-wizards at least 200, but enemy
        		// hats are cast at with no mana check.
        		if(state.getMyMana() > 50){
        			wizard.castMagic(n);
        			success = true;
        			break;
        		}
        	}
        }
       /*killing adjacent enemy hats */
        if(!success){
	        for(Actor e : state.getEnemyHats()){
	        	if(wizard.isAdjacent(e)){
	        		wizard.castMagic(e);
	        		success = true;
	        		break;
	        	}
	        }
        }
        if(!success){
	        for (Actor n : state.getEnemyActors()){
	        	if(wizard.isAdjacent(n) && (state.getMyMana() >= 200)){
	        		if (n instanceof Wizard == false){
		        		wizard.castMagic(n);
		        		success = true;
		        		break;
	        		}
	        	}	
	        }
        }
        // The wizard moves only when none of the three attack passes cast a spell.
        if (success == false){
	        wizard.move(state.getDirection(wizard, state.getBase(rushTarget), pathWeight));
        }
        
	        
	        for (Blocker blocker : state.getMyBlockers()){
	        	boolean unblocked = false;
	        	for (int dir=0;dir<4;dir++){
	        		Node neighbor = blocker.getLocation().getNearby(dir);
	        		if (neighbor != null){
	        			for (Actor actor : neighbor.getActors()){
	        				if (!actor.equals(blocker)){
	        					if(actor.getTeam() == state.getMyTeamNumber()){
	        						// Adjacent allies of types 0 and 3 don't make the blocker
	        						// stand down, but an ally on the same node does, whatever its
	        						// type.
	        						if (actor.getType() != 0 && actor.getType() != 3){
		        						blocker.unBlock(); // if we have an adjacent ally, don't block unless they die/move off
		        						unblocked = true;
	        						}
	        					}
	        				}
	        			}
	        		}
	        	}
	        	for (Actor a : blocker.getLocation().getActors()){
	        		if(!a.equals(blocker)){
	        			if (a.getTeam() == state.getMyTeamNumber()){
	        				blocker.unBlock();
	        				unblocked = true;
	        			}
	        		}
	        	}
	        	// The blocker blocks only when neither check found an ally.
	        	if (unblocked == false){
	        			blocker.block();
	        	}
	        }


				for(Cleaner c : state.getMyCleaners()){
					boolean clear = false;
					for (int dir=0;dir<4;dir++){
	            		Node neighbor = c.getLocation().getNearby(dir);
	            		if (neighbor != null){
	                		for (Actor actor : neighbor.getActors()){
	                			if(actor instanceof Blocker){
	                				if (actor.getTeam() != state.getMyTeamNumber()){
	                					if (actor.isStunned() == false){
		               						// Each enemy blocker that qualifies gets its own sweep
		               						// call, so one cleaner may sweep several in a turn.
		               						if(state.getNeutralActors().contains(actor) == false){ // don't waste shots on neutrals
		                						c.sweep(actor);
		                						clear = true;
	                						}
	                					}
	                				}
	                			}
	                		}
	            		}
	            	}
					for(Actor a : c.getLocation().getActors()){ // this assumes cleaners will only be used for anti-blocker work
						if(!a.equals(c)){
							if(a instanceof Blocker){
								if (a.getTeam() != state.getMyTeamNumber()){
								if (a.isStunned() == false){
									c.sweep(a);
									clear = true;
									}
								}
							}
						}
					}
					if(!clear){
						// With nothing to sweep, the cleaner walks toward the wizard.
						c.move(state.getDirection(c.getLocation(), wizard.getLocation(), pathWeight));
					}
				}
				
				
				for(Hat hat : state.getMyHats()){
					hat.move(hat.getDirection(state.getMyBase(), pathWeight));
				}
        
    }
}
