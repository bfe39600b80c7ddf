// Helpers that the decompiled Java of ItemsKt reaches under R8's names where the real API is Kotlin that Java cannot
// name (value classes, composables, internal classes); the rest are the small Java classes beside this file.
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import com.prinonex.core.ItemSummary
import com.prinonex.ui.components.ItemsKt

/** combinedClickable with a long-click label and handler (ClickableKt under R8's name). */
object ah2 {
    @JvmStatic
    fun m(modifier: Modifier, onLongClickLabel: String?, onLongClick: (() -> Unit)?, onClick: () -> Unit): Modifier =
        modifier.combinedClickable(onLongClickLabel = onLongClickLabel, onLongClick = onLongClick, onClick = onClick)

    /** testTag (TestTagKt under the same merged name). */
    @JvmStatic
    fun D(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

/** RowScope.weight(weight, fill) (LayoutWeightElement under R8's name). */
class qw0(weight: Float, fill: Boolean) : SizeModifier(with(RowScopeInstance.INSTANCE) { Modifier.weight(weight, fill) })

/** The alignment lambda of Arrangement.spacedBy (case 2). */
class c(tag: Byte) : (Int, LayoutDirection) -> Int by AlignLambda(tag)

/** Arrangement.spacedBy(space) (SpacedAligned under R8's name). */
class jf(space: Float, rtlMirror: Boolean, alignment: Function2<*, *, *>?) : SpacedArrangement(space, rtlMirror, alignment)

/** A SpanStyle of which the Java sets the colour; mask bit 0 leaves the colour unspecified. */
class g52(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, fontFeatureSettings: Any?,
    letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?,
    shadow: Any?, mask: Int,
) {
    @JvmField
    val style = SpanStyle(color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified)
}

/** material3 Text for an AnnotatedString with the parameter list of its compiled form, so Java passes the same masks. */
object AnnotatedText {
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(
        text: AnnotatedString,
        modifier: Modifier? = Modifier,
        color: Color = Color.Unspecified,
        autoSize: TextAutoSize? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<String, InlineTextContent>? = mapOf(),
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle? = LocalTextStyle.current,
    ) = Text(
        text, modifier ?: Modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent ?: mapOf(), onTextLayout ?: {},
        style ?: LocalTextStyle.current,
    )
}

/** foundation Image of an ImageBitmap with its compiled parameter order up to contentScale. */
object ImageComposable {
    @JvmStatic
    @Composable
    fun image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, alignment: Alignment, contentScale: ContentScale) =
        Image(bitmap, contentDescription, modifier, alignment, contentScale)
}

// --- ItemsKt's lambdas ---

/** Semantics blocks: 17 HiddenSecret, 18 ItemRow, 13 to 15 ItemTile (logo, initial, icon). */
class wd0(private val tag: Byte) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val semantics = receiver as SemanticsPropertyReceiver
        return when (tag.toInt()) {
            17 -> ItemsKt.hiddenSecretSemantics(semantics)
            18 -> ItemsKt.itemRowSemantics(semantics)
            13 -> ItemsKt.itemTileLogoSemantics(semantics)
            14 -> ItemsKt.itemTileInitialSemantics(semantics)
            else -> ItemsKt.itemTileIconSemantics(semantics)
        }
    }
}

/** Semantics blocks that carry a text: 12 SecretText. */
class oi(private val text: String, private val tag: Byte) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = ItemsKt.secretTextSemantics(text, receiver as SemanticsPropertyReceiver)
}

/** HiddenSecret's restart block (case 1). */
class un(private val modifier: Modifier?, private val changed: Int, private val defaults: Int, private val tag: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ItemsKt.restartHiddenSecret(modifier, changed, defaults, composer, force)
    }
}

/** SecretText's restart block (case 0). */
class ys0(
    private val text: String, private val modifier: Modifier?, private val style: TextStyle?, private val changed: Int,
    private val defaults: Int, private val tag: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ItemsKt.restartSecretText(text, modifier, style, changed, defaults, composer, force)
    }
}

/** ItemRow's restart block. */
class it0(
    private val item: ItemSummary, private val onClick: Function0<*>, private val modifier: Modifier?, private val showVault: Boolean,
    private val onLongClick: Function0<*>?, private val changed: Int, private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ItemsKt.restartItemRow(item, onClick, modifier, showVault, onLongClick, changed, defaults, composer, force)
    }
}
