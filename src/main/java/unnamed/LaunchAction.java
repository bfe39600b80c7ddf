/*
 * When invoked, launches an f00 job for the target in the stored scope through zp.G and returns
 * Unit. Kind 0 builds f00 with variant 0; every other kind, including negative bytes, uses variant
 * 1.
 */
package unnamed;

import kotlin.Unit;

public final class LaunchAction implements sg0 {

    public final byte kind;

    public final kx scope;

    public final sz0 target;

    public LaunchAction(kx scope, sz0 target, byte b) {
        this.kind = b;
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                zp.G(this.scope, null, new f00(this.target, null, (byte) 0), 3);
                return Unit.INSTANCE;
            default:
                zp.G(this.scope, null, new f00(this.target, null, (byte) 1), 3);
                return Unit.INSTANCE;
        }
    }
}
