// R8's merged lambda class RouteContent, with the cases the dialog holders in the build use: 23 is the organizations
// screen's Cancel label, 28 and 29 the vault-sharing dialogs' Cancel labels. The first commit's RouteContent.java
// sends its other cases to route holders of another build and stays out (README).
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.prinonex.ui.screens.`ComposableSingletons$OrganizationsKt` as OrganizationsTexts
import com.prinonex.ui.screens.`ComposableSingletons$VaultSharingKt` as VaultSharingTexts

/** R8's merged (RowScope, Composer, changed) lambda class of the route and dialog contents. */
class RouteContent(private val kind: Byte) : ih0 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val s = gt1(scope as RowScope)
        val c = bi0(composer as Composer)
        when (kind.toInt()) {
            23 -> OrganizationsTexts.organizationsContent(s, c, changed as Int)
            28 -> VaultSharingTexts.vaultSharingContent(s, c, changed as Int)
            else -> VaultSharingTexts.vaultSharingExtraContent(s, c, changed as Int)
        }
        return Unit
    }
}
