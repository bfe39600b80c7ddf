/*
 * Holds one static LocalValue, built once at class load around a LocalDefaultProvider.
 */
package unnamed;

public abstract class SpecHolder {
    public static final LocalValue defaultSpec;

    static {
        defaultSpec = new LocalValue(new LocalDefaultProvider((byte) 14), (byte) 1);
    }
}
