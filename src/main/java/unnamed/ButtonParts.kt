// Helpers that the decompiled Java of ButtonsKt reaches under the names it calls; each forwards to the real
// material3 API that Java cannot name (value-class parameters, synthetic constructors, R8-reordered calls).
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinonex.ui.components.ButtonsKt
import com.prinonex.ui.theme.PrinonexColors

/**
 * Colours travel as Long. colorOf reads the bits as a packed Color and packed gives those bits
 * back, so the two round-trip without change.
 */
private fun colorOf(value: Long) = UiColor(value.toULong())
private fun UiColor.packed() = value.toLong()

/** An icon as the button bodies pass it. */
data class AppState(@JvmField val vector: ImageVector)

/** A click handler as the button bodies pass it. */
open class Content(private val onClick: () -> Unit) : () -> Unit {
    // Calling a Content just runs the wrapped handler.
    override fun invoke() = onClick()

    // Two Content objects are equal when their handlers compare equal. hashCode also comes from
    // the handler, so equal objects hash alike.
    override fun equals(other: Any?) = other is Content && other.onClick == onClick

    override fun hashCode() = onClick.hashCode()
}

/** The row scope a button hands its content, as the Java lambda bodies receive it. */
class ScreenEntry(@JvmField val scope: RowScope)

/** The content lambda of a Java body, invoked inside a material3 button's row. */
interface ContentLambda2 : ScopedContent

/** A rounded button shape. */
class CornerShape(@JvmField val shape: Shape)

/**
 * The radius is taken in dp; for example, rounded(12f) gives a RoundedCornerShape of 12.dp inside
 * a CornerShape.
 */
object ShapesKt {
    @JvmStatic
    fun rounded(radius: Float) = CornerShape(RoundedCornerShape(radius.dp))
}

/**
 * Adds nothing of its own: the space, mirror flag and alignment go unchanged to SpacedArrangement.
 */
class ArcSpec(space: Float, rtlMirror: Boolean, alignment: Function2<*, *, *>?) : SpacedArrangement(space, rtlMirror, alignment)

/** Container, content, disabled container and disabled content colours of a button. */
class ColorQuad(
    @JvmField val container: Long, @JvmField val content: Long,
    @JvmField val disabledContainer: Long, @JvmField val disabledContent: Long,
) {
    /** Unspecified colours keep this quad's. */
    fun copy(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) = ColorQuad(
        pick(container, this.container), pick(content, this.content),
        pick(disabledContainer, this.disabledContainer), pick(disabledContent, this.disabledContent),
    )

    /**
     * ButtonColors takes the four colours in this order: container, content, disabled container,
     * disabled content.
     */
    fun toButtonColors() = ButtonColors(colorOf(container), colorOf(content), colorOf(disabledContainer), colorOf(disabledContent))

    /**
     * An unspecified colour means keep the current one; for example, copy(Unspecified, red,
     * Unspecified, Unspecified) changes only the content colour.
     */
    private fun pick(value: Long, current: Long) = if (colorOf(value).isSpecified()) value else current

    private fun UiColor.isSpecified() = this != UiColor.Unspecified
}

/**
 * A plain marker object, handed out as WorkButtonDefaults.PALETTE.
 */
object ButtonPalette

object WorkButtonDefaults {
    @JvmField
    val PALETTE = ButtonPalette

    /**
     * The composer and changed arguments are accepted but not read; the result is just the four
     * packed colours.
     */
    @JvmStatic
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int) =
        ColorQuad(container, content, disabledContainer, disabledContent)
}

/**
 * Packed forms of common colours. Unspecified and Transparent repeat UNSPECIFIED and TRANSPARENT
 * under other names, and FLAG is 0.
 */
object ColorDefaults {
    @JvmField
    val UNSPECIFIED: Long = UiColor.Unspecified.packed()

    @JvmField
    val Unspecified: Long = UNSPECIFIED

    @JvmField
    val TRANSPARENT: Long = UiColor.Transparent.packed()

    @JvmField
    val FLAG: Int = 0

    @JvmField
    val Transparent: Long = TRANSPARENT

    /**
     * Unpacks the colour, replaces only its alpha and packs it again; copyAlpha and copyWithAlpha
     * both call this.
     */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = colorOf(color).copy(alpha = alpha).packed()

    @JvmStatic
    fun copyAlpha(color: Long, alpha: Float): Long = withAlpha(color, alpha)

    @JvmField
    val BLACK: Long = UiColor.Black.packed()

    @JvmStatic
    fun copyWithAlpha(color: Long, alpha: Float): Long = withAlpha(color, alpha)
}

/**
 * Two packed colours are equal only when their longs match bit for bit, colour space included;
 * areEqual calls same.
 */
object ColorEquality {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = same(a, b)
}

/** Font weights as the components name them; LABEL_WEIGHT is the weight of button labels. */
object FontWeight {
    /**
     * LABEL_WEIGHT is the same weight as Medium.
     */
    @JvmField
    val LABEL_WEIGHT = androidx.compose.ui.text.font.FontWeight.Medium

    @JvmField
    val Medium = androidx.compose.ui.text.font.FontWeight.Medium

    @JvmField
    val Bold = androidx.compose.ui.text.font.FontWeight.Bold
}

object LocalTheme {
    /**
     * LocalColorSchemeRef.local is viewed as the ColorScheme local. The cast is unchecked, so its
     * type is not tested here.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val LOCAL = LocalColorSchemeRef.local as ProvidableCompositionLocal<ColorScheme>

    /**
     * Runs the token's function on the scheme and packs the result; for example, LABEL_COLOR gives
     * scheme.primary as a Long.
     */
    @JvmStatic
    fun fromToken(scheme: ColorScheme, token: OutlinedTokens.Token): Long = token.color(scheme).packed()

    /**
     * Keys are weak: an entry lasts only while its scheme is still reachable elsewhere, so the
     * cache does not keep old schemes alive.
     */
    private val outlinedCache = java.util.WeakHashMap<ColorScheme, ColorQuad>()

    /** The outlined-button colours computed for a colour scheme, kept as the library keeps its own. */
    @JvmStatic
    fun outlinedColorsCache(scheme: ColorScheme): ColorQuad? = outlinedCache[scheme]

    /**
     * Stores or replaces the quad for that scheme. A later outlinedColorsCache call on the same
     * scheme returns it, and an unknown scheme gives null.
     */
    @JvmStatic
    fun setOutlinedColorsCache(scheme: ColorScheme, colors: ColorQuad) {
        outlinedCache[scheme] = colors
    }
}

/** The outlined button's label colours (material3 OutlinedButtonTokens). */
object OutlinedTokens {
    /**
     * A token is a function from colour scheme to colour, read through LocalTheme.fromToken.
     */
    class Token(val color: (ColorScheme) -> UiColor)

    @JvmField
    val LABEL_COLOR = Token { it.primary }

    @JvmField
    val DISABLED_LABEL_COLOR = Token { it.onSurface }

    @JvmField
    val DISABLED_LABEL_ALPHA = 0.38f
}

object ButtonParts {
    /**
     * The width is in dp and the colour is a packed long; for example, border(c, 1f) gives a 1.dp
     * stroke.
     */
    @JvmStatic
    fun border(color: Long, width: Float) = BorderStroke(width.dp, colorOf(color))
}

/** Invokes a Java row-content lambda inside a material3 button. */
@Composable
private fun RowScope.invokeBlock(content: ComposableBlock) {
    // The row scope is wrapped in ScreenEntry, the form the block takes, and the block runs with
    // changed 0.
    content.invokeRow(ScreenEntry(this), currentComposer, 0)
}

/** material3 Button, OutlinedButton and TextButton with the parameters the Java passes. */
object Form2 {
    /**
     * A plain forward to the foundation modifier, so Java can call it.
     */
    @JvmStatic
    fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** The display cutout, which the scaffold's padding leaves out. */
    @JvmStatic
    fun defaultInsets(composer: Composer): WindowInsets = InsetsDefaults.displayCutout(composer)

    /**
     * Nulls mean library defaults: no elevation gives buttonElevation() and no padding gives
     * ContentPadding. The border passes as given, with null meaning none, and the colour quad
     * becomes ButtonColors.
     */
    @JvmStatic
    @Composable
    fun button(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: CornerShape, colors: ColorQuad,
        elevation: ButtonElevation? = null, border: BorderStroke? = null, contentPadding: PaddingValues? = null,
        content: ComposableBlock,
    ) = Button(
        onClick, modifier, enabled, shape.shape, colors.toButtonColors(), elevation ?: ButtonDefaults.buttonElevation(), border,
        contentPadding ?: ButtonDefaults.ContentPadding,
    ) { invokeBlock(content) }

    /**
     * Outlined buttons keep the library's own elevation. A null padding takes
     * ButtonDefaults.ContentPadding, and the border passes as given.
     */
    @JvmStatic
    @Composable
    fun outlinedButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: CornerShape, colors: ColorQuad,
        border: BorderStroke?, contentPadding: PaddingValues?, content: ComposableBlock,
    ) = OutlinedButton(
        onClick, modifier, enabled, shape.shape, colors.toButtonColors(), border = border,
        contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
    ) { invokeBlock(content) }

    /**
     * A null shape takes the text-button shape and null colours take the text-button colours. No
     * padding is passed, so the library's text padding applies.
     */
    @JvmStatic
    @Composable
    fun textButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: CornerShape? = null, colors: ColorQuad? = null,
        border: BorderStroke? = null, content: ComposableBlock,
    ) = TextButton(
        onClick, modifier, enabled, shape?.shape ?: ButtonDefaults.textShape,
        colors?.toButtonColors() ?: ButtonDefaults.textButtonColors(), border = border,
    ) { invokeBlock(content) }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object CircularProgress {
    /**
     * Each parameter defaults to the library's circular indicator default, and all of them pass
     * through in the same order.
     */
    @JvmStatic
    @JvmName("indicator")
    @Composable
    fun indicator(
        modifier: Modifier = Modifier, color: UiColor = ProgressIndicatorDefaults.circularColor,
        strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
        trackColor: UiColor = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
        strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
        gapSize: Dp = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
    ) = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize)
}

/** material3 Icon for the icons the components pass (AppState or ImageVector). */
object IconKt {
    /**
     * Accepts an AppState, whose vector is unwrapped, or an ImageVector; any other type fails the
     * cast with ClassCastException. A null modifier becomes Modifier, and tint defaults to the
     * current content colour.
     */
    @JvmStatic
    @JvmName("icon")
    @Composable
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier? = Modifier, tint: UiColor = LocalContentColor.current): Unit =
        androidx.compose.material3.Icon(if (icon is AppState) icon.vector else icon as ImageVector, contentDescription, modifier ?: Modifier, tint)

    /**
     * Draws the same way as icon, under the name Icon; ImageIcon below does the same for a vector
     * that is already typed.
     */
    @JvmStatic
    @JvmName("Icon")
    @Composable
    @NonRestartableComposable
    fun Icon(icon: Any, contentDescription: String?, modifier: Modifier? = Modifier, tint: UiColor = LocalContentColor.current): Unit =
        icon(icon, contentDescription, modifier, tint)

    @JvmStatic
    @NonRestartableComposable
    @JvmName("ImageIcon")
    @Composable
    fun ImageIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: UiColor = LocalContentColor.current): Unit =
        icon(icon, contentDescription, modifier, tint)
}

/** IconAction's icon (content of its IconButton). */
class IconLambda(private val description: String, private val icon: AppState, private val tint: Long) : Function2<Composer, Int, Unit> {
    /**
     * Draws the icon through ButtonsKt.iconActionContent with the stored icon, description and
     * packed tint.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ButtonsKt.iconActionContent(icon, description, tint, composer, changed)
    }
}

/** The label of a primary (case 1) or secondary (case 0) button. */
class LabelContent(private val action: String, private val tag: Byte) : Function3<ScreenEntry, Composer, Int, Unit> {
    override fun invoke(scope: ScreenEntry, composer: Composer, changed: Int) {
        // tag 1 picks the primary label, and every other value, 0 included, picks the secondary
        // one.
        if (tag.toInt() == 1) ButtonsKt.primaryButtonContent(action, scope, composer, changed)
        else ButtonsKt.secondaryButtonContent(action, scope, composer, changed)
    }
}

/** WorkButton's row content: spinner and label. */
class ContentLambda(
    private val working: Boolean, private val colors: PrinonexColors, private val busyLabel: String?, private val action: String,
) : Function3<ScreenEntry, Composer, Int, Unit> {
    override fun invoke(scope: ScreenEntry, composer: Composer, changed: Int) {
        // Forwards the stored working flag, palette, busy label and action to workButtonContent,
        // together with the scope it receives.
        ButtonsKt.workButtonContent(working, colors, busyLabel, action, scope, composer, changed)
    }
}

/** WorkButton's restart block. */
class WorkButtonInvoker(
    private val action: String, private val working: Boolean, private val onClick: Content, private val modifier: Modifier?,
    private val busyLabel: String?, private val enabled: Boolean, private val changed: Int, private val defaults: Int,
    private val tag: Byte,
) : Function2<Composer, Int, Unit> {
    /**
     * Calls workButtonRestart with the values captured at construction, plus the composer and
     * force it receives.
     */
    override fun invoke(composer: Composer, force: Int) {
        ButtonsKt.workButtonRestart(action, working, onClick, modifier, busyLabel, enabled, changed, defaults, composer, force)
    }
}
