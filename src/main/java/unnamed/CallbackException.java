package unnamed;

/**
 * The checked exception the native callback interfaces declare; InternalException extends it.
 */
public class CallbackException extends Exception {
    public CallbackException(String message) {
        super(message);
    }
}
