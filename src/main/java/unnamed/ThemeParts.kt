// Helpers that the decompiled Java of com.prinonex.ui.theme reaches under the names it calls; each forwards to
// the real Compose or Kotlin API that Java cannot name (value-class members, synthetic constructors, R8 renames).
package unnamed

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme as M3Theme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation as FontAxes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.prinonex.ui.theme.PrinonexIcons
import com.prinonex.ui.theme.PrinonexMarkKt
import com.prinonex.ui.theme.ThemeKt
import androidx.compose.foundation.Canvas

// --- PaletteKt ---

/** One gradient stop as the palette lists it: an ARGB colour. */
class ColorStop(@JvmField val value: Long)

/**
 * Static helpers for Java that turn plain ARGB numbers into the packed colour longs the rest of
 * this file stores.
 */
object ColorUtils {
    /**
     * Color(Long) keeps only the low 32 bits as ARGB and moves them into the high half of the
     * packed value, with the sRGB tag of zero below, so 0xFF112233 becomes 0xFF11223300000000 and
     * anything above bit 31 is dropped; toLong keeps the same 64 bits.
     */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()
}

object CollectionUtils {
    /**
     * Copies the vararg array into a new list in argument order, so a later change to an array
     * passed with the spread operator does not show through; no arguments give an empty list.
     */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()

    /**
     * A presizing hint: the exact size when items is a Collection, otherwise 10 without iterating,
     * so a one-shot Iterable is not consumed; a hint that is too small only costs a regrow.
     */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

// --- ThemeKt ---

/** The 48 role colours of a Material colour scheme, in the order of its constructor. */
class ColorScheme(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val onPrimaryContainer: Long,
    @JvmField val inversePrimary: Long,
    @JvmField val secondary: Long,
    @JvmField val onSecondary: Long,
    @JvmField val secondaryContainer: Long,
    @JvmField val onSecondaryContainer: Long,
    @JvmField val tertiary: Long,
    @JvmField val onTertiary: Long,
    @JvmField val tertiaryContainer: Long,
    @JvmField val onTertiaryContainer: Long,
    @JvmField val background: Long,
    @JvmField val onBackground: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val surfaceTint: Long,
    @JvmField val inverseSurface: Long,
    @JvmField val inverseOnSurface: Long,
    @JvmField val error: Long,
    @JvmField val onError: Long,
    @JvmField val errorContainer: Long,
    @JvmField val onErrorContainer: Long,
    @JvmField val outline: Long,
    @JvmField val outlineVariant: Long,
    @JvmField val scrim: Long,
    @JvmField val surfaceBright: Long,
    @JvmField val surfaceDim: Long,
    @JvmField val surfaceContainer: Long,
    @JvmField val surfaceContainerHigh: Long,
    @JvmField val surfaceContainerHighest: Long,
    @JvmField val surfaceContainerLow: Long,
    @JvmField val surfaceContainerLowest: Long,
    @JvmField val primaryFixed: Long,
    @JvmField val primaryFixedDim: Long,
    @JvmField val onPrimaryFixed: Long,
    @JvmField val onPrimaryFixedVariant: Long,
    @JvmField val secondaryFixed: Long,
    @JvmField val secondaryFixedDim: Long,
    @JvmField val onSecondaryFixed: Long,
    @JvmField val onSecondaryFixedVariant: Long,
    @JvmField val tertiaryFixed: Long,
    @JvmField val tertiaryFixedDim: Long,
    @JvmField val onTertiaryFixed: Long,
    @JvmField val onTertiaryFixedVariant: Long,
) {
    // Builds the library scheme by passing all 48 fields positionally through c, so the field
    // order must match the material3 constructor's parameter order; every parameter is a Color, so
    // a swapped pair still compiles and only shows as wrong colours on screen.
    fun toMaterial() = androidx.compose.material3.ColorScheme(
        c(primary),
        c(onPrimary),
        c(primaryContainer),
        c(onPrimaryContainer),
        c(inversePrimary),
        c(secondary),
        c(onSecondary),
        c(secondaryContainer),
        c(onSecondaryContainer),
        c(tertiary),
        c(onTertiary),
        c(tertiaryContainer),
        c(onTertiaryContainer),
        c(background),
        c(onBackground),
        c(surface),
        c(onSurface),
        c(surfaceVariant),
        c(onSurfaceVariant),
        c(surfaceTint),
        c(inverseSurface),
        c(inverseOnSurface),
        c(error),
        c(onError),
        c(errorContainer),
        c(onErrorContainer),
        c(outline),
        c(outlineVariant),
        c(scrim),
        c(surfaceBright),
        c(surfaceDim),
        c(surfaceContainer),
        c(surfaceContainerHigh),
        c(surfaceContainerHighest),
        c(surfaceContainerLow),
        c(surfaceContainerLowest),
        c(primaryFixed),
        c(primaryFixedDim),
        c(onPrimaryFixed),
        c(onPrimaryFixedVariant),
        c(secondaryFixed),
        c(secondaryFixedDim),
        c(onSecondaryFixed),
        c(onSecondaryFixedVariant),
        c(tertiaryFixed),
        c(tertiaryFixedDim),
        c(onTertiaryFixed),
        c(onTertiaryFixedVariant),
    )

    // Conversions between this class and the library scheme: of reads the packed bits out and c
    // puts them back.
    companion object {
        // Reinterprets a stored long as packed Color bits with no conversion; a value from
        // ColorUtils.color or from of round-trips, while a raw 0xFFRRGGBB would be read as
        // different bits and show another colour.
        private fun c(value: Long) = Color(value.toULong())

        // Snapshots the library's default light scheme through of, so each call gives a new
        // instance with the same values.
        @JvmStatic
        fun light() = of(lightColorScheme())

        // Takes each role's packed bits with value.toLong(); ULong to Long keeps all 64 bits, so
        // of(s).toMaterial() gives back the colours of s.
        fun of(s: androidx.compose.material3.ColorScheme) = ColorScheme(
            s.primary.value.toLong(),
            s.onPrimary.value.toLong(),
            s.primaryContainer.value.toLong(),
            s.onPrimaryContainer.value.toLong(),
            s.inversePrimary.value.toLong(),
            s.secondary.value.toLong(),
            s.onSecondary.value.toLong(),
            s.secondaryContainer.value.toLong(),
            s.onSecondaryContainer.value.toLong(),
            s.tertiary.value.toLong(),
            s.onTertiary.value.toLong(),
            s.tertiaryContainer.value.toLong(),
            s.onTertiaryContainer.value.toLong(),
            s.background.value.toLong(),
            s.onBackground.value.toLong(),
            s.surface.value.toLong(),
            s.onSurface.value.toLong(),
            s.surfaceVariant.value.toLong(),
            s.onSurfaceVariant.value.toLong(),
            s.surfaceTint.value.toLong(),
            s.inverseSurface.value.toLong(),
            s.inverseOnSurface.value.toLong(),
            s.error.value.toLong(),
            s.onError.value.toLong(),
            s.errorContainer.value.toLong(),
            s.onErrorContainer.value.toLong(),
            s.outline.value.toLong(),
            s.outlineVariant.value.toLong(),
            s.scrim.value.toLong(),
            s.surfaceBright.value.toLong(),
            s.surfaceDim.value.toLong(),
            s.surfaceContainer.value.toLong(),
            s.surfaceContainerHigh.value.toLong(),
            s.surfaceContainerHighest.value.toLong(),
            s.surfaceContainerLow.value.toLong(),
            s.surfaceContainerLowest.value.toLong(),
            s.primaryFixed.value.toLong(),
            s.primaryFixedDim.value.toLong(),
            s.onPrimaryFixed.value.toLong(),
            s.onPrimaryFixedVariant.value.toLong(),
            s.secondaryFixed.value.toLong(),
            s.secondaryFixedDim.value.toLong(),
            s.onSecondaryFixed.value.toLong(),
            s.onSecondaryFixedVariant.value.toLong(),
            s.tertiaryFixed.value.toLong(),
            s.tertiaryFixedDim.value.toLong(),
            s.onTertiaryFixed.value.toLong(),
            s.onTertiaryFixedVariant.value.toLong(),
        )
    }
}

/** The dark tokens, as the library's default dark scheme carries them. */
object DarkColorTokens {
    /**
     * Built once, when Java first reads any field of this object; it sits above the fields because
     * object properties initialise top to bottom, and a field placed before it would fail with a
     * NullPointerException.
     */
    private val dark = ColorScheme.of(darkColorScheme())
    /**
     * Each field copies one role's packed bits out of the default dark scheme, so Java reads a
     * plain long and the scheme itself is not exposed.
     */
    @JvmField val primary = dark.primary
    @JvmField val onPrimary = dark.onPrimary
    @JvmField val primaryContainer = dark.primaryContainer
    @JvmField val onPrimaryContainer = dark.onPrimaryContainer
    @JvmField val inversePrimary = dark.inversePrimary
    @JvmField val secondary = dark.secondary
    @JvmField val onSecondary = dark.onSecondary
    @JvmField val secondaryContainer = dark.secondaryContainer
    @JvmField val onSecondaryContainer = dark.onSecondaryContainer
    @JvmField val tertiary = dark.tertiary
    @JvmField val onTertiary = dark.onTertiary
    @JvmField val tertiaryContainer = dark.tertiaryContainer
    @JvmField val onTertiaryContainer = dark.onTertiaryContainer
    @JvmField val background = dark.background
    @JvmField val onBackground = dark.onBackground
    @JvmField val surface = dark.surface
    @JvmField val onSurface = dark.onSurface
    @JvmField val surfaceVariant = dark.surfaceVariant
    @JvmField val onSurfaceVariant = dark.onSurfaceVariant
    @JvmField val surfaceTint = dark.surfaceTint
    @JvmField val inverseSurface = dark.inverseSurface
    @JvmField val inverseOnSurface = dark.inverseOnSurface
    @JvmField val error = dark.error
    @JvmField val onError = dark.onError
    @JvmField val errorContainer = dark.errorContainer
    @JvmField val onErrorContainer = dark.onErrorContainer
    @JvmField val outline = dark.outline
    @JvmField val outlineVariant = dark.outlineVariant
    @JvmField val scrim = dark.scrim
    @JvmField val surfaceBright = dark.surfaceBright
    @JvmField val surfaceDim = dark.surfaceDim
    @JvmField val surfaceContainer = dark.surfaceContainer
    @JvmField val surfaceContainerHigh = dark.surfaceContainerHigh
    @JvmField val surfaceContainerHighest = dark.surfaceContainerHighest
    @JvmField val surfaceContainerLow = dark.surfaceContainerLow
    @JvmField val surfaceContainerLowest = dark.surfaceContainerLowest
    @JvmField val primaryFixed = dark.primaryFixed
    @JvmField val primaryFixedDim = dark.primaryFixedDim
    @JvmField val onPrimaryFixed = dark.onPrimaryFixed
    @JvmField val onPrimaryFixedVariant = dark.onPrimaryFixedVariant
    @JvmField val secondaryFixed = dark.secondaryFixed
    @JvmField val secondaryFixedDim = dark.secondaryFixedDim
    @JvmField val onSecondaryFixed = dark.onSecondaryFixed
    @JvmField val onSecondaryFixedVariant = dark.onSecondaryFixedVariant
    @JvmField val tertiaryFixed = dark.tertiaryFixed
    @JvmField val tertiaryFixedDim = dark.tertiaryFixedDim
    @JvmField val onTertiaryFixed = dark.onTertiaryFixed
    @JvmField val onTertiaryFixedVariant = dark.onTertiaryFixedVariant
}

object AndroidCompositionLocals {
    /**
     * The platform's configuration local as a static field, so Java code can read the current
     * Configuration through the composer the way a composable would.
     */
    @JvmField
    val LocalConfiguration: ProvidableCompositionLocal<Configuration> = androidx.compose.ui.platform.LocalConfiguration
}

object CompositionLocalProviders {
    /**
     * Runs content with the one provided value in scope; the value applies only inside content and
     * whatever that composes, and the outer value holds again after it.
     */
    @JvmStatic
    @Composable
    fun provide(value: ProvidedValue<*>, content: @Composable () -> Unit) = CompositionLocalProvider(value, content)
}

object MaterialTheme {
    /**
     * Converts the packed scheme with toMaterial on every call and passes typography as given; a
     * null shapes reads MaterialTheme.shapes at this point, so the nested theme inherits the
     * shapes of any enclosing theme or the library default.
     */
    @JvmStatic
    @Composable
    fun materialTheme(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography, content: @Composable () -> Unit) =
        M3Theme(colorScheme.toMaterial(), shapes ?: M3Theme.shapes, typography, content)
}

/** The default of LocalPrinonexColors (case 1). */
class DefaultValueLambda(private val tag: Byte) : () -> Any {
    /**
     * Delegates to ThemeKt's default colours on each call and caches nothing here; the tag plays
     * no part in the result.
     */
    override fun invoke(): Any = ThemeKt.defaultPrinonexColors()
}

/** PrinonexTheme's content under MaterialTheme (case 29). */
class ThemeContentLambda(private val colorScheme: ColorScheme, private val content: Function2<Composer, Int, Unit>, private val tag: Byte) :
    Function2<Composer, Int, Unit> {
    /**
     * Hands the scheme captured at construction and the caller's content to ThemeKt with the
     * current composer and change flags, whatever the tag.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ThemeKt.prinonexThemeContent(colorScheme, content, composer, changed)
    }
}

/** Restart blocks: case 2 PrinonexTheme, case 1 Brand, case 0 PrinonexMark. */
class RestartLambda private constructor(
    private val first: Any?, private val size: Float, private val changed: Int, private val defaults: Int, private val tag: Byte,
    unused: Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Packs darkTheme and content into a Pair held in first and fixes size at 0, so one field
     * serves both restart shapes; invoke takes the Pair apart only when tag is 2.
     */
    constructor(darkTheme: Boolean?, content: Function2<*, *, *>, changed: Int, defaults: Int, tag: Byte) :
        this(darkTheme to content, 0f, changed, defaults, tag, Unit)

    /**
     * Stores the modifier straight in first with the caller's size. The trailing Unit passed to
     * this picks the private primary constructor; without that extra parameter this call would
     * resolve back to this same constructor and form a cycle.
     */
    constructor(modifier: Modifier?, size: Float, changed: Int, defaults: Int, tag: Byte) :
        this(modifier, size, changed, defaults, tag, Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Chooses the restart by tag: 2 unpacks the Pair, 1 restarts the brand, and every other
        // value, 0 included, restarts the mark.
        when (tag.toInt()) {
            // The cast checks only that first is a Pair, not its element types, so a tag of 2 on
            // an instance built with the Modifier constructor fails here with ClassCastException.
            2 -> (first as Pair<Boolean?, Function2<Composer, Int, Unit>>).let {
                ThemeKt.restartPrinonexTheme(it.first, it.second, changed, defaults, composer, force)
            }
            1 -> PrinonexMarkKt.brandRestart(first as Modifier?, size, changed, defaults, composer, force)
            else -> PrinonexMarkKt.markRestart(first as Modifier?, size, changed, defaults, composer, force)
        }
    }
}

// --- TypeKt ---

object TypographyTokens {
    /**
     * One default Typography whose fifteen styles are copied into static fields; it stays above
     * them because object properties initialise in declaration order.
     */
    private val m3 = Typography()
    @JvmField val displayLarge = m3.displayLarge
    @JvmField val displayMedium = m3.displayMedium
    @JvmField val displaySmall = m3.displaySmall
    @JvmField val headlineLarge = m3.headlineLarge
    @JvmField val headlineMedium = m3.headlineMedium
    @JvmField val headlineSmall = m3.headlineSmall
    @JvmField val titleLarge = m3.titleLarge
    @JvmField val titleMedium = m3.titleMedium
    @JvmField val titleSmall = m3.titleSmall
    @JvmField val bodyLarge = m3.bodyLarge
    @JvmField val bodyMedium = m3.bodyMedium
    @JvmField val bodySmall = m3.bodySmall
    @JvmField val labelLarge = m3.labelLarge
    @JvmField val labelMedium = m3.labelMedium
    @JvmField val labelSmall = m3.labelSmall
}

/**
 * pack masks the float bits to 32 because toLong on a negative float's raw bits sign-extends: -1f
 * is 0xBF800000, which would otherwise fill the high half with ones and overwrite the unit type.
 */
object TextUnits {
    /** A TextUnit's packed form: the unit type (0x1_0000_0000 sp, 0x2_0000_0000 em) or'ed with the float bits. */
    @JvmStatic
    fun pack(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * Whole sp sizes: sp(16) ors 0x1_0000_0000 with the bits of 16f, 0x41800000, giving
     * 0x1_4180_0000.
     */
    @JvmStatic
    fun sp(value: Int): Long = pack(0x100000000L, value.toFloat())
}

/**
 * In copy, a clear mask bit takes the argument and a set bit keeps the style's own value, so mask
 * 3 keeps color and fontSize and takes the other five; textAlign is taken only when its bit is
 * clear and it is non-null, so a null never clears an alignment. of starts from TextStyle.Default
 * and hands copy a null alignment, so its styles keep the default one.
 */
object TextStyles {
    /** TextStyle.copy with the slots the app sets; bit i of mask set = slot i of the library's copy left as is. */
    @JvmStatic
    @JvmName("copy")
    fun copy(
        style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: TextUnit, lineHeight: TextUnit, textAlign: TextAlign?, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 == 0) color else style.color,
        fontSize = if (mask and 2 == 0) fontSize else style.fontSize,
        fontWeight = if (mask and 4 == 0) fontWeight else style.fontWeight,
        fontFamily = if (mask and 32 == 0) fontFamily else style.fontFamily,
        letterSpacing = if (mask and 128 == 0) letterSpacing else style.letterSpacing,
        textAlign = if (mask and 0x8000 == 0 && textAlign != null) textAlign else style.textAlign,
        lineHeight = if (mask and 0x20000 == 0) lineHeight else style.lineHeight,
    )

    /** A TextStyle with the slots the app sets. */
    @JvmStatic
    @JvmName("of")
    fun of(
        color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit,
        textAlign: Int, lineHeight: TextUnit, mask: Int,
    ): TextStyle = copy(TextStyle.Default, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, null, mask)
}

object Preconditions {
    /**
     * Returns Nothing, so Kotlin treats code after a call as unreachable; it always throws, with
     * the message as given.
     */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** One `wght` axis setting. */
class FontVariation(@JvmField val weight: Int)

/**
 * Turns each wght weight into a library axis setting, in argument order, when the object is built;
 * the resulting Settings is reused by every font that holds this object.
 */
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
class FontVariationSettings(vararg settings: FontVariation) {
    @JvmField
    val settings = FontAxes.Settings(*settings.map { FontAxes.weight(it.weight) }.toTypedArray())
}

/** A font resource pinned to one weight through its variation settings. */
class FontFamilyFont(@JvmField val res: Int, @JvmField val weight: FontWeight, @JvmField val variations: FontVariationSettings)

object FontListFontFamily {
    /**
     * Maps each entry to a resource Font with its weight and axis settings, keeping list order;
     * the family then chooses among the fonts by weight and style when text asks for one.
     */
    @JvmStatic
    @OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
    fun of(fonts: List<FontFamilyFont>): FontFamily =
        FontFamily(fonts.map { Font(it.res, it.weight, variationSettings = it.variations.settings) })
}

// --- PrinonexIcons ---

class MergedFactory(private val tag: Byte) : () -> ImageVector {
    /**
     * Tags 10 to 28 each pick one icon; every other tag, including those below 10, builds the
     * People icon, so an unknown tag yields that icon instead of an error.
     */
    override fun invoke(): ImageVector = when (tag.toInt()) {
        10 -> PrinonexIcons.createSearch()
        11 -> PrinonexIcons.createCheck()
        12 -> PrinonexIcons.createLock()
        13 -> PrinonexIcons.createMore()
        14 -> PrinonexIcons.createKey()
        15 -> PrinonexIcons.createCard()
        16 -> PrinonexIcons.createNote()
        17 -> PrinonexIcons.createPerson()
        18 -> PrinonexIcons.createIdentity()
        19 -> PrinonexIcons.createBank()
        20 -> PrinonexIcons.createTerminal()
        21 -> PrinonexIcons.createEdit()
        22 -> PrinonexIcons.createCode()
        23 -> PrinonexIcons.createPassport()
        24 -> PrinonexIcons.createSync()
        25 -> PrinonexIcons.createCar()
        26 -> PrinonexIcons.createBadge()
        27 -> PrinonexIcons.createScroll()
        28 -> PrinonexIcons.createVault()
        else -> PrinonexIcons.createPeople()
    }
}

class MergedProvider(private val tag: Byte) : () -> ImageVector {
    /**
     * Tags 0 to 3 pick one icon each; any other tag builds the Close icon.
     */
    override fun invoke(): ImageVector = when (tag.toInt()) {
        0 -> PrinonexIcons.createExternal()
        1 -> PrinonexIcons.createPlus()
        2 -> PrinonexIcons.createBack()
        3 -> PrinonexIcons.createForward()
        else -> PrinonexIcons.createClose()
    }
}

class MergedSupplier(private val tag: Byte) : () -> ImageVector {
    /**
     * Tags 0 to 28 pick one icon each; any other tag, 29 or negative alike, builds the EyeOff
     * icon.
     */
    override fun invoke(): ImageVector = when (tag.toInt()) {
        0 -> PrinonexIcons.createPaperclip()
        1 -> PrinonexIcons.createStar()
        2 -> PrinonexIcons.createTrash()
        3 -> PrinonexIcons.createUpload()
        4 -> PrinonexIcons.createDownload()
        5 -> PrinonexIcons.createAlert()
        6 -> PrinonexIcons.createGlobe()
        7 -> PrinonexIcons.createWand()
        8 -> PrinonexIcons.createClock()
        9 -> PrinonexIcons.createContrast()
        10 -> PrinonexIcons.createSignOut()
        11 -> PrinonexIcons.createDocument()
        12 -> PrinonexIcons.createWallet()
        13 -> PrinonexIcons.createArchive()
        14 -> PrinonexIcons.createDatabase()
        15 -> PrinonexIcons.createMail()
        16 -> PrinonexIcons.createMedical()
        17 -> PrinonexIcons.createLeaf()
        18 -> PrinonexIcons.createItems()
        19 -> PrinonexIcons.createGift()
        20 -> PrinonexIcons.createServer()
        21 -> PrinonexIcons.createIdCard()
        22 -> PrinonexIcons.createBox()
        23 -> PrinonexIcons.createWifi()
        24 -> PrinonexIcons.createLink()
        25 -> PrinonexIcons.createShield()
        26 -> PrinonexIcons.createSettings()
        27 -> PrinonexIcons.createCopy()
        28 -> PrinonexIcons.createEye()
        else -> PrinonexIcons.createEyeOff()
    }
}

object EmptyNodes {
    /**
     * The library's shared empty node list, so an icon part with no path data needs no new list.
     */
    @JvmField
    val LIST: List<PathNode> = EmptyPath
}

object IconColor {
    /**
     * Opaque black in packed form, 0xFF000000 moved into the high half, the same bit layout
     * SolidColorBrush and ColorScheme hold.
     */
    @JvmField
    val DEFAULT: Long = Color.Black.value.toLong()
}

/**
 * Holds packed colour bits rather than plain ARGB; addPath turns them back into a Color with
 * Color(ULong).
 */
class SolidColorBrush(@JvmField val color: Long)

/**
 * lazy's default mode is synchronized: the initializer runs at most once across threads and its
 * result, null included, is cached; if it throws, the next read runs it again.
 */
class SynchronizedLazyValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** A path-string parser that fills the node list it is handed. */
class PathDataParser(private val tag: Byte) {
    @JvmField
    var nodes: MutableList<PathNode>? = null

    /**
     * Builds a fresh PathParser on each call and appends the parsed nodes to into, so nodes
     * already in the list stay in front of the new ones.
     */
    fun parse(path: String, into: ArrayList<PathNode>) {
        PathParser().pathStringToNodes(path, into)
    }
}

/** ImageVector.Builder as the Java builds it (size, viewport, tint, blend mode, auto-mirror). */
class VectorIconBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int,
) {
    /**
     * Width and height become Dp while the viewport stays in path units, so path coordinates are
     * scaled from the viewport to the Dp size when drawn.
     */
    private val builder = ImageVector.Builder(name, Dp(width), Dp(height), viewportWidth, viewportHeight, autoMirror = autoMirror)

    /**
     * Returns the vector made of the paths added so far; the library builder is single-use, so a
     * second build, or an addPath after it, throws IllegalStateException.
     */
    fun build(): ImageVector = builder.build()

    /**
     * Static so Java can add a path to a builder it holds; as a companion member it can reach the
     * private builder field.
     */
    companion object {
        /** A filled part (fill brush, no stroke) or a stroked part (round caps and joins, like the icon set). */
        @JvmStatic
        fun addPath(b: VectorIconBuilder, nodes: List<PathNode>, fill: SolidColorBrush?, stroke: SolidColorBrush?,
            strokeWidth: Float, cap: Int, join: Int, mask: Int) {
            // A null fill or stroke leaves that part unfilled or unstroked, and each colour is
            // rebuilt from its packed bits; cap 1 gives round caps and any other value butt, join
            // 1 gives round joins and any other value miter, so the width, cap and join matter
            // only when stroke is set.
            b.builder.addPath(
                nodes,
                fill = fill?.let { SolidColor(Color(it.color.toULong())) },
                stroke = stroke?.let { SolidColor(Color(it.color.toULong())) },
                strokeLineWidth = strokeWidth,
                strokeLineCap = if (cap == 1) StrokeCap.Round else StrokeCap.Butt,
                strokeLineJoin = if (join == 1) StrokeJoin.Round else StrokeJoin.Miter,
            )
        }
    }
}
