// Helpers that the decompiled Java of FieldsKt reaches: the outlined text field, its colours and keyboard
// options, in the forms Java cannot name (value-class parameters, R8-dropped arguments).
package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

private fun colorOf(value: Long) = Color(value.toULong())

object OutlinedFieldParts {
    /** KeyboardOptions from the codes the Java passes (capitalization, keyboard type and IME action by value). */
    @JvmStatic
    fun keyboardOptions(capitalization: Int, autoCorrect: Boolean, keyboardType: Int, imeAction: Int, mask: Int) =
        KeyboardOptions(
            capitalization = if (capitalization == 1) KeyboardCapitalization.Characters else KeyboardCapitalization.None,
            autoCorrectEnabled = autoCorrect,
            keyboardType = when (keyboardType) {
                3 -> KeyboardType.Number
                5 -> KeyboardType.Uri
                6 -> KeyboardType.Email
                7 -> KeyboardType.Password
                else -> KeyboardType.Text
            },
            imeAction = if (imeAction == 7) ImeAction.Done else ImeAction.Next,
        )

    /** The theme's outlined text field colours. */
    @JvmStatic
    @Composable
    fun colors(): TextFieldColors = OutlinedTextFieldDefaults.colors()

    /** TextFieldColors.copy, each colour packed as the Java holds it. */
    @JvmStatic
    fun copy(
        colors: TextFieldColors, c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long,
        c9: Long, selection: TextSelectionColors?, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long,
        c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long,
        c27: Long, c28: Long, c29: Long, c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long,
        c37: Long, c38: Long, c39: Long, c40: Long, c41: Long, c42: Long,
    ): TextFieldColors = colors.copy(
        colorOf(c0), colorOf(c1), colorOf(c2), colorOf(c3), colorOf(c4), colorOf(c5), colorOf(c6), colorOf(c7),
        colorOf(c8), colorOf(c9), selection, colorOf(c11), colorOf(c12), colorOf(c13), colorOf(c14), colorOf(c15),
        colorOf(c16), colorOf(c17), colorOf(c18), colorOf(c19), colorOf(c20), colorOf(c21), colorOf(c22), colorOf(c23),
        colorOf(c24), colorOf(c25), colorOf(c26), colorOf(c27), colorOf(c28), colorOf(c29), colorOf(c30), colorOf(c31),
        colorOf(c32), colorOf(c33), colorOf(c34), colorOf(c35), colorOf(c36), colorOf(c37), colorOf(c38), colorOf(c39),
        colorOf(c40), colorOf(c41), colorOf(c42),
    )

    /**
     * OutlinedTextField with the arguments the Java passes (no read-only, leading icon, prefix, suffix, supporting
     * text, error or interaction source). The parameters keep the library's first four positions, so the Java's
     * changed bits for value, onValueChange and enabled stay in place; colors is last and its default bit is clear
     * in the Java's mask.
     */
    @JvmStatic
    @Composable
    fun field(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        textStyle: TextStyle,
        label: (@Composable () -> Unit)?,
        placeholder: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        shape: Shape,
        colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    ) = OutlinedTextField(
        value, onValueChange, modifier, enabled, textStyle = textStyle, label = label, placeholder = placeholder,
        trailingIcon = trailingIcon, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions, singleLine = singleLine, maxLines = maxLines, minLines = minLines, shape = shape,
        colors = colors,
    )
}
