/*
 * Strategic priority that is active while any enemy blocker is known; a type-4 actor with more
 * than 150 mana moves along a pathDodger path toward the closest Eldritch.enemyWallPositions node.
 */
import bonzai.api.Actor;
import bonzai.api.Node;

class HuntEnemyBlockers implements StrategicPriority{

    public boolean priorityExists() {
        if (Eldritch.latestState.getEnemyBlockers().isEmpty()) return false;
        else return true;
    }

    public boolean shouldPursue(Actor in) {
        // Strictly greater than, so exactly 150 mana declines.
        if (in.getType() == 4 && Eldritch.latestState.getMyMana() > 150) {
            return true;
        }
        else return false;
    }

    public void act(Actor in) {
        if (in.getType() == 4) {
            //find the closest enemy wall position
            Node target = Eldritch.getClosestNode(in.getLocation(), Eldritch.enemyWallPositions);
            //move towards target
            in.move(Eldritch.latestState.getPath(in, target, Eldritch.pathDodger));
        }
    }
}
