/*
 * When invoked, returns one of three fields of owner.d chosen by kind: 0 gives f as iv0, 1 gives g
 * as dd2, and 2 gives h as qy0. Any other kind falls back to f, as kind 0 does.
 */
package unnamed;

public final class ProviderGetter implements sg0 {

    public final byte kind;

    public final oy1 owner;

    public ProviderGetter(oy1 owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (iv0) this.owner.d.f;
            case 1:
                return (dd2) this.owner.d.g;
            case 2:
                return (qy0) this.owner.d.h;
            default:
                return (iv0) this.owner.d.f;
        }
    }
}
