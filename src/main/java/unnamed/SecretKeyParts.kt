// Helpers that the decompiled Java of SecretKeyKt reaches under R8's names where the real API is Kotlin that Java
// cannot name (value classes, composables); the rest are the small Java classes beside this file.
package unnamed

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A boxed TextAlign as the Java builds it (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
class p92(value: Int) {
    @get:JvmName("getAlign")
    val align: TextAlign? = TextAlign.values()[value - 1]
}

object SavedState {
    /** rememberSaveable of what init makes, keyed on inputs. */
    @JvmStatic
    @Composable
    fun rememberSaved(inputs: Array<Any?>, init: () -> Any): Any = rememberSaveable(*inputs) { init() }
}

object WidthIn {
    /** Modifier.widthIn(max = max dp), no minimum. */
    @JvmStatic
    fun max(max: Float): Modifier = Modifier.widthIn(max = max.dp)
}
