/*
 * Implements sg0 by returning a PrinonexIcons value chosen by the byte kind given at construction.
 * Because kind is final, one instance always calls the same getter.
 */
package unnamed;

import com.prinonex.ui.theme.PrinonexIcons;

/**
 * Kinds 0 to 28 each map to one PrinonexIcons getter. Kind 29 and every other value return
 * PrinonexIcons.A(). The getter is called again on each invoke.
 */
public final class IconProvider implements sg0 {
    /**
     * Set once in the constructor and read on every invoke to choose the branch.
     */
    public final byte kind;

    public IconProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        // Any byte is accepted, including negatives, and anything outside the listed cases reaches
        // the default branch.
        switch (this.kind) {
            case 0: return PrinonexIcons.n();
            case 1: return PrinonexIcons.b0();
            case 2: return PrinonexIcons.i();
            case 3: return PrinonexIcons.l();
            case 4: return PrinonexIcons.P();
            case 5: return PrinonexIcons.a();
            case 6: return PrinonexIcons.y();
            case 7: return PrinonexIcons.U();
            case 8: return PrinonexIcons.g();
            case 9: return PrinonexIcons.K();
            case 10: return PrinonexIcons.t();
            case 11: return PrinonexIcons.f();
            case 12: return PrinonexIcons.e();
            case 13: return PrinonexIcons.H();
            case 14: return PrinonexIcons.R();
            case 15: return PrinonexIcons.w();
            case 16: return PrinonexIcons.J();
            case 17: return PrinonexIcons.u();
            case 18: return PrinonexIcons.Z();
            case 19: return PrinonexIcons.F();
            case 20: return PrinonexIcons.X();
            case 21: return PrinonexIcons.p();
            case 22: return PrinonexIcons.N();
            case 23: return PrinonexIcons.s();
            case 24: return PrinonexIcons.I();
            case 25: return PrinonexIcons.E();
            case 26: return PrinonexIcons.d();
            case 27: return PrinonexIcons.h();
            case 28: return PrinonexIcons.M();
            default: return PrinonexIcons.A();
        }
    }
}
