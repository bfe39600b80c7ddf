/*
 * Gives every implementing type the constant au.a under the name defaultValue.
 */
package unnamed;

public interface SharedDefaults {
    au defaultValue = au.a;
}
