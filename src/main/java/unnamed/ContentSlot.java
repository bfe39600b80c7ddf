package unnamed;

/**
 * Marker type with no members of its own. It only narrows FunctionBase for content slots.
 */
public interface ContentSlot extends FunctionBase {
}
