// R8's two merged lambda classes of the screens' dialog texts: cr takes (Composer, changed), ks (RowScope, Composer,
// changed). Each case is one entry point of a ComposableSingletons holder, called with the composer as the decompiled
// bodies take it (bi0, DialogTextParts.kt); the cases are those the holders in the build use.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.prinonex.ui.screens.`ComposableSingletons$AccountKt` as AccountTexts
import com.prinonex.ui.screens.`ComposableSingletons$FamilyKt` as FamilyTexts

/** R8's merged (Composer, changed) lambda class: each case is one holder's entry point. */
class cr(private val case: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = bi0(composer as Composer)
        val flags = changed as Int
        when (case.toInt()) {
            2 -> AccountTexts.removeAccountTitle(c, flags)
            3 -> AccountTexts.removeAccountMessage(c, flags)
            4 -> AccountTexts.nameLabel(c, flags)
            5 -> AccountTexts.travelModeTitle(c, flags)
            8 -> FamilyTexts.removeMemberMessage(c, flags)
            9 -> FamilyTexts.leaveFamilyMessage(c, flags)
            else -> throw IllegalStateException("No lambda case $case")
        }
        return Unit
    }
}

/** R8's merged (RowScope, Composer, changed) lambda class: each case is one holder's entry point. */
class ks(private val case: Byte) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val s = gt1(scope as RowScope)
        val c = bi0(composer as Composer)
        val flags = changed as Int
        when (case.toInt()) {
            4 -> AccountTexts.removeAccountCancelLabel(s, c, flags)
            5 -> AccountTexts.editNameSaveLabel(s, c, flags)
            6 -> AccountTexts.editNameCancelLabel(s, c, flags)
            7 -> AccountTexts.travelModeConfirmLabel(s, c, flags)
            8 -> AccountTexts.travelModeCancelLabel(s, c, flags)
            12 -> FamilyTexts.keepLabel(s, c, flags)
            13 -> FamilyTexts.cancelLabel(s, c, flags)
            else -> throw IllegalStateException("No lambda case $case")
        }
        return Unit
    }
}
