// Helpers that the decompiled Java of CardsKt reaches under the names it calls; each forwards to the real
// Compose API that Java cannot name (value classes, composables, material3 tokens).
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import com.prinonex.ui.components.CardsKt

/**
 * Turns the signed Long back into the Color's packed ULong bit for bit, so a negative Long is a
 * valid colour with the top bit set.
 */
private fun colorOf(value: Long) = UiColor(value.toULong())

/**
 * Each wrapper forwards every member to the alignment or arrangement it is given, so CardsKt can
 * hold the value as a concrete class.
 */
class VerticalAlignment(alignment: Alignment.Vertical) : Alignment.Vertical by alignment

class HorizontalAlignment(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

class VerticalArrangement(arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement

/** A layout-node setter as CardsKt declares it. */
class RustPanicTag(block: Function2<*, *, *>) : NodeSetter(block)

/** RowScope.weight(weight, fill). */
class WeightElement(weight: Float, fill: Boolean) : SizeModifier(with(RowScopeInstance.INSTANCE) { Modifier.weight(weight, fill) })

/** A semantics Role by its number (0 Button, 1 Checkbox, 2 Switch ...). */
class RoleValue(value: Int) {
    // The number indexes this seven-entry list, so 0 gives Button and 6 DropdownList; any value
    // outside 0..6 throws IndexOutOfBoundsException.
    val role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
}

/** A TextAlign by its number (1 Left, 2 Right, 3 Center ...). */
class TextOverflowOption(value: Int) {
    /**
     * The number is 1-based: value 1 reads entry 0 of TextAlign.values(), and 0 or a number past
     * the end throws IndexOutOfBoundsException.
     */
    @get:JvmName("getAlign")
    val align: TextAlign? = TextAlign.values()[value - 1]
}

/**
 * In both clickables the mask bit is tested before enabled is read: with mask 1 (or 4 in the
 * second overload) enabled is true even when false is passed, while with mask 0 the passed flag is
 * used as given; the click label is passed through as received.
 */
object ClickableKt {
    /** clickable; mask bit 0 leaves enabled at true, bit 1 the click label unset. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: RoleValue, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel, role = role.role, onClick = onClick)

    /** clickable with an interaction source; mask bit 2 leaves enabled at true. */
    @JvmStatic
    fun clickable(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClickLabel: String?,
        onClick: () -> Unit, mask: Int,
    ): Modifier = modifier.clickable(interactionSource, indication, mask and 4 != 0 || enabled, onClickLabel, onClick = onClick)

    /**
     * Unlike the clickables, the mask is not read here; enabled and the role are passed straight
     * to toggleable.
     */
    @JvmStatic
    fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: RoleValue, onValueChange: (Boolean) -> Unit, mask: Int): Modifier =
        modifier.toggleable(value, enabled = enabled, role = role.role, onValueChange = onValueChange)
}

/** Arrangements, an overflow throw and the material3 switch tokens (SwitchTokens) under CardsKt's names. */
object Intrinsics {
    /**
     * Only top is wrapped in VerticalArrangement; start is the library's Arrangement.Start as it
     * is.
     */
    @JvmField val top = VerticalArrangement(Arrangement.Top)
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start

    /**
     * Each token is a lambda that picks one role from the scheme it receives;
     * SwitchTokens.fromToken later resolves it against the theme read from the composition.
     */
    @JvmField val selectedIconColor = OutlinedTokens.Token { it.onPrimaryContainer }
    @JvmField val unselectedHandleColor = OutlinedTokens.Token { it.outline }
    @JvmField val unselectedTrackColor = OutlinedTokens.Token { it.surfaceContainerHighest }
    @JvmField val unselectedFocusTrackOutlineColor = OutlinedTokens.Token { it.outline }
    @JvmField val unselectedIconColor = OutlinedTokens.Token { it.surfaceContainerHighest }
    @JvmField val disabledSelectedHandleColor = OutlinedTokens.Token { it.surface }
    /**
     * The opacity fields are plain alpha fractions kept beside the colour token whose name they
     * share; they are not applied here.
     */
    @JvmField val disabledSelectedHandleOpacity = 1.0f
    @JvmField val disabledSelectedTrackColor = OutlinedTokens.Token { it.onSurface }
    @JvmField val disabledTrackOpacity = 0.12f
    @JvmField val disabledSelectedIconColor = OutlinedTokens.Token { it.onSurface }
    @JvmField val disabledSelectedIconOpacity = 0.38f
    @JvmField val disabledUnselectedHandleColor = OutlinedTokens.Token { it.onSurface }
    @JvmField val disabledUnselectedHandleOpacity = 0.38f
    @JvmField val disabledUnselectedTrackColor = OutlinedTokens.Token { it.surfaceContainerHighest }
    @JvmField val disabledUnselectedTrackOutlineColor = OutlinedTokens.Token { it.onSurface }
    @JvmField val disabledUnselectedIconColor = OutlinedTokens.Token { it.surfaceContainerHighest }
    @JvmField val disabledUnselectedIconOpacity = 0.38f

    /**
     * Declared as returning Nothing, so a caller can use it where any value is expected; it always
     * throws ArithmeticException.
     */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

/** The colour scheme's surface, as the switch colours read it. */
class SwitchTokenHolder(@JvmField val surface: Long)

/**
 * The opt-in is needed because fromToken calls Composer.consume, which Compose marks as internal
 * API.
 */
@OptIn(InternalComposeApi::class)
object SwitchTokens {
    /**
     * With no provider above, each read computes the default from the current LocalTheme value, so
     * it follows whatever theme is in scope at that point.
     */
    @JvmField
    val localColorScheme = compositionLocalWithComputedDefaultOf {
        // Color.value is the packed ULong; toLong keeps its bits, matching the Long that colorOf
        // reverses.
        SwitchTokenHolder(ThemeLocals.LocalTheme.currentValue.surface.value.toLong())
    }

    /**
     * Reads LocalTheme straight from the composer rather than from a composable context, and hands
     * that theme and the token to LocalTheme.fromToken.
     */
    @JvmStatic
    fun fromToken(token: OutlinedTokens.Token, composer: Composer): Long =
        LocalTheme.fromToken(composer.consume(ThemeLocals.LocalTheme), token)
}

/** A material3 Switch's sixteen colours, in the order of its constructor. */
class SwitchColors(vararg colors: Long) {
    /**
     * Every Long is turned into a Color once, when the object is built; the number of colours is
     * not checked at this point.
     */
    private val c = colors.map(::colorOf)

    /**
     * Needs at least sixteen colours: with fifteen, reading c[15] throws
     * IndexOutOfBoundsException, and any colours past the sixteenth are ignored.
     */
    fun toMaterial() = androidx.compose.material3.SwitchColors(
        c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15],
    )
}

// --- CardsKt's lambdas ---

/** Case 29: SectionHeading's semantics. */
class SemanticsFunction(private val tag: Byte) : (Any?) -> Any? {
    /**
     * The receiver is cast before it is forwarded, so anything that is not a
     * SemanticsPropertyReceiver throws ClassCastException.
     */
    override fun invoke(receiver: Any?): Any? = CardsKt.sectionHeadingSemantics(receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
}

/** Restart blocks of EmptyState and Section. */
class UpdateScopeBlock private constructor(
    private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val changed: Int, private val defaults: Int,
    private val emptyState: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * The EmptyState form stores icon, title, subtitle and modifier in slots a to d and sets the
     * flag to true.
     */
    constructor(icon: AppState, title: String, subtitle: String, modifier: Modifier?, changed: Int, defaults: Int) :
        this(icon, title, subtitle, modifier, changed, defaults, true)

    /**
     * The Section form stores modifier, heading, footer and content in the same four slots and
     * sets the flag to false.
     */
    constructor(modifier: Modifier?, heading: String?, footer: String?, content: Function3<*, *, *, *>, changed: Int, defaults: Int) :
        this(modifier, heading, footer, content, changed, defaults, false)

    override fun invoke(composer: Composer, force: Int) {
        // The flag chosen by the constructor decides how the four slots are cast back, so each
        // slot is read with the type it was stored as.
        if (emptyState) CardsKt.emptyState(a as AppState, b as String, c as String, d as Modifier?, changed, defaults, composer, force)
        else CardsKt.section(a as Modifier?, b as String?, c as String?, d as Function3<*, *, *, *>, changed, defaults, composer, force)
    }
}

/**
 * Restart block for rowDivider: the captured modifier and flags are replayed on each call.
 */
class DividerBlock(private val modifier: Modifier?, private val changed: Int, private val defaults: Int, private val tag: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        CardsKt.rowDivider(modifier, changed, defaults, composer, force)
    }
}

/** Case 0 SectionFooter, case 1 SectionHeading. */
class SectionLambda(
    private val text: String, private val modifier: Modifier?, private val changed: Int, private val defaults: Int, private val tag: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Only tag 0 selects the footer; any other tag, 1 or otherwise, draws the heading.
        if (tag.toInt() == 0) CardsKt.sectionFooter(text, modifier, changed, defaults, composer, force)
        else CardsKt.sectionHeading(text, modifier, changed, defaults, composer, force)
    }
}

/**
 * Restart block for switchRow that keeps every argument of the first call.
 */
class SwitchRowBlock(
    private val title: String, private val checked: Boolean, private val onCheckedChange: Function1<*, *>, private val modifier: Modifier?,
    private val subtitle: String?, private val enabled: Boolean, private val changed: Int, private val defaults: Int, private val tag: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Replays all captured arguments in switchRow's parameter order, passing the new composer
        // and force as the last two.
        CardsKt.switchRow(title, checked, onCheckedChange, modifier, subtitle, enabled, changed, defaults, composer, force)
    }
}
