// Helpers that the decompiled Java of ScreenKt (and the components beside it) reaches under the names it calls;
// each forwards to the real Compose API that Java cannot name (value classes, composables, internal classes).
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold as M3Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.prinonex.ui.components.ScreenKt
import com.prinonex.ui.components.`ComposableSingletons$ScreenKt`
import com.prinonex.ui.components.Toasts
import com.prinonex.ui.theme.PrinonexColors
import androidx.compose.animation.AnimatedVisibility as M3AnimatedVisibility
import androidx.compose.animation.core.spring as springSpec


/**
 * Reads the colour the same way as ScaffoldKt: the Long is Color's packed ULong value taken bit
 * for bit. ContentColors, compositeOver, border and Divider convert their Long colours through it.
 */
private fun colorOf(value: Long) = UiColor(value.toULong())

/**
 * At run time Kotlin checks only that the object is a two-argument function. Composer, Int and
 * Unit are erased, so a wrong parameter type surfaces later as a ClassCastException inside invoke.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any.asContent() = this as Function2<Composer, Int, Unit>

// Class.cast, not `as`: Kotlin's cast to a function type checks the arity, and takes a class that is both
// Function2 and Function3 (ComposableBlock) for a Function2.
@Suppress("UNCHECKED_CAST")
internal fun Any.asScoped() = (Function3::class.java as Class<Function3<Any?, Composer, Int, Unit>>).cast(this)

// --- types the Java declares ---

/** A modifier the Java keeps in a local of this type. */
open class SizeModifier(modifier: Modifier) : Modifier by modifier

/**
 * Forwards every MeasurePolicy member to the wrapped policy and adds no behaviour; the Column and
 * Row versions below do the same.
 */
class BoxMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class ColumnMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class RowMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/** A layout-node setter of ComposeUiNode. */
@Suppress("UNCHECKED_CAST")
open class NodeSetter(block: Function2<*, *, *>) {
    @JvmField
    val block = block as Function2<Any?, Any?, Unit>
}

/** The layout-node factory. */
class NodeFactory(factory: () -> Any?) : () -> Any? by factory

interface ScreenInsets : WindowInsets

/**
 * WindowInsets(0, 0, 0, 0) gives zero pixels on the left, top, right and bottom, so content laid
 * out with these insets is not moved away from any system bar.
 */
class ZeroInsets : ScreenInsets, WindowInsets by WindowInsets(0, 0, 0, 0)

/** The padding a Scaffold hands its content. */
data class ContentPadding(@JvmField val values: PaddingValues)

/** A click handler without arguments (onBack, onClick), compared by the handler it wraps. */
class Invokable(onClick: () -> Unit) : Content(onClick)

/** A one-argument lambda the Java remembers (semantics blocks, slide offsets). */
interface UnaryFunction : Function1<Any?, Any?>

/**
 * The radius is read as dp and applies to all four corners; ShapeDefaults.rounded passes 14f,
 * giving 14.dp corners.
 */
class RoundedShape(radius: Float) : Shape by RoundedCornerShape(radius.dp)

/**
 * Unpacks two 32-bit ints from one Long, x from the high half and y from the low half; for
 * example, packed 0x0000000500000003 gives IntOffset(5, 3).
 */
class IntOffsetValue(packed: Long) {
    /**
     * The shift is arithmetic and toInt keeps the low 32 bits, so negative halves come back with
     * their sign.
     */
    val value = IntOffset((packed shr 32).toInt(), packed.toInt())
}

/**
 * TransitionSpecs.None holds EnterTransition.None here, so that preset shows content without an
 * enter animation.
 */
class TransitionPreset(@JvmField val enter: EnterTransition)

class EmptyMap private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Map<Any?, Any?> = emptyMap()
    }
}

/** The six top-app-bar colours: container, scrolled container, navigation icon, title, action icon, subtitle. */
class ContentColors(
    @JvmField val containerColor: Long, @JvmField val scrolledContainerColor: Long, @JvmField val navigationIconColor: Long,
    @JvmField val titleColor: Long, @JvmField val actionIconColor: Long, @JvmField val subtitleColor: Long,
) {
    /**
     * Each Long goes through colorOf and is passed by position in the order the class comment
     * lists, so the field order has to match the order of TopAppBarColors' constructor.
     */
    fun toTopAppBarColors() = TopAppBarColors(
        colorOf(containerColor), colorOf(scrolledContainerColor), colorOf(navigationIconColor), colorOf(titleColor),
        colorOf(actionIconColor), colorOf(subtitleColor),
    )
}

// --- modifiers, shapes and layout ---

object Sizing {
    /**
     * Acts exactly as fillMaxWidth() and fills the maximum width the incoming constraints allow;
     * SizeModifier only gives it that declared type.
     */
    @JvmField
    val FillWidth = SizeModifier(Modifier.fillMaxWidth())

    @JvmField
    val FillMaxSize: Modifier = Modifier.fillMaxSize()

    /**
     * Caps the width at max dp with no minimum, so narrower content keeps its own width.
     */
    @JvmStatic
    fun maxWidth(max: Float): Modifier = Modifier.widthIn(max = max.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = SizeModifiers.size(modifier, size)
}

/**
 * imePadding pads by the on-screen keyboard's insets while the keyboard is shown, and
 * navigationBarsPadding pads by the navigation bar insets; both are chained after the modifier
 * passed in.
 */
object InsetsPadding {
    @JvmStatic
    fun imePadding(modifier: Modifier): Modifier = modifier.imePadding()

    @JvmStatic
    fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}

object BackgroundKt {
    @JvmField
    val RectangleShape: Shape = Background.RECTANGLE_SHAPE

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = Background.background(modifier, color, shape)

    /**
     * The same object as RectangleShape, both taken from Background.RECTANGLE_SHAPE, so either
     * name gives the identical shape.
     */
    @JvmField
    val RECTANGLE_SHAPE: Shape = RectangleShape

    /** SideEffect(effect): runs the effect after every successful composition. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun sideEffect(effect: () -> Unit, composer: Composer) = composer.recordSideEffect(effect)

    /**
     * Blends color over background using color's alpha and returns the packed result. An opaque
     * color comes back as itself, and a fully transparent one returns the background.
     */
    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long = colorOf(color).compositeOver(colorOf(background)).value.toLong()
}

object PaddingKt {
    /**
     * materializeModifier and materialize below both land here, so all three delegate to
     * Sizes.materialize.
     */
    @JvmStatic
    fun composed(composer: Composer, modifier: Modifier): Modifier = Sizes.materialize(composer, modifier)

    /**
     * Horizontal padding applies to start and end, vertical to top and bottom, all in dp;
     * paddingSymmetric makes the same call.
     */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom); the sides the mask leaves out are 0 as given. */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        paddingEach(modifier, start, top, end, bottom)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = padding(modifier, horizontal, vertical)

    /**
     * As in paddingDefault, mask is ignored and every side gets the value passed, so a side the
     * Java leaves out has to arrive as 0.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        paddingEach(modifier, start, top, end, bottom)

    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composed(composer, modifier)

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composed(composer, modifier)

    /**
     * Modifier.padding(PaddingValues) resolves start and end against the layout direction, so
     * right-to-left layouts get mirrored padding.
     */
    @JvmStatic
    fun applyPadding(modifier: Modifier, padding: ContentPadding): Modifier = modifier.padding(padding.values)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = Sizes.clip(modifier, shape)

    /**
     * Compose's shadow clips the content to the shape by default when the elevation is above zero,
     * so this also trims the content to the shape.
     */
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape): Modifier = modifier.shadow(elevation.dp, shape)
}

/** The toast card's rounded shape. */
object ShapeDefaults {
    @JvmStatic
    fun rounded() = RoundedShape(14f)
}

object SemanticsModifierKt {
    /**
     * The Java block receives the SemanticsPropertyReceiver as its argument, and its return value
     * is dropped. With mergeDescendants true, the children's semantics merge into this node.
     */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, block: (Any?) -> Any?): Modifier =
        modifier.semantics(mergeDescendants) { block(this) }
}

// --- theme ---

/** Top-app-bar colour roles (material3 TopAppBarSmallTokens) and the border modifier. */
object ComposeBox {
    /**
     * Each Token maps a ColorScheme to one of its colours; ThemeLocals.resolveColor takes a scheme
     * and a token and yields the packed Long colour.
     */
    @JvmField val PAGE = OutlinedTokens.Token { it.surface }
    @JvmField val CARD = OutlinedTokens.Token { it.surfaceContainer }
    @JvmField val CONTENT = OutlinedTokens.Token { it.onSurface }
    /**
     * TEXT reads the same onSurface role as CONTENT, and BORDER reads the same onSurfaceVariant
     * role as MUTED, so each pair resolves to equal colours under any scheme.
     */
    @JvmField val TEXT = OutlinedTokens.Token { it.onSurface }
    @JvmField val MUTED = OutlinedTokens.Token { it.onSurfaceVariant }
    @JvmField val BORDER = OutlinedTokens.Token { it.onSurfaceVariant }

    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, colorOf(color), shape)

    /**
     * NonRestartableComposable gives Divider no restart scope of its own, so it recomposes with
     * its caller. A null modifier becomes the empty Modifier. The defaults are 1 dp thickness and
     * color 0L, which colorOf turns into fully transparent.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun Divider(modifier: Modifier? = Modifier, thickness: Float = 1f, color: Long = 0L) =
        HorizontalDivider(modifier ?: Modifier, thickness.dp, colorOf(color))
}

object ThemeLocals {
    /**
     * The same CompositionLocal object as unnamed.LocalTheme.LOCAL, so a scheme provided under
     * either name is read through both.
     */
    @JvmField
    val LocalTheme: ProvidableCompositionLocal<ColorScheme> = unnamed.LocalTheme.LOCAL

    @JvmStatic
    fun resolveColor(scheme: ColorScheme, token: OutlinedTokens.Token): Long = unnamed.LocalTheme.fromToken(scheme, token)

    /**
     * The keys are weak: an entry lasts only while its ColorScheme is strongly reachable
     * elsewhere, so dropped schemes do not keep their colours alive. Lookups use the scheme's
     * equals and hashCode.
     */
    private val cache = java.util.WeakHashMap<ColorScheme, ContentColors>()

    /** The default top-app-bar colours computed for a colour scheme, kept as the library keeps its own. */
    @JvmStatic
    fun cachedColors(scheme: ColorScheme): ContentColors? = cache[scheme]

    /**
     * Stores and returns the same object, so the caller can compute, cache and use the colours in
     * one expression. cachedColors gives null until this has run for an equal scheme, and a later
     * call replaces the entry.
     */
    @JvmStatic
    fun cacheColors(scheme: ColorScheme, colors: ContentColors): ContentColors = colors.also { cache[scheme] = it }
}

// --- composables with the parameter lists the Java passes ---




object TransitionSpecs {
    @JvmField
    val None = TransitionPreset(EnterTransition.None)

    /**
     * The transition calls offset with the content's full height in pixels. The function must
     * return a boxed Int, the starting y offset, or the cast throws ClassCastException.
     * ScreenFunction tags 20 and 21 are such functions.
     */
    @JvmStatic
    fun slideIn(spec: FiniteAnimationSpec<IntOffset>, offset: UnaryFunction): EnterTransition =
        slideInVertically(spec) { offset(it) as Int }

    /**
     * Follows the same contract on exit: the returned Int is the y offset the content slides out
     * to.
     */
    @JvmStatic
    fun slideOut(spec: FiniteAnimationSpec<IntOffset>, offset: UnaryFunction): ExitTransition =
        slideOutVertically(spec) { offset(it) as Int }

    /** expandVertically with its defaults (the Java passes no argument). */
    @JvmStatic
    fun expandFrom(spec: Any?, mask: Int): EnterTransition = expandVertically()

    /**
     * As in expandFrom, spec and mask are ignored; shrinkVertically uses its own default animation
     * spec and shrinks toward the bottom edge.
     */
    @JvmStatic
    fun shrinkTo(spec: Any?, mask: Int): ExitTransition = shrinkVertically()
}

// --- ScreenKt's lambdas ---

/** LocalToasts' default (case 15): there is no default. */
class LocalFactory(private val tag: Byte) : () -> Any? {
    /**
     * Every call returns whatever ScreenKt.noToasts returns, whatever the tag.
     */
    override fun invoke(): Any? = ScreenKt.noToasts()
}

/** 19 the title's semantics, 20 and 21 the toast's slide offsets, 22 the toast's semantics. */
class ScreenFunction(private val tag: Byte) : UnaryFunction {
    /**
     * Dispatches on tag, and any tag other than 19, 20 and 21 reaches toastSemantics, not only 22.
     */
    override fun invoke(value: Any?): Any? = when (tag.toInt()) {
        // The semantics tags cast the argument to SemanticsPropertyReceiver and the offset tags
        // cast it to Int, so a wrong kind of argument throws ClassCastException.
        19 -> ScreenKt.screenSemantics(value as SemanticsPropertyReceiver)
        20 -> ScreenKt.halfOffset(value as Int)
        21 -> ScreenKt.halfSize(value as Int)
        else -> ScreenKt.toastSemantics(value as SemanticsPropertyReceiver)
    }
}

class TitleLambda(private val title: String, private val tag: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ScreenKt.ScreenTitle(title, composer, changed)
    }
}

class BackActionLambda(
    private val onBack: Invokable?, private val backLabel: String?, private val colors: PrinonexColors, private val tag: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ScreenKt.BackAction(onBack, backLabel, colors, composer, changed)
    }
}

/** Screen's top bar. */
class ScreenContentLambda(
    private val actions: ScopedContent?, private val colors: PrinonexColors, private val title: String, private val onBack: Invokable?,
    private val backLabel: String?,
) : Function2<Composer, Int, Unit> {
    /**
     * The top-bar inputs are captured at construction, so each invocation re-renders
     * ScreenKt.ScreenContent with those same values; new values need a new lambda.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ScreenKt.ScreenContent(actions, colors, title, onBack, backLabel, composer, changed)
    }
}

class ToastContentLambda(private val toast: Toasts.Toast?, private val colors: PrinonexColors, private val tag: Byte) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * ToastItem takes the AnimatedVisibility scope after toast and colors, an order that differs
     * from this method's parameters.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ScreenKt.ToastItem(toast, colors, scope, composer, changed)
    }
}

/** Screen's empty actions (case 25). */
class ScopeLambdas(private val tag: Byte) : Function3<Any?, Composer, Int, Unit> {
    /**
     * The scope is cast to RowScope and wrapped in ScreenEntry; a scope of any other type throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        `ComposableSingletons$ScreenKt`.emptyScopedContent(ScreenEntry(scope as RowScope), composer, changed)
    }
}

/** Screen's empty bottom bar (case 8). */
class ComposeLambdas(private val tag: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        `ComposableSingletons$ScreenKt`.emptyContent(composer, changed)
    }
}

// --- restart blocks ---

class BottomActionsUpdateScope(
    private val modifier: Modifier?, private val content: ScopedContent, private val changed: Int, private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Acts as a restart block: invoking it re-runs BottomActionsUpdate with the arguments captured
     * at construction, changed and defaults included, plus the force flags it receives.
     */
    override fun invoke(composer: Composer, force: Int) {
        ScreenKt.BottomActionsUpdate(modifier, content, changed, defaults, composer, force)
    }
}

class ScreenUpdateScope(
    private val title: String, private val modifier: Modifier?, private val onBack: Invokable?, private val backLabel: String?,
    private val actions: ScopedContent?, private val bottomBar: SlotContent?, private val content: ScopedContent,
    private val changed: Int, private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Follows the same restart pattern for ScreenUpdate and carries all nine captured arguments
     * into the rerun.
     */
    override fun invoke(composer: Composer, force: Int) {
        ScreenKt.ScreenUpdate(title, modifier, onBack, backLabel, actions, bottomBar, content, changed, defaults, composer, force)
    }
}

/** Case 2 ScreenColumn, case 3 ToastHost. */
class UpdateScope(
    private val first: Any, private val modifier: Modifier?, private val content: ScopedContent, private val changed: Int,
    private val defaults: Int, private val tag: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Tag 2 casts first to ContentPadding for ScreenColumnUpdate. Every other tag casts it to
        // Toasts for ToastHostUpdate, so first must match the tag or the cast throws.
        if (tag.toInt() == 2) ScreenKt.ScreenColumnUpdate(first as ContentPadding, modifier, content, changed, defaults, composer, force)
        else ScreenKt.ToastHostUpdate(first as Toasts, modifier, content, changed, defaults, composer, force)
    }
}
