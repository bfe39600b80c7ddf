/*
 * An i61 node holding a mutable value; H ignores its arguments and returns the node itself.
 */
package unnamed;

public final class ValueNode extends i61 implements yh1 {
    public Object value;

    @Override
    public final Object H(h30 scope, Object obj) {
        return this;
    }
}
