// What the people screens' fragments reach under R8's and the decompiler's names: the person form's focus and
// found person, the boxed UInt of the legacy choices and the legacy state.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.prinonex.core.LegacyOverview
import com.prinonex.core.PersonSummary

/** The focus the person form clears when it is done. */
typealias je0 = FocusManager

/** A person the form found by e-mail; the form shows them and acts on them. */
data class PersonFound(val person: PersonSummary)

/** R8's name for the boxed kotlin.UInt: the days and months of the legacy choices. */
typealias ShareLinkOptions = UInt

/** The legacy overview a screen keeps: vaults left to the person, their own contacts, the inactivity check. */
typealias StateDelegate = MutableState<LegacyOverview?>
