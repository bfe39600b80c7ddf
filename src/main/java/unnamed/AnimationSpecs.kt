// spring and AnimatedVisibility as ScreenKt calls them (a top-level composable: no receiver slot).
@file:JvmName("AnimationSpecs")

package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.AnimatedVisibility as M3AnimatedVisibility
import androidx.compose.animation.core.spring as springSpec

/** spring(dampingRatio, stiffness, visibilityThreshold); mask bit 0 leaves dampingRatio at its default. */
fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: IntOffsetValue, mask: Int): FiniteAnimationSpec<IntOffset> =
    if (mask and 1 != 0) springSpec(stiffness = stiffness, visibilityThreshold = visibilityThreshold.value)
    else springSpec(dampingRatio, stiffness, visibilityThreshold.value)

/**
 * Named AnimatedVisibility for Java callers. A null modifier becomes the empty Modifier and a null
 * label the default text, so callers may pass null for either.
 */
@JvmName("AnimatedVisibility")
@Composable
fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String? = "AnimatedVisibility",
    content: Any,
) = M3AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
    // The content arrives untyped. asScoped gives a function that is called with the visibility
    // scope, the current composer and 0 as the changed flags.
    content.asScoped()(this, currentComposer, 0)
}
