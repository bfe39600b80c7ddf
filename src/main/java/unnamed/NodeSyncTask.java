/*
 * Keeps an effect child node in step with the configuration local read from its host. Kind 0 adds
 * or removes the child, and kind 1 is the callback handed to that child.
 */
package unnamed;

public final class NodeSyncTask implements Invokable {

    public final byte kind;

    public final EffectHostNode node;

    public NodeSyncTask(EffectHostNode node, byte kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        EffectHostNode node = this.node;
        switch (kind) {
            case 0:
                EffectConfig config = (EffectConfig) LocalReader.currentValueOf(node, EffectLocals.CONFIGURATION);
                EffectNode current = node.effectNode;
                // With no config, any existing child is undelegated and the reference is cleared.
                // When a config is present and a child already exists, the child is left as it is.
                if (config == null) {
                    if (current != null) {
                        node.undelegate(current);
                    }
                    node.effectNode = null;
                } else if (current == null) {
                    EffectSpec spec = EffectDefaults.SPEC;
                    // The new child gets a kind-1 task on the same host, which reads the config
                    // local and returns the default alpha.
                    EffectNode created = new EffectNode(node.interactions, node.bounded, node.radius, new ColorSource(node), new NodeSyncTask(node, (byte) 1));
                    node.delegate(created);
                    node.effectNode = created;
                }
                return Unit.INSTANCE;
            default:
                EffectConfig latest = (EffectConfig) LocalReader.currentValueOf(node, EffectLocals.CONFIGURATION);
                return AlphaDefaults.DEFAULT;
        }
    }
}
