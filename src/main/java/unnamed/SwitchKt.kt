// material3 Switch with the parameter list CardsKt passes (a top-level composable: no receiver slot).
@file:JvmName("SwitchKt")

package unnamed

import androidx.compose.material3.Switch as M3Switch
import androidx.compose.runtime.Composable

@Composable
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, enabled: Boolean, colors: SwitchColors) =
    M3Switch(checked, onCheckedChange, enabled = enabled, colors = colors.toMaterial())
