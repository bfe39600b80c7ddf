// material3 Scaffold with the parameter list ScreenKt passes (a top-level composable: no receiver slot).
@file:JvmName("ScaffoldKt")

package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold as M3Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Color's constructor takes the packed ULong value, so this reads the Long's 64 bits into it
 * unchanged, and a Long taken from Color.value.toLong() round-trips exactly. Scaffold uses it for
 * containerColor and, unless contentColor is 0L, for contentColor. A contentColor of 0L instead
 * picks contentColorFor the container colour, the material3 content colour paired with it.
 */
private fun colorOf(value: Long) = Color(value.toULong())

/** material3 Scaffold; the content receives the PaddingValues. Defaulted slots are empty. */
@JvmName("Scaffold")
@Composable
fun Scaffold(
    modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any? = null, floatingActionButton: Any? = null,
    floatingActionButtonPosition: Int = 0, containerColor: Long, contentColor: Long = 0L, contentWindowInsets: WindowInsets? = null,
    content: Any,
) = M3Scaffold(
    modifier = modifier ?: Modifier,
    topBar = { topBar?.asContent()?.invoke(currentComposer, 0) },
    bottomBar = { bottomBar?.asContent()?.invoke(currentComposer, 0) },
    snackbarHost = { snackbarHost?.asContent()?.invoke(currentComposer, 0) },
    floatingActionButton = { floatingActionButton?.asContent()?.invoke(currentComposer, 0) },
    containerColor = colorOf(containerColor),
    contentColor = if (contentColor == 0L) contentColorFor(colorOf(containerColor)) else colorOf(contentColor),
    contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
) { padding -> content.asScoped()(padding, currentComposer, 0) }
