// R8's merged lambda classes of the people screens' dialog texts: TextContent takes (Composer, changed),
// PollVoidHandler (RowScope, Composer, changed). Each case is one entry point of ComposableSingletons$OrganizationsKt
// or $VaultSharingKt; the cases are those the two holders use.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.prinonex.ui.screens.`ComposableSingletons$OrganizationsKt` as OrganizationsTexts
import com.prinonex.ui.screens.`ComposableSingletons$VaultSharingKt` as VaultSharingTexts

/** R8's merged (Composer, changed) lambda class: each case is one holder's entry point. */
class TextContent(private val case: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val flags = changed as Int
        return when (case.toInt()) {
            6 -> OrganizationsTexts.composeVaultsInfoText(c, flags)
            10 -> VaultSharingTexts.renameVaultContent(c, flags)
            11 -> VaultSharingTexts.nameContent(c, flags)
            else -> throw IllegalStateException("No lambda case $case")
        }
    }
}

/** R8's merged (RowScope, Composer, changed) lambda class: each case is one holder's entry point. */
class PollVoidHandler(private val case: Byte) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val entry = ScreenEntry(scope as RowScope)
        val c = composer as Composer
        val flags = changed as Int
        return when (case.toInt()) {
            0 -> VaultSharingTexts.saveContent(entry, c, flags)
            1 -> VaultSharingTexts.cancelDialogContent(entry, c, flags)
            else -> throw IllegalStateException("No lambda case $case")
        }
    }
}
