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

import java.util.ArrayList;

/**
 * Game AI that each turn refreshes its memory of terrain, neutrals and enemy walls, then moves the
 * wizard, blockers, cleaners, scouts and hats in that order.
 */
public class Eldritch implements AI {

	public static WeightComparator pathWeight = new CompetitorWeightComparator();
	//Used for most movement, tries to path around enemy blockers.
	public static WeightComparator pathDodger = new BlockerDodger();
	//Used to bring hats home.
	public static WeightComparator pathStealth = new StealthMode();
	
	private boolean firstTurn = true;
	
	//The hat this wizard MUST protect
	public static int startingHatID;
	//Our team's number
	public static int teamNumber;
	//Having this AI store a copy of the latest state makes it reachable from the priority classes
	public static AIGameState latestState;
	//Lists are checked in order, first entry is highest priority.
	private ArrayList<Priority> adjacentPriorities = new ArrayList<Priority>();
	private ArrayList<StrategicPriority> highPriorityStrategic = new ArrayList<StrategicPriority>();
	private ArrayList<Priority> closeBurstPriorities = new ArrayList<Priority>();
	private ArrayList<Priority> wideBurstPriorities = new ArrayList<Priority>();
	private ArrayList<StrategicPriority> lowPriorityStrategic = new ArrayList<StrategicPriority>();
	//Number of team to siege
	public static int siegeTarget = -1;
	private ArrayList<Node> discoveredLand = new ArrayList<Node>();
	private ArrayList<Node> hiddenLand = new ArrayList<Node>();
	public static ArrayList<NeutralPosition> neutralPositions = new ArrayList<NeutralPosition>();
	public static ArrayList<Node> enemyWallPositions = new ArrayList<Node>();
	private ArrayList<StonemanAssignment> stonemanAssignments = new ArrayList<StonemanAssignment>();
	private ArrayList<Integer> sweptThisTurn = new ArrayList<Integer>();
	private boolean baseUnderAttack = false;
	
	private Priority removeNeutral1;
	private Priority removeNeutral2;
	private Priority removeNeutral3;
	int turnCount = 0;
	public static final int NUMBEROFCLEANERS = 2;
	
	/**
	 * Everything before the move calls updates shared static state, so the priority classes read
	 * this turn's values when the units act.
	 */
	@Override
	public void takeTurn(AIGameState state) {
		latestState = state;
		turnCount++;
		if( firstTurn ) {
			takeFirstTurn(state);
			firstTurn = false;
		}
		// Cleared before any cleaner acts so two cleaners never sweep the same blocker in one
		// turn, while blockers swept on earlier turns can be targeted again.
		sweptThisTurn.clear(); //sweeps are only tracked within a single turn
		// Removing an object that is no longer in the list does nothing, so repeating this every
		// turn after turn 70 is harmless.
		if (turnCount > 70) { //stop chasing neutrals over wide range late in the game
			wideBurstPriorities.remove(removeNeutral1);
			wideBurstPriorities.remove(removeNeutral2);
			wideBurstPriorities.remove(removeNeutral3);
		}
		
		for (Node n : getAllLandNodes()) {
			if (n.isVisible() && !discoveredLand.contains(n)) {
				discoveredLand.add(n);
				hiddenLand.remove(n);
			}
		}
		
		//record positions of neutrals not seen before
		for (Actor act : state.getNeutralActors()) {
			if (act.getLocation() != null) {
				if (!neutralHasBeenSeen(act)) {
					neutralPositions.add(new NeutralPosition(act.getType(), act.getLocation(), act.getID()));
				}
			}
		}
		//remove neutrals which are not in their last known locations.
		ArrayList<NeutralPosition> toRemove = new ArrayList<NeutralPosition>();
		// Only visible nodes are rechecked; a neutral on a hidden node keeps its last known
		// position until that node is seen again.
		for (NeutralPosition np : neutralPositions) {
			if (np.getLocation().isVisible()) {
				boolean found = false;
				for (Actor act : np.getLocation().getActors()) {
					// Team 0 is treated as neutral, so a neutral that has been taken over by a
					// team counts as gone.
					if (act.getID() == np.getID() && act.getTeam() == 0) {
						found = true;
						break;
					}
				}
				if (!found) {
					toRemove.add(np);
				}
			}
		}
		for (NeutralPosition np : toRemove) {
			neutralPositions.remove(np);
		}
		
		//Recording enemy wall positions not yet known.
		for (Node n : getAllLandNodes()) {
			if (n.isVisible()) {
				for (Actor act : n.getActors()) {
					// Type 0 is treated as a Blocker; the cast on the next line depends on that
					// mapping.
					if (act.getType() == 0 && act.getTeam() != teamNumber)
						if (((Blocker)act).isBlocking() && !enemyWallPositions.contains(n)) {
							enemyWallPositions.add(act.getLocation());
						}
				}
			}
		}
		//Removing enemy wall positions known to be inaccurate/changed.
		ArrayList<Node> missingWalls = new ArrayList<Node>();
		// Stale walls are collected first and removed afterwards, because removing while iterating
		// would throw a ConcurrentModificationException.
		for (Node n : enemyWallPositions) {
			if (n.isVisible()) {
				boolean found = false;
				for (Actor act : n.getActors()) {
					if (act.getType() == 0 && act.getTeam() != teamNumber) {
						if (((Blocker)act).isBlocking()) {
							found = true;
							break;
						}
					}
				}
				if (!found) {
					missingWalls.add(n);
				}
			}
		}
		for (Node n : missingWalls) {
			enemyWallPositions.remove(n);
		}
		
		//Determining if base is under attack.
		if (!baseUnderAttack) {
			ArrayList<Node> baseBurst = getNodesWithin(3, latestState.getBase(teamNumber));
			for (Node n : baseBurst) {
				for (Actor act : n.getActors()) {
					if (act.getType() == 4 && act.getTeam() != teamNumber) {
						//Only count enemy wizards whose base path from ours is longer than one node
						if (latestState.getPath(latestState.getMyBase(), latestState.getBase(act.getTeam()), pathDodger).size() > 1) {
							baseUnderAttack = true;
						}
					}
				}
			}
		} else {
			//While under attack, the threat is only re-evaluated when our base is visible.
			if (state.getMyBase().isVisible()) {
				baseUnderAttack = false;
				ArrayList<Node> baseBurst = getNodesWithin(3, latestState.getBase(teamNumber));
				for (Node n : baseBurst) {
					for (Actor act : n.getActors()) {
						if (act.getType() == 4 && act.getTeam() != teamNumber) {
							//Only count enemy wizards whose base path from ours is longer than one node
							if (latestState.getPath(latestState.getMyBase(), latestState.getBase(act.getTeam()), pathDodger).size() > 1) {
								baseUnderAttack = true;
							}
						}
					}
				}
			}
		}
		// Every stoneman is given the same mode each turn, so the base state always overrides
		// whatever the assignment held before.
		if (baseUnderAttack) {
			for (StonemanAssignment s: stonemanAssignments) {
				s.setAttackMode(true);
			}
		} else {
			for (StonemanAssignment s: stonemanAssignments) {
				s.setAttackMode(false);
			}
		}
		//Determining if siege is complete or if the target team is out.
		//disengage must be TRUE to switch targets.
		if (siegeTarget != -1) {
			boolean disengage = true;
			// A base that is out of sight keeps the current target, because the siege cannot be
			// confirmed finished without seeing it.
			if (state.getBase(siegeTarget).isVisible()) {
				for (Actor act : state.getBase(siegeTarget).getActors()) {
					if (act.getType() == 2 && act.getTeam() != teamNumber) {
						disengage = false;
					}
				}
			} else {
				disengage = false;
			}
			
			// With only two players there is no other team to switch to, so the target stays put.
			if (disengage && state.getNumberOfPlayers() > 2) {
				siegeTarget++;
				// Teams are numbered 1 to getNumberOfPlayers(); 0 and our own number are skipped.
				// Example with 3 players as team 2: target 1 moves to 2, is skipped to 3.
				while (siegeTarget == teamNumber || siegeTarget == 0 ||
						siegeTarget > state.getNumberOfPlayers()) {
					siegeTarget++;
					if (siegeTarget > state.getNumberOfPlayers()) {
						siegeTarget = 0;
					}
				}
			}
		}
		// First assignment picks the lowest team number that is not ours: team 1, or team 2 when
		// we are team 1.
		if( siegeTarget == -1) {
			siegeTarget = 0;
			while (siegeTarget == teamNumber || siegeTarget == 0) {
				siegeTarget++;
				if (siegeTarget > state.getNumberOfPlayers()) {
					siegeTarget = 0;
				}
			}
		}
		
		moveWizard(state);
		moveBlockers(state);
		moveCleaners(state);
		moveScouts(state);
		moveHats(state);
	}
	/**
	 * Runs before the rest of the first turn so teamNumber, startingHatID and the priority lists
	 * exist before anything reads them.
	 */
	private void takeFirstTurn(AIGameState state) {
		startingHatID = state.getMyHats().get(0).getID();
		teamNumber = state.getMyTeamNumber();
		//Every land node starts out hidden
		hiddenLand = getAllLandNodes();
		
		//Adding the priorities.
		//From most important to least
		adjacentPriorities.add(new OwnCapturedHat());
		adjacentPriorities.add(new EnemyHat());
		adjacentPriorities.add(new EnemyWizard());
		adjacentPriorities.add(new EnemyBase());
		adjacentPriorities.add(new NeutralHat());
		adjacentPriorities.add(new NeutralBlocker());
		adjacentPriorities.add(new NeutralSweeper());
		adjacentPriorities.add(new NeutralScout());
		adjacentPriorities.add(new DeployedEnemyBlocker());
		adjacentPriorities.add(new EnemyBlocker());
		
		highPriorityStrategic.add(new ReturnToBase());
		highPriorityStrategic.add(new GuardBase());
		
		closeBurstPriorities.add(new OwnCapturedHat());
		closeBurstPriorities.add(new EnemyHat());
		closeBurstPriorities.add(new EnemyWizard());
		closeBurstPriorities.add(new EnemyBase());
		closeBurstPriorities.add(new OwnCapturedHat());
		closeBurstPriorities.add(new NeutralHat());
		closeBurstPriorities.add(new NeutralBlocker());
		closeBurstPriorities.add(new NeutralSweeper());
		closeBurstPriorities.add(new NeutralScout());
		
		wideBurstPriorities.add(new OwnCapturedHat());
		wideBurstPriorities.add(new EnemyHat());
		wideBurstPriorities.add(new EnemyBase());
		wideBurstPriorities.add(new NeutralHat());
		
		removeNeutral1 = new NeutralBlocker();
		removeNeutral2 = new NeutralSweeper();
		removeNeutral3 = new NeutralScout();
		// Kept in fields so the late-game removal in takeTurn can drop exactly these instances
		// from the wide list.
		wideBurstPriorities.add(removeNeutral1);
		wideBurstPriorities.add(removeNeutral2);
		wideBurstPriorities.add(removeNeutral3);
		
		lowPriorityStrategic.add(new AnimateNeutrals());
		//If AnimateNeutrals is not pursued, then SiegeEnemyBase is tried
		lowPriorityStrategic.add(new SiegeEnemyBase());
		lowPriorityStrategic.add(new HuntEnemyBlockers());
	}
	
	/**
	 * Tiers run from adjacent (range 1) to strategic, then range 3, range 6 and low strategy; the
	 * wizard takes the first action any tier finds and skips the rest.
	 */
	private void moveWizard(AIGameState state) {
		Wizard wizard = state.getMyWizard();
		if (runPriorities(wizard, adjacentPriorities, 1)) {
			return;
		}
		if (runStrategicPriorities(wizard, highPriorityStrategic)) {
			return;
		}
		if (runPriorities(wizard, closeBurstPriorities, 3)) {
			return;
		}
		if (runPriorities(wizard, wideBurstPriorities, 6)) {
			return;
		}
		if (runStrategicPriorities(wizard, lowPriorityStrategic)) {
			return;
		}
		wizard.shout("...");
	}
	
	private boolean runStrategicPriorities(Actor actor, ArrayList<StrategicPriority> priorities) {
		for (StrategicPriority sp: priorities) {
			if (sp.priorityExists()) {
				if (sp.shouldPursue(actor)) {
					sp.act(actor);
					return true;
				}
			}
		}
		return false;
	}
	
	//Return whether a valid action was found.
	private boolean runPriorities(Actor actor, ArrayList<Priority> priorities, int range) {
		ArrayList<Node> relevantArea = getNodesWithin(range, actor.getLocation());
		ArrayList<Actor> allActors = new ArrayList<Actor>();
		for (Node n: relevantArea) {
			if (!n.getActors().isEmpty()) {
				allActors.addAll(n.getActors());
			}
		}
		ArrayList<Actor> toRemove = new ArrayList<Actor>();
		for (Actor act : allActors) {
			if (act.getLocation() == null) {
				toRemove.add(act);
			}
		}
		for (Actor act : toRemove) {
			allActors.remove(act);
		}
		
		
		for (Priority p: priorities) {
			for (Actor act : allActors) {
				if (p.priorityExists(act)) {
					if (p.shouldPursue(act, actor)) {
						p.act(act, actor);
						return true;
					}
				}
			}
		}
		return false;
	}
	 
	/**
	 * A path of size 2 means adjacent, so the pursuer stops there and only casts; longer paths
	 * step one move toward the target.
	 */
	public static void wizardFollowCast(Actor pursuer, Actor target) {
		if (latestState.getPath(pursuer.getLocation(), target.getLocation(), pathDodger).size() <= 2) {
			//Cast if possible, otherwise step closer unless already adjacent.
			if (((Wizard)pursuer).canCast(target)) {
				((Wizard)pursuer).castMagic(target);
			} else if (latestState.getPath(pursuer.getLocation(), target.getLocation(), pathDodger).size() != 2) {
				int dir = latestState.getDirection(pursuer.getLocation(), target.getLocation(), pathDodger);
				if (pursuer.canMove(dir)) {
					pursuer.move(dir);
				}
			}
		} else {
			int dir = latestState.getDirection(pursuer.getLocation(), target.getLocation(), pathDodger);
			if (pursuer.canMove(dir)) {
				pursuer.move(dir);
			}
		}
	}
	//Returns a diamond centered on center-node, reaching "area" nodes in every direction.
	public static ArrayList<Node> getNodesWithin(int area, Node center) {
		
		ArrayList<Node> result = new ArrayList<Node>();
		int x = center.getX();
		int y = center.getY();
		
		int itrY; //the Y iteration during actual node retrieval
		
		x = x - area;
		int spread = 0; //how far above and below y the current column reaches
		//Once X reaches the center column, spread switches from increasing
		//to decreasing.
		int spreadIncr = 1;
		// spreadIncr turns -1 only at the centre column, and the loop ends when spread then falls
		// to -1, one column past the right edge of the diamond.
		while (spreadIncr != -1 || spread != -1) { //stops once spread has shrunk below zero
			Node horizontalCenterNode = latestState.getNode(x, y);
			// A column whose row-y node is off the map is skipped entirely, even if some of its
			// other nodes are on it.
			if (horizontalCenterNode != null) {
				int yFinal = y - spread;
				//getting all the nodes of the current column.
				for (itrY = y + spread; itrY != yFinal-1; itrY--) {
					Node recvNode = latestState.getNode(x, itrY);
					if (recvNode != null) {
						result.add(recvNode);
					}
				}
			}
			
			if (x == center.getX()) {
				spreadIncr = -1;
			}
			spread += spreadIncr;
			x++;
		}
		return result;
	}
	/**
	 * Assumes getNode never returns null inside the width by height grid.
	 */
	public ArrayList<Node> getAllLandNodes() {
		ArrayList<Node> result = new ArrayList<Node>();
		for (int x = 0; x < latestState.getWidth(); x++) {
			for (int y = 0; y < latestState.getHeight(); y++) {
				Node n = latestState.getNode(x, y);
				if (!n.isNaturalWall()) {
					result.add(n);
				}
			}
		}
		return result;
	}
	private boolean neutralHasBeenSeen(Actor a) {
		for (NeutralPosition np : neutralPositions) {
			if (np.getID() == a.getID()) {
				return true;
			}
		}
		return false;
	}
	public static boolean checkNodeForStoredEnemyWalls(Node n) {
		if (enemyWallPositions.contains(n)) {
			return true;
		} else {
			return false;
		}
	}
	//Returns the node closest to the given node.
	public static Node getClosestNode(Node from, ArrayList<Node> nodes) {
		// 9999 is a sentinel; a null result means the list was empty or every distance was at
		// least 9999.
		int smallest = 9999;
		Node result = null;
		for (Node n: nodes) {
			int dist = getDistance(from, n);
			if (dist < smallest) {
				result = n;
				smallest = dist;
			}
		}
		return result;
	}
	public static <T extends Actor> T getClosestActor(Node from, ArrayList<T> actors) {
		int smallest = 9999;
		T result = null;
		for (T actor: actors) {
			int dist = getDistance(from, actor.getLocation());
			if (dist < smallest) {
				result = actor;
				smallest = dist;
			}
		}
		return result;
	}
	private void moveBlockers(AIGameState state) {
		// An assignment is made once per blocker ID: a blocker first seen on a key spot guards
		// that node for good, and any other becomes an offensive blocker with a null location.
		for(Blocker blocker:state.getMyBlockers()) {
			StonemanAssignment assign = stonemanLookup(blocker);
			//If there is no stoneman Assignment yet, we must create one.
			if (assign == null) {
				if (checkKeySpot(blocker.getLocation())) {
					stonemanAssignments.add(new StonemanAssignment(
						blocker.getID(), blocker.getLocation()));
				} else {
					stonemanAssignments.add(new StonemanAssignment(
						blocker.getID(), null));
				}
				assign = stonemanLookup(blocker);
			}
			//If the assignment is structural, move to the assigned location.
			if (assign.getLocation() != null) {
				// A blocker must unblock before it can move, so leaving costs one turn before
				// travelling starts.
				if (!blocker.getLocation().equals(assign.getLocation())) {
					if (blocker.isBlocking()) {
						blocker.unBlock();
					} else {
						blocker.move(state.getPath(blocker.getLocation(), assign.getLocation(), pathDodger));
					}
				} else {
					//Unblock if friendly units are next to or on this blocker's node
					boolean unblock = false;
					// Directions 0 to 3 are the four neighbours; friendly non-blockers, or
					// friendly offensive blockers, nearby make the blocker open up so it does not
					// wall in its own side.
					for (int dir = 0; dir < 4; dir++) {
						Node neighbor = blocker.getLocation().getNearby(dir);
						if (neighbor != null) {
							for (Actor actor : neighbor.getActors()) {
								if (actor.getTeam() == state.getMyTeamNumber()) {
									if (actor.getType() != 0) {
										blocker.unBlock();
										unblock = true;
									} else if (actor.getType() == 0) {
										if (stonemanLookup((Blocker)actor) != null) {
											if (stonemanLookup((Blocker)actor).n == null) {
												blocker.unBlock();
												unblock = true;
											}
										}
									}
								}
							}
						}
					}
					for (Actor occupant : blocker.getLocation().getActors()) {
						// The blocker itself is on its own node and must not count as a friendly
						// occupant.
						if (occupant.equals(blocker)) {
							
						} else if (occupant.getTeam() == state.getMyTeamNumber()) {
							blocker.unBlock();
							unblock = true;
						}
					}
					if (!unblock) {
						blocker.block();
					}
				}
			} else { //offensive stoneman assignment
				if (blocker.isBlocking()) {
					blocker.unBlock();
				} else {
					// Blocking on a wizard's node is the attack; otherwise it walks toward the
					// nearest enemy wizard and remembers where it was seen.
					Wizard targetWizard = getClosestActor(blocker.getLocation(), state.getEnemyWizards());
					if (targetWizard != null) {
						if (targetWizard.getLocation().equals(blocker.getLocation())) {
							blocker.block();
						} else {
							blocker.move(state.getPath(blocker, targetWizard.getLocation(), pathDodger));
							assign.setLastKnownAttack(targetWizard.getLocation());
						}
					} else {
						if (assign.getLastKnownAttack() != null) {
							blocker.move(state.getPath(blocker, assign.getLastKnownAttack(), pathDodger));
						}
					}
				}
			}
		}
	}
	private void moveCleaners(AIGameState state) {
		//Cleaners sweep nearby enemy walls, otherwise they stay close to the Wizard.
		for(Cleaner c:state.getMyCleaners()) {
			ArrayList<Node> shortBurst = getNodesWithin(2, c.getLocation());
			Blocker sweepTarget = null;
			ArrayList<Blocker> potentialTargets = new ArrayList<Blocker>();
			// Beyond a Manhattan distance of 6 the cleaner ignores walls and only follows the
			// wizard.
			if (getDistance(c.getLocation(), state.getMyWizard().getLocation()) > 6) {
				//Catch up with the wizard when too far away.
				c.move(state.getDirection(c.getLocation(), latestState.getMyWizard().getLocation(), pathDodger));
			} else {
				for (Node n : shortBurst) {
					for (Actor act : n.getActors()) {
						if (act.getTeam() != teamNumber && act.getType() == 0) {
							if (((Blocker) act).isBlocking()) {
								if (!sweptThisTurn.contains(act.getID())) {
									potentialTargets.add((Blocker) act);
								}
							}
						}
					}
				}
				if (!potentialTargets.isEmpty()) {
					sweepTarget = getClosestActor(c.getLocation(), potentialTargets);
					// Sweeping needs the target within one step; farther targets are approached
					// first.
					if(getDistance(c.getLocation(), sweepTarget.getLocation()) <= 1) {
						c.sweep(sweepTarget);
						sweptThisTurn.add(sweepTarget.getID());
					} else {
						c.move(state.getDirection(c.getLocation(), sweepTarget.getLocation(), pathDodger));
					}
				} else {
					c.move(state.getDirection(c.getLocation(), latestState.getMyWizard().getLocation(), pathDodger));
				}
			}
		}
	}
	
	private void moveScouts(AIGameState state) {
		for(Scout torch:state.getMyScouts()) {
				//drop unreachable hidden nodes until one has a path
				boolean pathExists = false;
				// Each unreachable hidden node is removed for good, so the loop either moves the
				// scout or empties the list and falls into the base-visiting branch, which breaks
				// out.
				while (!pathExists) {
					if (hiddenLand.isEmpty() == false) {
						Node closestHiddenNode = getClosestNode(torch.getLocation(), hiddenLand);
						ArrayList<Node> path = state.getPath(torch, closestHiddenNode, pathDodger);
						if (path != null) {
							torch.doubleMove(path);
							pathExists = true;
						} else {
							hiddenLand.remove(closestHiddenNode);
						}
					} else {
						boolean closeEnough = false;
						// Once all land is explored, a scout within 5 of any base heads to it;
						// otherwise it goes to an unseen base, or back to the wizard.
						for (Node n : getAllBases()) {
							if (getDistance(torch.getLocation(), n) <= 5) {
								closeEnough = true;
								torch.doubleMove(state.getPath(torch, n, pathDodger));
								break;
							}
						}
						if (!closeEnough) {
							boolean found = false;
							for (Node n: getAllBases()) {
								if (!n.isVisible()) {
									found = true;
									torch.doubleMove(state.getPath(torch, n, pathDodger));
									break;
								}
							}
							if (!found) {
								torch.doubleMove(state.getPath(torch, state.getMyWizard().getLocation(), pathDodger));
							}
						}
						break;				
					}
						
				}
		}		
	}
	private void moveHats(AIGameState state) {
				
		for (Hat hat : state.getMyHats()) {
			
			boolean immediateDanger = false;
			Actor offendingWizard = null;
			for (Node n2 : getNodesWithin(1, hat.getLocation())) {
				for (Actor act : n2.getActors()) {
					if (act.getType() == 4 && act.getTeam() != teamNumber) {
						//An enemy around a hat must be respected.
						if (state.getPlayerMana(act.getTeam()) > 30) {
							immediateDanger = true;
							offendingWizard = act;
							break;
						}
					}
				}
			}
			if (!immediateDanger) {
				hat.move(hat.getDirection(state.getMyBase(), pathStealth));
			} else {
				// Flees directly away from the wizard; an unknown direction maps to -1.
				hat.move(getOppositeDirection(state.getDirection(hat, offendingWizard.getLocation(), pathWeight)));
			}
		}
	}
	
	/**
	 * Directions 0-3 pair up as opposites 0/2 and 1/3; anything else yields -1.
	 */
	private int getOppositeDirection(int dir) {
		switch (dir) {
			case 0:
				return 2;
			case 1:
				return 3;
			case 2:
				return 0;
			case 3:
				return 1;
			default:
				return -1;
		}
	}
	static int getDistance(Node n1, Node n2) { //Manhattan distance
		int result = Math.abs(n1.getX() - n2.getX());
		result += Math.abs(n1.getY() - n2.getY());
		return result;
	}
	//Returns the last known location of a neutral of the given type, or null if none is known
	public static Node getPositionOfTypeFromNeutrals(int type) {
		// Returns the first stored match in the order neutrals were first seen, not the closest
		// one.
		for (NeutralPosition np : neutralPositions) {
			if (np.getType() == type) {
				return np.getLocation();
			}
		}
		return null;
	}
	
	private ArrayList<Node> getAllBases() {
		ArrayList<Node> result = new ArrayList<Node>();
		for (int i = 1; i <= latestState.getNumberOfPlayers(); i++) {
			result.add(latestState.getBase(i));
		}
		return result;
	}
	
	private StonemanAssignment stonemanLookup(Blocker blocker) {
		for (StonemanAssignment assignment : stonemanAssignments) {
			if (assignment.ID == blocker.getID()) {
				return assignment;
			}
		}
		return null;
	}
	//Checks whether the node is a key spot, i.e. its ring of eight neighbours
	//contains at least two separate blocked chunks.
	//False is good, trues are bad
	private boolean checkKeySpot(Node n) {
		int[] actual = new int[8];
		Node checkNode;
		//First layer begins at top-left.
		checkNode = latestState.getNode(n.getX() - 1, n.getY() - 1);
		if (checkNode != null && !checkNode.isNaturalWall() && !containsNeutralOrDeployedBlocker(checkNode)) {
			actual[0] = 0;	
		} else {
			actual[0] = 1;
		}
		checkNode = latestState.getNode(n.getX(), n.getY() - 1);
		if (checkNode != null && !checkNode.isNaturalWall() && !containsNeutralOrDeployedBlocker(checkNode)) {
			actual[1] = 0;	
		} else {
			actual[1] = 1;
		}
		checkNode = latestState.getNode(n.getX() + 1, n.getY() - 1);
		if (checkNode != null && !checkNode.isNaturalWall() && !containsNeutralOrDeployedBlocker(checkNode)) {
			actual[2] = 0;	
		} else {
			actual[2] = 1;
		}
		
		//Second list of two
		checkNode = latestState.getNode(n.getX() - 1, n.getY());
		if (checkNode != null && !checkNode.isNaturalWall() && !containsNeutralOrDeployedBlocker(checkNode)) {
			actual[3] = 0;	
		} else {
			actual[3] = 1;
		}
		checkNode = latestState.getNode(n.getX() + 1, n.getY());
		if (checkNode != null && !checkNode.isNaturalWall() && !containsNeutralOrDeployedBlocker(checkNode)) {
			actual[4] = 0;	
		} else {
			actual[4] = 1;
		}
		
		//Final layer begins at bottom-left.
		checkNode = latestState.getNode(n.getX() - 1, n.getY() + 1);
		if (checkNode != null && !checkNode.isNaturalWall() && !containsNeutralOrDeployedBlocker(checkNode)) {
			actual[5] = 0;	
		} else {
			actual[5] = 1;
		}
		checkNode = latestState.getNode(n.getX(), n.getY() + 1);
		if (checkNode != null && !checkNode.isNaturalWall() && !containsNeutralOrDeployedBlocker(checkNode)) {
			actual[6] = 0;	
		} else {
			actual[6] = 1;
		}
		checkNode = latestState.getNode(n.getX() + 1, n.getY() + 1);
		if (checkNode != null && !checkNode.isNaturalWall() && !containsNeutralOrDeployedBlocker(checkNode)) {
			actual[7] = 0;	
		} else {
			actual[7] = 1;
		}
		//walk the neighbours clockwise starting at top-left
		int[] seq = {0, 1, 2, 4, 7, 6, 5, 3};
		int confirmedChunks = 0;
		boolean chunkStarted = false;
		boolean edgePos = false; //trues are 			1, 3, 4, 6
		int pos = 0;
		int cur;
		while (pos < 8) {
			cur = actual[seq[pos]];
			if (!chunkStarted && cur == 1) chunkStarted = true;
			else if (chunkStarted && cur == 0 && edgePos) {
				confirmedChunks++;
				chunkStarted = false; //make room for another chunk to be encountered
			}
			pos++;
			edgePos = !edgePos;
		}
		// A run still open at the end wraps round to the start and is counted only if the top-left
		// corner is open.
		if (chunkStarted && actual[0] == 0) {
			confirmedChunks++;
		}
		if (confirmedChunks >= 2) {
			return true;
		} else {
			return false;
		}
	}
	
	private boolean containsNeutralOrDeployedBlocker(Node n) {
		for (Actor a : n.getActors()) {
			if (a.getType() == 0) {
				return true;
			}
		}
		return false;
	}
	
}
