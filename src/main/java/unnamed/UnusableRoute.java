/*
 * Route object that only hands back its plan from d() and returns true from e(). g, c, cancel and
 * a each throw IllegalStateException, and a null plan is rejected at construction with
 * NullPointerException.
 */
package unnamed;

public final class UnusableRoute implements at1 {
  public final cp1 plan;

  public UnusableRoute(cp1 plan) {
    if (plan == null) throw new NullPointerException();
    this.plan = plan;
  }

  @Override public cp1 d() {
    return plan;
  }

  @Override public zs1 g() {
    throw new IllegalStateException("already connected");
  }

  @Override public zs1 c() {
    throw new IllegalStateException("already connected");
  }

  @Override public void cancel() {
    throw new IllegalStateException("unexpected cancel");
  }

  @Override public boolean e() {
    return true;
  }

  @Override public at1 a() {
    throw new IllegalStateException("unexpected retry");
  }
}
