// Helpers that the decompiled Java of PrinonexMarkKt (and the components beside it) reaches under the names it
// calls; each forwards to the real Compose API that Java cannot name.
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinonex.autofill.SheetKt
import com.prinonex.ui.theme.PrinonexMarkKt

private fun xOf(packed: Long) = Float.fromBits((packed ushr 32).toInt())
private fun yOf(packed: Long) = Float.fromBits(packed.toInt())
private fun colorOf(value: Long) = Color(value.toULong())

/** The Java's stand-in for kotlin.Unit in the results of its lambda bodies. */
class UnitResult private constructor() {
    companion object {
        @JvmField
        val VALUE = UnitResult()

        @JvmField
        val INSTANCE = VALUE
    }
}

/** A lambda of one argument, as the Java casts its remembered blocks. */
interface Func1 : Function1<Any?, Any?>

object ComposerConstants {
    @JvmField
    val EMPTY: Any = Composer.Empty

    @JvmField
    val empty: Any = EMPTY
}

object ColorUtil {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}

object ColorValue {
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = colorOf(color).copy(alpha = alpha).value.toLong()
}

object DpMath {
    @JvmStatic
    fun compare(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))
}

object TextWeight {
    /** The wordmark's weight. */
    @JvmField
    val STRONG: FontWeight = FontWeight.SemiBold
}

object SizeModifiers {
    @JvmField
    val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()

    @JvmField
    val FILL_WIDTH: Modifier = FILL_MAX_WIDTH

    @JvmField
    val FillMaxWidth: Modifier = FILL_MAX_WIDTH

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** heightIn(min, max) with the library's default mask: bit 1 = max left unspecified. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
}

/** The receiver of a semantics block, handed to the Java's lambda bodies. */
class SemanticsReceiver(@JvmField val receiver: SemanticsPropertyReceiver)

object Semantics {
    /** The brand mark is one node whose semantics are exactly what the block sets. */
    @JvmStatic
    fun apply(modifier: Modifier, block: Func1): Modifier =
        modifier.clearAndSetSemantics { block(SemanticsReceiver(this)) }
}

object SemanticsProperties {
    @JvmStatic
    fun setContentDescription(description: String, receiver: SemanticsReceiver) {
        receiver.receiver.contentDescription = description
    }

    @JvmStatic
    fun applyTrait(receiver: SemanticsReceiver) = receiver.receiver.heading()
}

/** Semantics blocks: 10 the sheet's traversal group, 11 its heading, 17 the glyph, 18 the brand lockup. */
class SemanticsLambda(private val tag: Byte) : Function1Lambda {
    override fun invoke(receiver: Any?): Any? = when (tag.toInt()) {
        10 -> SheetKt.markTraversalGroup(receiver as SemanticsPropertyReceiver)
        11 -> SheetKt.markHeading(receiver as SemanticsPropertyReceiver)
        17 -> PrinonexMarkKt.markSemantics(receiver as SemanticsReceiver)
        else -> PrinonexMarkKt.brandSemantics(receiver as SemanticsReceiver)
    }
}

/** A drawing scope handed to the Java's draw bodies, with the draw calls they make. */
class DrawArea(private val scope: DrawScope) {
    /** The packed size: width bits high, height bits low. */
    fun size(): Long = (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    companion object {
        @JvmStatic
        fun fillRoundRect(area: DrawArea, brush: LinearGradientBrush, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) =
            area.scope.drawRoundRect(brush.brush, cornerRadius = CornerRadius(xOf(cornerRadius), yOf(cornerRadius)))

        @JvmStatic
        fun strokeRoundRect(area: DrawArea, color: Long, topLeft: Long, size: Long, cornerRadius: Long, stroke: StrokeStyle, mask: Int) =
            area.scope.drawRoundRect(
                colorOf(color), Offset(xOf(topLeft), yOf(topLeft)), Size(xOf(size), yOf(size)),
                CornerRadius(xOf(cornerRadius), yOf(cornerRadius)), stroke.stroke,
            )

        @JvmStatic
        fun drawPath(area: DrawArea, path: PlatformPath, brush: LinearGradientBrush, alpha: Float, style: Any?, mask: Int) =
            area.scope.drawPath(path.path.asComposePath(), brush.brush)
    }
}

object CanvasComposable {
    @JvmStatic
    @Composable
    fun canvas(modifier: Modifier, onDraw: Func1) = Canvas(modifier) { onDraw(DrawArea(this)) }
}

class LinearGradientBrush(colors: List<ColorStop>, start: Long, end: Long) {
    @JvmField
    val brush: Brush = Brush.linearGradient(colors.map { colorOf(it.value) }, Offset(xOf(start), yOf(start)), Offset(xOf(end), yOf(end)))
}

class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    @JvmField
    val stroke = Stroke(width)
}

/** A path the Java builds point by point. */
open class ShapePath

class PlatformPath : ShapePath() {
    @JvmField
    val path = android.graphics.Path()

    fun setFillType(type: Int) {
        path.fillType = if (type == 1) android.graphics.Path.FillType.EVEN_ODD else android.graphics.Path.FillType.WINDING
    }

    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)
}

object Paths {
    @JvmStatic
    fun create() = PlatformPath()
}
