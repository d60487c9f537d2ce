// Stand-in for the game engine's API (bonzai.api): only what the AIs and the runner call.
package bonzai.api;

/**
 * One team's player: the host creates one per team and calls takeTurn once each turn.
 */
public interface AI {
	public void takeTurn(AIGameState state);
}
