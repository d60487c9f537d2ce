// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

/**
 * The cost of stepping onto a node, used to find least-cost paths.
 */
public interface WeightComparator {
	public double compare(Node n);
}
