// Helpers that the decompiled Java of RegionPickerKt reaches under the names it calls; each forwards to the real
// Compose or Kotlin API that Java cannot name (value classes, composables, internal classes, R8-renamed calls).
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.saveable.rememberSaveable as rememberSaved

private fun colorOf(value: Long) = Color(value.toULong())
private fun xOf(packed: Long) = Float.fromBits((packed ushr 32).toInt())
private fun yOf(packed: Long) = Float.fromBits(packed.toInt())

// --- types the Java declares ---

/** A callback of no argument (a click, the saved state's initializer). */
interface Action0 : () -> Any?

/** A callback of one argument (a new server address, a draw or semantics block). */
interface Action1 : (Any?) -> Any?

/** A modifier as the region picker types it. */
interface UiModifier : Modifier

/** A modifier a helper made, compared by the modifier it wraps. */
open class ModifierValue(@JvmField val modifier: Modifier) : UiModifier, Modifier by modifier {
    override fun equals(other: Any?) = other is ModifierValue && other.modifier == modifier

    override fun hashCode() = modifier.hashCode()
}

private fun Modifier.ui(): UiModifier = this as? UiModifier ?: ModifierValue(this)

/** The empty modifier, Modifier.Companion. */
object ModifierRoot : UiModifier, Modifier by Modifier

class FillModifier(modifier: Modifier) : ModifierValue(modifier)

/** RowScope.weight(weight, fill). */
class WeightModifier(weight: Float, fill: Boolean) : ModifierValue(with(RowScopeInstance.INSTANCE) { Modifier.weight(weight, fill) })

/** A measure policy, compared by the policy it wraps. */
open class PolicyValue(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is PolicyValue && other.policy == policy

    override fun hashCode() = policy.hashCode()
}

class BoxPolicy(policy: MeasurePolicy) : PolicyValue(policy)

class ColumnPolicy(policy: MeasurePolicy) : PolicyValue(policy)

class RowPolicy(policy: MeasurePolicy) : PolicyValue(policy)

class HorizontalAlign(@JvmField val alignment: Alignment.Horizontal)

class VerticalAlign(@JvmField val alignment: Alignment.Vertical)

/** The Java's stand-in for kotlin.Unit in the results of its lambda bodies. */
class UnitValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = UnitValue()
    }
}

/** A remembered flag as the region picker reads and writes it, backed by a snapshot state. */
class MutableValue(value: Any?) {
    private val state = mutableStateOf(value)

    fun getValue(): Any? = state.value

    fun setValue(value: Any?) {
        state.value = value
    }
}

class TextStyleSpec(@JvmField val style: TextStyle)

/** The type scale's heading style. */
class TypeScale(typography: Typography) {
    @JvmField
    val heading = TextStyleSpec(typography.titleMedium)
}

object TypeLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val scale = compositionLocalWithComputedDefaultOf {
        TypeScale((TypographyLocal.LOCAL_TYPOGRAPHY as CompositionLocal<Typography>).currentValue)
    }
}

object FontWeights {
    @JvmField
    val semiBold = FontWeight.SemiBold

    @JvmField
    val medium = FontWeight.Medium
}

// --- modifiers, shapes, colours and layout ---

object Backgrounds {
    @JvmField
    val rectangle = CornerShape(RectangleShape)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: CornerShape): UiModifier = modifier.background(colorOf(color), shape.shape).ui()

    @JvmStatic
    fun color(argb: Long): Long = ColorUtil.fromArgb(argb)
}

object Borders {
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: CornerShape): UiModifier =
        modifier.border(width.dp, colorOf(color), shape.shape).ui()
}

object ColorValues {
    @JvmField
    val transparent = Color.Transparent.value.toLong()

    @JvmField
    val black = Color.Black.value.toLong()

    @JvmField
    val white = Color.White.value.toLong()

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = ColorValue.withAlpha(color, alpha)
}

object CornerShapes {
    @JvmField
    val circle = CornerShape(CircleShape)

    @JvmStatic
    fun rounded(radius: Float) = ShapesKt.rounded(radius)
}

object ModifierOps {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): UiModifier = ModifierMaterializer.materialize(composer, modifier).ui()

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): UiModifier = modifier.padding(all.dp).ui()

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): UiModifier = modifier.padding(horizontal.dp, vertical.dp).ui()

    @JvmStatic
    fun clip(modifier: Modifier, shape: CornerShape): UiModifier = modifier.clip(shape.shape).ui()
}

object Clickables {
    /** clickable with a role; mask 11 leaves enabled, the click label and the interaction source at their defaults. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: RoleValue, onClick: Action0, mask: Int): UiModifier =
        ClickableKt.clickable(modifier, enabled, onClickLabel, role, { onClick() }, mask).ui()
}

object BoxLayouts {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = BoxPolicy(BoxKt.box(alignment, propagateMinConstraints))
}

object ColumnLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: HorizontalAlign, composer: Composer, changed: Int) =
        ColumnPolicy(ColumnLayout.columnMeasurePolicy(arrangement, alignment.alignment, composer, changed))
}

object RowLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: VerticalAlign, composer: Composer, changed: Int) =
        RowPolicy(RowLayout.rowMeasurePolicy(arrangement, alignment.alignment, composer, changed))
}

/** Arrangements and Intrinsics.areEqual under RegionPickerKt's names. */
object Shared {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun areEqual(a: Any?, b: Any?) = a == b
}

/** The alignment lambda of Arrangement.spacedBy (case 2). */
class AlignmentLambda(tag: Byte) : (Int, LayoutDirection) -> Int by AlignLambda(tag)

object NodeHelpers {
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, setter: NodeSetter, unused: Composer) =
        NodeUpdates.setCompositeKeyHash(hash, composer, setter.block, unused)
}

// --- semantics ---

class SemanticKey(key: SemanticsPropertyKey<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val key = key as SemanticsPropertyKey<Any?>
}

object SemanticKeys {
    @JvmField
    val selected = SemanticKey(SemanticsProperties.Selected)
}

/** The receiver of a semantics block, handed to the Java's lambda bodies. */
class SemanticProps(@JvmField val receiver: SemanticsPropertyReceiver) {
    fun set(key: SemanticKey, value: Any?) = receiver.set(key.key, value)
}

/** An entry of the semantics properties' delegate list; the Java reads one and uses none. */
class PropertyRef

object SemanticModifiers {
    /** The block's semantics replace those of the children: the card reads as one choice. */
    @JvmStatic
    fun semantics(modifier: Modifier, block: Action1): UiModifier = modifier.clearAndSetSemantics { block(SemanticProps(this)) }.ui()
}

object SemanticSetters {
    @JvmStatic
    fun setDescription(description: String, props: SemanticProps) {
        props.receiver.contentDescription = description
    }

    /** A role by its number (see RoleValue). */
    @JvmStatic
    fun setRole(props: SemanticProps, role: Int) {
        props.receiver.role = RoleValue(role).role
    }

    /** The semantics properties' delegate list, of which the Java reads one entry and uses none. */
    @JvmField
    val properties = arrayOfNulls<PropertyRef>(24)
}

// --- drawing ---

/** A path the Java builds point by point. */
class PathHolder {
    @JvmField
    val path = android.graphics.Path()

    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)
}

object PathFactory {
    @JvmStatic
    fun create() = PathHolder()
}

/** A drawing scope handed to the Java's draw bodies, with the draw calls they make (masks as the library's). */
class DrawingScope(private val scope: DrawScope) {
    /** The packed size: width bits high, height bits low. */
    fun size(): Long = (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    companion object {
        /** Mask bit 1 leaves topLeft at zero, bit 2 the size at the rest of the area. */
        @JvmStatic
        fun drawRect(area: DrawingScope, color: Long, topLeft: Long, size: Long, mask: Int) {
            val offset = if (mask and 2 != 0) Offset.Zero else Offset(xOf(topLeft), yOf(topLeft))
            val extent = if (mask and 4 != 0) area.scope.size.let { Size(it.width - offset.x, it.height - offset.y) }
            else Size(xOf(size), yOf(size))
            area.scope.drawRect(colorOf(color), offset, extent)
        }

        @JvmStatic
        fun drawCircle(area: DrawingScope, color: Long, radius: Float, center: Long, mask: Int) =
            area.scope.drawCircle(colorOf(color), radius, Offset(xOf(center), yOf(center)))

        /** Mask bit 2 leaves alpha at 1. */
        @JvmStatic
        fun drawPath(area: DrawingScope, path: PathHolder, color: Long, alpha: Float, style: Any?, mask: Int) =
            area.scope.drawPath(path.path.asComposePath(), colorOf(color), if (mask and 4 != 0) 1f else alpha)
    }
}

object CanvasViews {
    @JvmStatic
    @Composable
    fun canvas(modifier: Modifier, onDraw: Action1) = Canvas(modifier) { onDraw(this) }
}

// --- text, icons, state and Kotlin calls ---

object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = SpacerKt.Spacer(composer, modifier)

    @JvmStatic
    fun sp(value: Int): Long = TextUnits.sp(value)
}

object TextViews {
    /** material3 Text without autoSize, fontStyle, textDecoration and onTextLayout (see TextKt). */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleSpec?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextKt.Text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, style?.style, composer, changed, changed1, defaults,
    )
}

/** A saved MutableValue keeps its value; restoring makes a new one with it. */
private val MutableValueSaver = Saver<MutableValue, Any>(save = { it.getValue() }, restore = { MutableValue(it) })

object RuntimeOps {
    @JvmStatic
    fun updateChangedFlags(flags: Int) = ChangedFlags.updateChangedFlags(flags)

    @JvmStatic
    @Composable
    fun rememberSaveable(keys: Array<Any?>, init: Action0): Any = rememberSaved(*keys, saver = MutableValueSaver) { init() as MutableValue }
}

object StateOps {
    @JvmStatic
    fun mutableStateOf(value: Boolean) = MutableValue(value)
}

object StringOps {
    @JvmStatic
    fun trim(value: String): CharSequence = value.trim()

    @JvmStatic
    fun trimEnd(value: String, char: Char) = value.trimEnd(char)

    @JvmStatic
    fun isBlank(value: String) = value.isBlank()
}

object CollectionOps {
    @JvmStatic
    fun firstOrNull(list: List<*>) = list.firstOrNull()
}

object Progressions {
    @JvmStatic
    fun lastElement(start: Int, end: Int, step: Int) = IntProgression.fromClosedRange(start, end, step).last
}
