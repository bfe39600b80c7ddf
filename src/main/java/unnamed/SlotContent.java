package unnamed;

import kotlin.jvm.functions.Function2;

/** A composable content lambda without a receiver (Screen's bottom bar). */
public interface SlotContent extends Function2<Object, Object, Object> {
}
