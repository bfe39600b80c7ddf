/*
 * A ShapeBase storing one int narrowed to a byte, wrapping outside -128..127.
 */
package unnamed;

public final class PackedSize extends ShapeBase {
  public final byte size;

  public PackedSize(int i) {
    this.size = (byte) i;
  }
}
