/*
 * Per-target rule: priorityExists filters target a, shouldPursue gates acting actor in, and act
 * carries it out.
 */
import bonzai.api.Actor;

interface Priority{
    public boolean priorityExists(Actor a);
    public boolean shouldPursue(Actor a, Actor in);
    public void act(Actor a, Actor in);
}
