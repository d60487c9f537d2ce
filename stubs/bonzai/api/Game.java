// Stand-in for the game engine (the host): reads a map, creates one AI per team, calls each
// team's takeTurn every turn and prints what took effect. No scoring and no win.
package bonzai.api;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Usage: java -cp target/classes bonzai.api.Game MAP TURNS AI1 AI2 ...
 * Map: grid lines ('#' natural wall, '.' land, a digit 1-9 that team's base), a blank line, then
 * lines "mana TEAM AMOUNT" and "TYPE TEAM X Y" (TYPE Wizard, Hat, Blocker, Cleaner or Scout).
 */
public class Game {
	final int players, width, height;
	final Node[] nodes;
	final Node[] bases = new Node[10];
	final int[] mana = new int[10];
	final ArrayList<Actor> actors = new ArrayList<Actor>();
	int current, turn = 1;

	public Game(List<String> lines, int players) {
		this.players = players;
		int w = 0, h = 0;
		while (h < lines.size() && !lines.get(h).isBlank()) {
			w = Math.max(w, lines.get(h).length());
			h++;
		}
		width = w;
		height = h;
		nodes = new Node[w * h];
		for (int y = 0; y < h; y++) {
			String row = lines.get(y);
			for (int x = 0; x < w; x++) {
				char c = x < row.length() ? row.charAt(x) : '#';
				nodes[y * w + x] = new Node(this, x, y, c == '#');
				if (Character.isDigit(c)) {
					bases[c - '0'] = nodes[y * w + x];
				}
			}
		}
		for (String line : lines.subList(h, lines.size())) {
			String[] f = line.trim().split("\\s+");
			if (f[0].equals("mana")) {
				mana[Integer.parseInt(f[1])] = Integer.parseInt(f[2]);
			} else if (!f[0].isEmpty()) {
				int id = actors.size() + 1, team = Integer.parseInt(f[1]);
				Node at = node(Integer.parseInt(f[2]), Integer.parseInt(f[3]));
				switch (f[0]) {
					case "Blocker": actors.add(new Blocker(this, id, team, at)); break;
					case "Cleaner": actors.add(new Cleaner(this, id, team, at)); break;
					case "Hat": actors.add(new Hat(this, id, team, at)); break;
					case "Scout": actors.add(new Scout(this, id, team, at)); break;
					case "Wizard": actors.add(new Wizard(this, id, team, at)); break;
					default: throw new IllegalArgumentException("unknown map line: " + line);
				}
			}
		}
	}

	public static AI create(String className) throws ReflectiveOperationException {
		return (AI) Class.forName(className).getDeclaredConstructor().newInstance();
	}

	/**
	 * Starts the team's turn: the nodes within 3 steps of its actors (6 for its scouts) become the
	 * visible ones, and every actor may act again.
	 */
	public AIGameState state(int team) {
		current = team;
		for (Node n : nodes) {
			n.visible = false;
			for (Actor a : actors) {
				if (a.team == team && distance(n, a.location) <= (a instanceof Scout ? 6 : 3)) {
					n.visible = true;
				}
			}
		}
		for (Actor a : actors) {
			a.acted = false;
		}
		return new AIGameState(this, team);
	}

	//One team's turn; a stun lasts through the stunned team's next turn.
	public void play(int team, AI ai) {
		try {
			ai.takeTurn(state(team));
		} catch (Exception e) {
			System.out.println("team " + team + ": " + e);
		}
		for (Actor a : actors) {
			if (a.team == team) {
				a.stunned = false;
			}
		}
	}

	Node node(int x, int y) {
		return x < 0 || y < 0 || x >= width || y >= height ? null : nodes[y * width + x];
	}

	static int distance(Node a, Node b) {
		return Math.abs(a.x - b.x) + Math.abs(a.y - b.y);
	}

	void log(Actor a, String what) {
		System.out.println("turn " + turn + " team " + current + " " + a + " " + what);
	}

	/**
	 * Least total cost over the nodes that are not natural walls, each node entered costing
	 * w.compare(node), fewer steps first among equal costs. Holds both ends; null when an end is
	 * null or no path exists.
	 */
	ArrayList<Node> path(Node from, Node to, WeightComparator w) {
		if (from == null || to == null) {
			return null;
		}
		int count = nodes.length;
		double[] cost = new double[count];
		int[] steps = new int[count], previous = new int[count];
		boolean[] done = new boolean[count];
		Arrays.fill(cost, Double.MAX_VALUE);
		cost[from.y * width + from.x] = 0;
		previous[from.y * width + from.x] = -1;
		while (true) {
			int best = -1;
			for (int i = 0; i < count; i++) {
				if (!done[i] && !nodes[i].wall && cost[i] < Double.MAX_VALUE && (best < 0 || cost[i] < cost[best]
						|| cost[i] == cost[best] && steps[i] < steps[best])) {
					best = i;
				}
			}
			if (best < 0) {
				return null;
			}
			if (nodes[best] == to) {
				break;
			}
			done[best] = true;
			for (int dir = 0; dir < 4; dir++) {
				Node next = nodes[best].getNearby(dir);
				if (next != null && !next.wall && !done[next.y * width + next.x]) {
					int i = next.y * width + next.x;
					double c = cost[best] + w.compare(next);
					if (c < cost[i] || c == cost[i] && steps[best] + 1 < steps[i]) {
						cost[i] = c;
						steps[i] = steps[best] + 1;
						previous[i] = best;
					}
				}
			}
		}
		ArrayList<Node> result = new ArrayList<Node>();
		for (int i = to.y * width + to.x; i >= 0; i = previous[i]) {
			result.add(0, nodes[i]);
		}
		return result;
	}

	//The first step of the path, or -1 when there is none.
	int direction(Node from, Node to, WeightComparator w) {
		ArrayList<Node> p = path(from, to, w);
		return p == null || p.size() < 2 ? -1 : from.directionTo(p.get(1));
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.out.println("usage: java -cp target/classes bonzai.api.Game MAP TURNS AI1 AI2 ...");
			return;
		}
		Game game = new Game(Files.readAllLines(Paths.get(args[0])), args.length - 2);
		AI[] ais = new AI[game.players + 1];
		for (int team = 1; team <= game.players; team++) {
			ais[team] = create(args[team + 1]);
		}
		for (int turns = Integer.parseInt(args[1]); game.turn <= turns; game.turn++) {
			for (int team = 1; team <= game.players; team++) {
				game.play(team, ais[team]);
			}
		}
		for (int team = 1; team <= game.players; team++) {
			int[] counts = new int[5];
			for (Actor a : game.actors) {
				if (a.team == team) {
					counts[a.type]++;
				}
			}
			String line = "team " + team + " " + args[team + 1] + ": mana " + game.mana[team];
			for (int type = 0; type < 5; type++) {
				line += ", " + Actor.TYPES[type] + " " + counts[type];
			}
			System.out.println(line);
		}
	}
}
