/*
 * TaggedHandle subclass whose constructor always passes byte 0 to its parent.
 */
package unnamed;

public final class DefaultTaggedHandle extends TaggedHandle {

    public DefaultTaggedHandle(Object factory) {
        super((byte) 0);
    }

}
