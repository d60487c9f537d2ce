/*
 * Holds a type, node and ID set by the constructor and returned unchanged by the getters; the
 * fields stay package-visible.
 */
import bonzai.api.Node;

class NeutralPosition {
    int type;
    int ID;
    Node node;

    public NeutralPosition(int neutralType, Node neutralNode, int neutralId) {
        type = neutralType;
        node = neutralNode;
        ID = neutralId;
    }

    public Node getLocation() {
        return node;
    }

    public int getType() {
        return type;
    }

    public int getID() {
        return ID;
    }
}
