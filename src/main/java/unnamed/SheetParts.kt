// Helpers that the decompiled Java of the autofill sheet (SheetKt) reaches under the names it calls; each
// forwards to the real Compose, AndroidX or Kotlin API that Java cannot name.
package unnamed

import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CornerSize as UiCornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.interaction.MutableInteractionSource as UiInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsProperties as UiSemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat as UiInsetsController
import com.prinonex.autofill.SheetKt
import com.prinonex.ui.theme.PrinonexColors
import kotlin.reflect.KProperty

/** A semantics block as the Java casts it. */
interface Function1Lambda : Func1

object LocalViewKt {
    @JvmField
    val LOCAL_VIEW = LocalView
}

/** Modifier.fillMaxSize() in the local type the Java declares. */
class FillElement(modifier: Modifier) : ModifierValue(modifier)

object SizeKt {
    @JvmField
    val FILL_MAX_SIZE = FillElement(Sizing.FillMaxSize)

    @JvmField
    val FILL_MAX_WIDTH: Modifier = Sizing.FillWidth

    @JvmStatic
    fun maxWidth(max: Float): Modifier = Sizing.maxWidth(max)

    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = SizeModifiers.heightIn(modifier, min, max, mask)
}

object LayoutKt {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun systemBarsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    @JvmStatic
    fun navigationBarsPadding(modifier: Modifier): Modifier = InsetsPadding.navigationBarsPadding(modifier)

    @JvmStatic
    fun imePadding(modifier: Modifier): Modifier = InsetsPadding.imePadding(modifier)
}

/** The factory MutableInteractionSource() under the constructor the Java calls. */
class MutableInteractionSource : UiInteractionSource by UiInteractionSource()

class CornerSize(size: Float) : UiCornerSize by UiCornerSize(size.dp)

object RoundedCornerShapeKt {
    @JvmField
    val CIRCLE_SHAPE: RoundedCornerShape = CircleShape
}

object SemanticsKeys {
    @JvmField
    val TRAVERSAL_GROUP = UiSemanticsProperties.IsTraversalGroup
}

object SemanticsPropertiesKt {
    /** The receiver's delegated properties; the sheet's traversal-group block reads isTraversalGroup. */
    @JvmField
    val PROPERTIES: Array<KProperty<*>> = arrayOf(SemanticsPropertyReceiver::isTraversalGroup)
}

object SemanticsModifiersKt {
    @JvmStatic
    fun heading(receiver: SemanticsPropertyReceiver) = receiver.heading()
}

/** Updater.set / reconcile as the sheet's nodes call them. */
object ComposerKt {
    @JvmStatic
    fun set(composer: Composer, setter: NodeSetter, value: Any?) = NodeUpdater.set(composer, setter, value)

    @JvmStatic
    fun commitKeyHash(composer: Composer) = NodeUpdater.commit(composer)
}

object UpdaterKt {
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setter: NodeSetter, target: Composer) = NodeUpdater.set(target, setter, hash)
}

/** The system bar icon colours of a window, through WindowInsetsControllerCompat. */
open class WindowInsetsControllerCompat(window: Window) {
    private val controller = UiInsetsController(window, window.decorView)

    fun setLightNavigationBars(light: Boolean) {
        controller.isAppearanceLightNavigationBars = light
    }

    fun setLightStatusBars(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
    }
}

/** The API 35 controller; WindowInsetsControllerCompat picks the platform's implementation itself. */
class Api35WindowInsetsController(window: Window) : WindowInsetsControllerCompat(window)

/** The sheet's side effect (case 25): system bar icons matched to the theme. */
class StatusBarEffect(view: View, colors: PrinonexColors, tag: Byte) : Content({ SheetKt.applySystemBarAppearance(view, colors) })

/** The sheet's no-op click (case 23), so a tap inside the sheet is consumed. */
class ScrollLambda(tag: Byte) : Content({ SheetKt.ignoreClick() })

/** The sheet's restart block (case 9). */
class PrinonexSheetLambda(
    private val title: String, private val subtitle: String?, private val onClose: Content, private val content: ContentLambda2,
    private val changed: Int, private val tag: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        SheetKt.restartPrinonexSheet(title, subtitle, onClose, content, changed, composer, force)
    }
}
