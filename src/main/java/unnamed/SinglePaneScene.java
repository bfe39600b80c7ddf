/*
 * Value object holding a single NavEntry. entries is a one-element list of entry, previousEntries
 * is kept as given, and content wraps a SceneLambda over this scene in a ComposableBlock. equals,
 * hashCode and toString cover key, entry, previousEntries and entries, but not content.
 */
package unnamed;

import java.util.List;

public final class SinglePaneScene {
  public final Object key;
  public final NavEntry entry;
  public final List previousEntries;
  public final List entries;
  public final ComposableBlock content;

  public SinglePaneScene(Object key, NavEntry entry, List list) {
    this.key = key;
    this.entry = entry;
    this.previousEntries = list;
    this.entries = KotlinHelpers.listOf(entry);
    SceneLambda sceneLambda = new SceneLambda(this, (byte) 1);
    this.content = new ComposableBlock(-322904035, true, sceneLambda);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || SinglePaneScene.class != obj.getClass()) {
      return false;
    }
    SinglePaneScene singlePaneScene = (SinglePaneScene) obj;
    return KotlinHelpers.areEqual(this.key, singlePaneScene.key)
        && KotlinHelpers.areEqual(this.entry, singlePaneScene.entry)
        && this.previousEntries.equals(singlePaneScene.previousEntries)
        && KotlinHelpers.areEqual(this.entries, singlePaneScene.entries);
  }

  @Override
  public final int hashCode() {
    // The steps add up to 31 times the sum of the four hashes; for example, hashes 1, 2, 3 and 4
    // give 310.
    int hash = this.key.hashCode() * 31;
    hash = this.entry.hashCode() * 31 + hash;
    hash = this.previousEntries.hashCode() * 31 + hash;
    return this.entries.hashCode() * 31 + hash;
  }

  @Override
  public final String toString() {
    Object obj = this.key;
    NavEntry navEntry = this.entry;
    List list = this.previousEntries;
    List list2 = this.entries;
    StringBuilder sb = new StringBuilder("SinglePaneScene(key=");
    sb.append(obj);
    sb.append(", entry=");
    sb.append(navEntry);
    sb.append(", previousEntries=");
    sb.append(list);
    sb.append(", entries=");
    sb.append(list2);
    sb.append(")");
    return sb.toString();
  }
}
