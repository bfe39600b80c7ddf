/*
 * A labelled row of segmented choices, one of which is picked: ShareLink's "Lasts" picker. Each
 * option is a (value, label) pair; picking one hands its value to onPick, and busy locks the row.
 */
package com.prinonex.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinonex.ui.theme.Prinonex

/** [label] over one segmented button per option; the option whose value is [value] shows picked. */
@Composable
fun Choices(
    label: String,
    value: String,
    options: List<Pair<String, String>>,
    busy: Boolean,
    onPick: (String) -> Unit,
) {
    val colors = Prinonex.colors
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, color = colors.textMuted, style = MaterialTheme.typography.labelMedium)
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            options.forEachIndexed { index, (choice, text) ->
                SegmentedButton(
                    selected = choice == value,
                    onClick = { if (choice != value) onPick(choice) },
                    shape = SegmentedButtonDefaults.itemShape(index, options.size),
                    enabled = !busy,
                    colors = SegmentedButtonDefaults.colors(
                        activeContainerColor = colors.accentSurface,
                        activeContentColor = colors.accent,
                        activeBorderColor = colors.border,
                        inactiveContainerColor = colors.card,
                        inactiveContentColor = colors.text,
                        inactiveBorderColor = colors.border,
                    ),
                    label = { Text(text, maxLines = 1) },
                )
            }
        }
    }
}
