/*
 * Final BaseContextElement built from a ContextKey; also exposes one shared KeyVariant.
 */
package unnamed;

public final class ContextElement extends BaseContextElement {

  public static final KeyVariant sentinel = new KeyVariant((byte) 27);

  public ContextElement(ContextKey key) {
    super(key);
  }
}
