/*
 * Declares a type that adds no members of its own to xt0.
 */
package unnamed;

public interface FlowSink extends xt0 {}
