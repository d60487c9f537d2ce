import bonzai.api.Actor;
import bonzai.api.Node;

//Head for a remembered neutral, even one out of sight, to bring it over to our team.
class AnimateNeutrals implements StrategicPriority{

    public boolean priorityExists() {
        // This is true while any neutral is remembered, even when target() finds none, for example
        // below 50 mana with no hat remembered; shouldPursue covers that case.
        if (Eldritch.neutralPositions.isEmpty()) return false;
        else return true;
    }

    public boolean shouldPursue(Actor in) {
        // Only wizards (type 4) pursue. A null target is refused here so that act always has a
        // node to head for.
        if (in.getType() == 4 && target() != null) {
            return true;
        }
        else return false;
    }

    /**
     * Moves along the full path to the remembered neutral, weighted by pathDodger.
     */
    public void act(Actor in) {
        if (in.getType() == 4) {
            in.move(Eldritch.latestState.getPath(in, target(), Eldritch.pathDodger));
        }
    }

    /**
     * The neutral worth going to, in the order and with the mana bars of the neutral priorities:
     * hat, blocker, sweeper while we have fewer than NUMBEROFCLEANERS cleaners, scout.
     */
    private Node target() {
        // Hats (type 2) are sought at any mana; every other type is sought only at 50 mana or
        // more.
        boolean mana = Eldritch.latestState.getMyMana() >= 50;
        Node n = Eldritch.getPositionOfTypeFromNeutrals(2);
        if (n == null && mana) n = Eldritch.getPositionOfTypeFromNeutrals(0);
        if (n == null && mana && Eldritch.latestState.getMyCleaners().size() < Eldritch.NUMBEROFCLEANERS) {
            n = Eldritch.getPositionOfTypeFromNeutrals(1);
        }
        if (n == null && mana) n = Eldritch.getPositionOfTypeFromNeutrals(3);
        return n;
    }
}
