/*
 * Holds one shared KindedFunction instance, created with kind value 22.
 */
package unnamed;

public interface Constants {
    public static final KindedFunction DEFAULT_VALUE = new KindedFunction((byte) 22);
}
