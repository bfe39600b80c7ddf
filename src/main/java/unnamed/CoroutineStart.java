/*
 * Enumerates four constants, in declaration order: DEFAULT, LAZY, ATOMIC, UNDISPATCHED.
 */
package unnamed;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
