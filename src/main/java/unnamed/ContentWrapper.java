/*
 * A pw subclass implementing h61 that only stores one ih0 content value.
 */
package unnamed;

public final class ContentWrapper extends pw implements h61 {
    public final ih0 content;

    public ContentWrapper(ih0 content) {
        this.content = content;
    }
}
