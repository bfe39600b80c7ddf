/*
 * Two-argument callback that calls host.b with the stored content, the composer and uw.S(7), then
 * returns Unit. Both kinds take the same path.
 */
package unnamed;

import kotlin.Unit;

public final class ReplaceAction implements hh0 {
    public final byte kind;
    public final yh host;
    public final sg0 content;

    public ReplaceAction(yh host, sg0 content, int i, byte b) {
        this.kind = b;
        this.host = host;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        sg0 content = this.content;
        yh host = this.host;
        pt composer = (pt) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                host.b(content, composer, uw.S(7));
                return unit;
            default:
                host.b(content, composer, uw.S(7));
                return unit;
        }
    }
}
