/*
 * Zero-argument factory whose kind byte selects what it builds from source. Kind 0 reads the long
 * range from an f22's i field and wraps a51.I(z70.b.b(0.0f), start, end) in fq. Any other kind
 * builds a u71 map holding each ou0 item of an ei0's list under a key derived from that item.
 */
package unnamed;

import java.util.ArrayList;

public final class ValueFactory implements sg0 {
    public final byte kind;
    public final Object source;

    public ValueFactory(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.sg0
    public final Object invoke() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                kf2 range = ((f22) source).i;
                long start = range.a;
                long end = range.b;
                long value = a51.I(z70.b.b(0.0f), start, end);
                return new fq(value);
            default:
                ArrayList items = ((ei0) source).a;
                int size = items.size();
                // x81 is created with the item count as its size argument.
                x81 keyMap = new x81(size);
                int size2 = items.size();
                // Iterates by index over a size read once before the loop.
                for (int i = 0; i < size2; i++) {
                    ou0 item = (ou0) items.get(i);
                    Object extra = item.b;
                    int index = item.a;
                    // Items with extra data are keyed by the (index, extra) pair, others by the index alone
                    u71.a(keyMap, extra != null ? new tt0(Integer.valueOf(index), item.b) : Integer.valueOf(index), item);
                }
                return new u71(keyMap);
        }
    }
}
