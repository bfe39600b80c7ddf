/*
 * Final subclass of t21 that adds no fields or behaviour of its own.
 */
package unnamed;

public final class PlaceholderSegment extends t21 {
}
