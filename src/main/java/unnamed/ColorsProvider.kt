// material3 TopAppBar with the parameter list ScreenKt passes (a top-level composable: no receiver slot).
@file:JvmName("ColorsProvider")

package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** TopAppBar; a zero expandedHeight and null insets are the library's defaults. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun provide(
    title: Any, modifier: Modifier?, navigationIcon: Any, actions: Any, expandedHeight: Float, windowInsets: WindowInsets?,
    colors: ContentColors,
) = TopAppBar(
    title = { title.asContent()(currentComposer, 0) },
    modifier = modifier ?: Modifier,
    navigationIcon = { navigationIcon.asContent()(currentComposer, 0) },
    actions = { actions.asScoped()(this, currentComposer, 0) },
    expandedHeight = if (expandedHeight == 0f) TopAppBarDefaults.TopAppBarExpandedHeight else expandedHeight.dp,
    windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
    colors = colors.toTopAppBarColors(),
)
