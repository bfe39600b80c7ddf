/*
 * Forwards each invoked value to a ta2 sink, with the kind byte choosing how. Kind 0 passes the a
 * field of a uc1 value together with qb1.p to the sink's a method. Any other kind converts an rl1
 * through zv.S and hands it to the sink's e method, then calls a on that rl1; every branch returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ChannelConsumer implements dh0 {
    public final byte kind;
    public final ta2 sink;

    public ChannelConsumer(ta2 sink, byte kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override // unnamed.dh0
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.sink.a(((uc1) value).a, qb1.p);
                return unit;
            case 1:
                rl1 result = (rl1) value;
                this.sink.e(zv.S(result, false));
                // a is called only after the sink's e has received the converted value.
                result.a();
                return unit;
            default:
                rl1 result2 = (rl1) value;
                this.sink.e(zv.S(result2, false));
                result2.a();
                return unit;
        }
    }
}
