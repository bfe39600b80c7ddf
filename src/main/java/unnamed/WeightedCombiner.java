/*
 * Two-argument callback that passes an ik1 scope, the stored xk0 items and a float to pw.N and
 * returns the boxed float result. Kind 0 passes false as the second argument, and any other kind
 * passes true.
 */
package unnamed;

public final class WeightedCombiner implements hh0 {
    public final byte kind;
    public final xk0[] items;

    public WeightedCombiner(xk0[] items, byte b) {
        this.kind = b;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        xk0[] items = this.items;
        ik1 scope = (ik1) obj;
        // Unboxing throws NullPointerException if obj2 is null and ClassCastException if it is not
        // a Float.
        float floatValue = (Float) obj2;
        switch (b) {
            case 0:
                return Float.valueOf(pw.N(scope, false, items, floatValue));
            default:
                return Float.valueOf(pw.N(scope, true, items, floatValue));
        }
    }
}
