/*
 * When invoked, returns a Boolean about bounds. For op 0 it reports whether a.h() is below f.h(),
 * and for any other op whether a.h() is positive.
 */
package unnamed;

public final class SizeCompareCheck implements sg0 {

    public final byte op;

    public final ov1 bounds;

    public SizeCompareCheck(ov1 bounds, byte b) {
        this.op = b;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.op != 0 ? this.bounds.a.h() > 0 : this.bounds.a.h() < this.bounds.f.h());
    }
}
