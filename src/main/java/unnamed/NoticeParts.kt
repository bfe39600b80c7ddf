// Helpers that the decompiled Java of NoticeKt (and the components beside it) reaches under the names it calls;
// each forwards to the real Compose API that Java cannot name.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon as M3Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.prinonex.ui.components.CardsKt
import com.prinonex.ui.components.NoticeKt
import androidx.compose.foundation.layout.ColumnScope
import com.prinonex.ui.components.Tone

/** A colour carried in a Triple: the packed value of a Compose Color. */
class Color(@JvmField val value: Long)

/**
 * Backgrounds for Java callers, with RectangleShape as the shape to pass when no rounding is
 * wanted.
 */
object Background {
    @JvmField
    val RECTANGLE_SHAPE: Shape = RectangleShape

    /**
     * The long is a Compose Color's packed value, rebuilt through toULong because Color's
     * constructor takes those bits; a raw ARGB number goes through ColorUtil.fromArgb first.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(UiColor(color.toULong()), shape)
}

object Shapes {
    /**
     * One radius in dp for all four corners, so rounded(8f) gives RoundedCornerShape(8.dp).
     */
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/**
 * Modifier helpers whose float arguments are dp values, e.g. padding(m, 16f) pads 16.dp on every
 * side.
 */
object Sizes {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = ModifierMaterializer.materialize(composer, modifier)

    /**
     * One shared fillMaxWidth modifier, wrapped in FillModifier so it compares by the modifier
     * inside.
     */
    @JvmField
    val fillWidth = FillModifier(Modifier.fillMaxWidth())

    /**
     * Unlike padding and clip, the sizing helpers wrap their result in ModifierValue, so equality
     * follows the wrapped modifier rather than the wrapper's identity.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): UiModifier = ModifierValue(modifier.size(size.dp))

    @JvmStatic
    fun width(modifier: Modifier, width: Float): UiModifier = ModifierValue(modifier.width(width.dp))

    @JvmStatic
    fun height(modifier: Modifier, height: Float): UiModifier = ModifierValue(modifier.height(height.dp))
}

/**
 * Semantics helpers; with mergeDescendants true, the children's semantics merge into this node.
 */
object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, block: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, block)

    /** A screen's title is its heading. */
    @JvmStatic
    fun screen(receiver: SemanticsPropertyReceiver) = receiver.heading()

    /**
     * Delegates to SemanticsSetters.setLiveRegion, so mode 0 is announced politely and any other
     * mode assertively.
     */
    @JvmStatic
    fun toast(receiver: SemanticsPropertyReceiver, mode: Int) = SemanticsSetters.setLiveRegion(receiver, mode)
}

object SemanticsSetters {
    /** Live region mode 0 is Polite. */
    @JvmStatic
    fun setLiveRegion(receiver: SemanticsPropertyReceiver, mode: Int) {
        // Only 0 maps to Polite; 1 or any other value gives Assertive.
        receiver.liveRegion = if (mode == 0) LiveRegionMode.Polite else LiveRegionMode.Assertive
    }
}

/** Updater.set for layout-node setters, and the key-hash update of a layout node. */
object ComposeNodeHelper {
    @JvmStatic
    fun <T, V> set(composer: Composer, block: Function2<T, V, Unit>, value: V) = NodeUpdater.set(composer, block, value)

    @JvmStatic
    fun updateKeyHash(composer: Composer) = NodeUpdater.commit(composer)
}

/**
 * Sets the composite key hash through the node setter and then commits, the two steps
 * ComposeNodeHelper offers separately.
 */
object NodeUpdates {
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, block: Function2<Any?, Int, Unit>, unused: Composer) {
        NodeUpdater.set(composer, block, hash)
        NodeUpdater.commit(composer)
    }
}

object ComposerMarkers {
    /**
     * Compose's Composer.Empty, the value rememberedValue returns for a slot not yet written;
     * callers compare against it to decide whether to compute and remember a new value.
     */
    @JvmField
    val EMPTY: Any = Composer.Empty
}

/** material3 Icon (ImageVector) with its compiled parameter list. */
object Icon {
    /**
     * Java callers pass every argument, as the defaults are Kotlin-only; a Color.Unspecified tint
     * makes the material3 Icon draw the vector untinted.
     */
    @JvmStatic
    @JvmName("icon")
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: UiColor = UiColor.Unspecified) =
        M3Icon(imageVector, contentDescription, modifier, tint)
}

/**
 * Case 2: the alignment lambda of Arrangement.spacedBy; case 6: the restart block of CardsKt.Rows. Also the throw
 * of an unmatched when.
 */
class ComposeLambda(
    private val receiver: ColumnScope?, private val list: List<*>?, private val content: Function3<*, *, *, *>?, private val changed: Int,
    private val tag: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * Constructor for the alignment case: receiver, list and content are null and changed is 0,
     * which only tag 6 reads.
     */
    constructor(tag: Byte) : this(null, null, null, 0, tag)

    /**
     * Tag 6 reruns CardsKt.rows with the captured arguments; any other tag, such as 2, reads
     * (space, layoutDirection) and places zero-width content at the start, so space 100 gives 0
     * left-to-right and 100 right-to-left.
     */
    override fun invoke(a: Any?, b: Any?): Any? =
        if (tag.toInt() == 6) CardsKt.rows(receiver, list, content, changed, a as Composer, b as Int)
        else Alignment.Start.align(0, a as Int, b as LayoutDirection)

    companion object {
        // Throws Kotlin's NoWhenBranchMatchedException; the Nothing return type tells Kotlin
        // callers control never continues past it.
        @JvmStatic
        fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    }
}

/** Notice's semantics block (case 17). */
class Function1Holder(private val tone: Tone, private val tag: Byte) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Each call hands the captured tone and the receiver to NoticeKt.applyNoticeSemantics.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        NoticeKt.applyNoticeSemantics(tone, receiver)
    }
}

/** Notice's restart block. */
class NoticeUpdate(
    private val message: String, private val modifier: Modifier?, private val tone: Tone?,
    private val trailing: Function2<Composer, Int, Unit>?, private val changed: Int, private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Compose calls this restart block with a fresh composer and force flags when the notice's
     * scope must recompose; it replays every captured argument, null ones included.
     */
    override fun invoke(composer: Composer, force: Int) {
        NoticeKt.recomposeNotice(message, modifier, tone, trailing, changed, defaults, composer, force)
    }
}

/** A tone's accent, surface and icon, read back as fields. */
class Triple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
