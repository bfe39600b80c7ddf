/*
 * An st0 node that attaches itself to the given parent through P and then fixes isRoot once, at
 * construction. It reads its own state at offset st0.e with a volatile Unsafe load and, if that
 * state is a zo, takes the node from k(). It then moves from node to node the same way and sets
 * isRoot true at the first node whose J() is true. J() reports that flag, and K() is fixed at
 * true.
 */
package unnamed;

import sun.misc.Unsafe;

public class ParentLinkedNode extends st0 {
    public final boolean isRoot;

    public ParentLinkedNode(lt0 parent) {
        super(true);
        P(parent);
        Unsafe unsafe = wf.a;
        long offset = st0.e;
        yo state = (yo) unsafe.getObjectVolatile(this, offset);
        ot0 handle = state instanceof zo ? (zo) state : null;
        if (handle != null) {
            st0 node = handle.k();
            // Walk up the parent chain until a node answers J() or the chain ends
            while (true) {
                if (node.J()) {
                    this.isRoot = true;
                    return;
                }
                yo nodeState = (yo) wf.a.getObjectVolatile(node, offset);
                ot0 nodeHandle = nodeState instanceof zo ? (zo) nodeState : null;
                if (nodeHandle == null) {
                    break;
                }
                node = nodeHandle.k();
            }
        }
        // Reached when this node's own state is not a zo, or when the walk meets a non-zo state
        // before any J() is true.
        this.isRoot = false;
    }

    @Override
    public final boolean J() {
        return this.isRoot;
    }

    @Override
    public final boolean K() {
        return true;
    }
}
