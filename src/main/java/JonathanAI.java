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

public class JonathanAI implements AI {
    private int turn = 0;
    WeightComparator pathWeight = new CompetitorWeightComparator();

    /**
     * The order of the move calls matters: the wizard acts first, so its position shapes the later
     * unit moves.
     */
    public void takeTurn(AIGameState state) {
        turn++;

        for (Actor a : state.getMyActors()) {
            // Shouts only during turns 1 to 4, since turn is incremented before this check.
            if (turn < 5) {
                a.shout("Go Team!");
            }
        }
        moveWizard(state);
        moveBlockers(state);
        moveCleaners(state);
        moveScouts(state);
        moveHats(state);
    }

    private void moveWizard(AIGameState state) {
        // Move toward the next team's base
        Wizard wizard = state.getMyWizard();
        Node base = state.getBase(state.getMyTeamNumber() + 1);
        if (base == null) base = state.getBase(1);

        int moveDir = wizard.getDirection(base, pathWeight);
        wizard.move(moveDir);

        // Enemy in range and mana, attack
        for (Actor e : state.getEnemyActors()) {
            // Attacks only with more than 200 mana; each adjacent enemy can be hit in turn while
            // the mana lasts.
            if (wizard.isAdjacent(e) && state.getMyMana() > 200) wizard.castMagic(e);
        }

        // Then neutral, again if mana
        for (Actor n : state.getNeutralActors()) {
            //Move toward the neutral actor
            moveDir = wizard.getDirection(n.getLocation(), pathWeight);
            if(wizard.canMove(moveDir)) {
                wizard.move(moveDir);
            }
            // The bar for neutrals is lower, more than 50 mana.
            if (wizard.isAdjacent(n) && state.getMyMana() > 50) wizard.castMagic(n);
        }

        // Finally enemy hats
        for (Actor e : state.getEnemyHats()) {
            moveDir = wizard.getDirection(e.getLocation(), pathWeight);
            if(wizard.canMove(moveDir)) {
                wizard.move(moveDir);
            }
            // Casts at an adjacent enemy hat without any mana check.
            if (wizard.isAdjacent(e)) {
                wizard.castMagic(e);
            }
        }
    }

    private void moveBlockers(AIGameState state) {
        for (Blocker blocker : state.getMyBlockers()) {
            // Block when possible
            blocker.block();
            // Check if wizard is adjacent
            for (int dir = 0; dir < 4; dir++) {
                Node neighbor = blocker.getLocation().getNearby(dir);
                if (neighbor != null) {
                    for (Actor actor : neighbor.getActors()) {
                        if (actor instanceof Wizard && actor.getTeam() == state.getMyTeamNumber()) {
                            // Unblock so friendly wizard can move
                            blocker.unBlock();
                        }
                    }
                }
            }
        }
    }

    private void moveCleaners(AIGameState state) {
        // Clean blockers
        //Move toward enemy blocker when not adjacent.
        for (Cleaner cleaner : state.getMyCleaners()) {
            // A random first step in one of the 4 directions, taken before the blocker search.
            cleaner.move((int)(Math.random() * 4));
            //Loop through list of enemyBlockers
            for(Blocker e : state.getEnemyBlockers())
            {
                //if enemy blocking blocker is not adjacent
                if(e.isBlocking() && !cleaner.isAdjacent(e)) {
                    //Move toward blocking enemyBlocker
                    cleaner.move(cleaner.getDirection(e.getLocation(), pathWeight));
                    break;
                }
                else if(cleaner.isAdjacent(e)) {
                    cleaner.sweep(e);
                    break;
                }
            }
        }
    }

    private void moveScouts(AIGameState state) {
        // Scout should scout out other team bases

        int scoutBase = 0;
        int moveDir=0;
        for (Scout scout : state.getMyScouts()) {
            //Loop through each base
            for(int team=1 + (scoutBase % state.getNumberOfPlayers());team<=state.getNumberOfPlayers();team++) {
                //if base isn't visible move toward it
                if(state.getBase(team).isVisible()==false) {
                    moveDir = scout.getDirection(state.getBase(team), pathWeight);
                    //if the node we want to go to can be moved to move toward it
                    if(scout.canMove(moveDir)){
                        scout.move(moveDir);
                    }
                    //if there is a node in that direction, find the way to the base from it
                    if(scout.getLocation().getNearby(moveDir)!=null){
                        // Plans a second step from the neighbouring node so the scout can try two
                        // moves this turn.
                        moveDir = state.getDirection(scout.getLocation().getNearby(moveDir), state.getBase(team), pathWeight);
                    }
                    //if the node we want to go to can be moved to.
                    if(scout.canMove(moveDir)){
                        scout.move(moveDir);
                    }
                }
            }
            scoutBase++;
        }
    }

    private void moveHats(AIGameState state) {
        for (Hat hat : state.getMyHats()) {
            hat.move(hat.getDirection(state.getMyBase(), pathWeight));

        }
    }

}
