/*
 * Interface whose constant Default refers to the DefaultsCompanion singleton instance.
 */
package unnamed;

public interface DefaultsHolder {
  DefaultsCompanion Default = DefaultsCompanion.INSTANCE;
}
