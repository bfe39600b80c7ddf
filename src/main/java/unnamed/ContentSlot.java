/*
 * Declares no members of its own; only extends Kotlin's FunctionBase.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ContentSlot extends FunctionBase {
}
