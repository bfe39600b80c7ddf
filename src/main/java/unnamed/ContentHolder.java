/*
 * Holds one ContentSource reference, set once at construction.
 */
package unnamed;

public final class ContentHolder {
  public final ContentSource source;

  public ContentHolder(ContentSource contentSource) {
    this.source = contentSource;
  }
}
