/*
 * Captures every argument of one ex.a call and replays that call when invoked with a composer. The
 * Integer argument is unboxed but not used. Instead, the stored changedBits, with bit 0 set and
 * passed through uw.S, becomes the changed value.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableCallWrapper implements hh0 {

    public final j61 style;
    public final hh0 header;
    public final hh0 body;
    public final hh0 footer;
    public final hh0 trailing;
    public final byte flags;
    public final long fromValue;
    public final long toValue;
    public final tm2 shape;
    public final ih0 content;
    public final int changedBits;
    public final short defaultBits;

    public ComposableCallWrapper(j61 style, hh0 header, hh0 body, hh0 footer, hh0 trailing, int flags, long fromValue, long toValue, tm2 shape, ih0 content, int changedBits, int defaultBits) {
        this.style = style;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.trailing = trailing;
        // Narrowing keeps only the low 8 bits, so 300 is stored as 44; defaultBits likewise keeps
        // its low 16 bits.
        this.flags = (byte) flags;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.shape = shape;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = (short) defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pt composer = (pt) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0 before uw.S runs; for example, 6 becomes 7.
        int updatedChanged = uw.S(this.changedBits | 1);
        ex.a(this.style, this.header, this.body, this.footer, this.trailing, this.flags, this.fromValue, this.toValue, this.shape, this.content, composer, updatedChanged, this.defaultBits);
        return Unit.INSTANCE;
    }
}
