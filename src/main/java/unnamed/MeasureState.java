/*
 * Keeps a dirty flag, an owner LayoutSpec, and one SharedNode referenced by both primary and
 * shared.
 */
package unnamed;

public final class MeasureState {
  public final SharedNode primary;
  public final SharedNode shared;
  public boolean dirty;
  public LayoutSpec owner;

  public MeasureState() {
    SharedNode another = new SharedNode((byte) 21);
    this.primary = another;
    this.shared = another;
  }
}
