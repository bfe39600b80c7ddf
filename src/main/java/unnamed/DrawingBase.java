/*
 * Abstract ResourceBase subtype that adds no members of its own.
 */
package unnamed;

public abstract class DrawingBase extends ResourceBase {}
