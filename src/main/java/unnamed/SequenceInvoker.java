/*
 * Passes the same value to first and then to second, and returns Unit. Both kind values run the
 * same code, so the kind byte does not change behaviour; if first throws, second is not called.
 */
package unnamed;

import kotlin.Unit;

public final class SequenceInvoker implements dh0 {
    public final byte kind;
    public final dh0 first;
    public final dh0 second;

    public SequenceInvoker(dh0 first, dh0 second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.dh0
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        dh0 second = this.second;
        dh0 first = this.first;
        switch (kind) {
            case 0:
                first.invoke(value);
                second.invoke(value);
                return unit;
            default:
                first.invoke(value);
                second.invoke(value);
                return unit;
        }
    }
}
