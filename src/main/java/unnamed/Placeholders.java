/*
 * Shares a single IntState, built with 0, as Empty.
 */
package unnamed;

public abstract class Placeholders {
  public static final IntState Empty = new IntState(0);
}
