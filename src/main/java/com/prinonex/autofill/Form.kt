/*
 * Sorts the fields of Android autofill view structures into username, password, new-password and
 * one-time-code roles, and packs their ids into one result. The result also carries the page's web
 * domain and scheme, any password rules and the prefilled text. `of` creates shared accumulators
 * and walks the root of every window in each structure through the recursive `visitNode`.
 * `visitNode` asks `kind` for the role of each visible text node and appends its id to the
 * matching list. `kind` tries normalized autofill hints first, then WebView HTML attributes, then
 * input-type bits, and finally keywords in ids and labels. For the domain, scheme, rules and
 * prefilled text, values met later in the walk replace earlier ones.
 */
package com.prinonex.autofill

import android.app.assist.AssistStructure
import android.text.InputType
import android.view.View
import android.view.autofill.AutofillId
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * What the autofill structure looked like, and which `android.view.autofill.AutofillId`s matter.
 *
 * We actively detect form type by native [View.setAutofillHints]
 * and specific HTML attributes (autocomplete, type) produced by Chromium/WebView.
 *
 * We also support native app detection as a fallback.
 */
class Form(
    val packageName: String,
    /** Web domain reported for web fields, when Android exposes one. */
    val webDomain: String?,
    /** Scheme paired with [webDomain], or null if Android did not expose it. */
    val webScheme: String?,
    val usernames: List<AutofillId>,
    val passwords: List<AutofillId>,
    /** Fields explicitly marked as new/create password. */
    val newPasswords: List<AutofillId>,
    val codes: List<AutofillId>,
    /** HTML `passwordrules` attribute of a new-password field. */
    val passwordRules: String?,
    /** Text already entered in a username field. */
    val username: String?,
    val password: String?,
) {
    /**
     * Recomputed on each access, with current-password ids first and new-password ids after them.
     */
    val allPasswords get() = passwords + newPasswords
    /**
     * Looks only at the id lists, so a form with a package name or web domain but no classified
     * field still counts as empty.
     */
    val isEmpty get() = usernames.isEmpty() && allPasswords.isEmpty() && codes.isEmpty()

    companion object {
        // Compared with hints that have been lowercased and stripped of underscores and hyphens,
        // so "email_address" matches "emailaddress".
        private val usernameHints =
            setOf(
                "username",
                "emailaddress",
                "email",
                "phone",
                "phonenumber",
                "newusername",
            )
        // Stored in the same normalized form as the username hints: "sms_otp_code" becomes
        // "smsotpcode".
        private val codeHints =
            setOf(
                "smsotpcode",
                "2faappotpcode",
                "otp",
                "onetimecode",
            )
        // Chromium `computed-autofill-hints` values that mark a new password.
        private val chromeNewPassword =
            setOf(
                "NEW_PASSWORD",
                "ACCOUNT_CREATION_PASSWORD",
                "CONFIRMATION_PASSWORD",
                "PROBABLY_NEW_PASSWORD",
            )
        // Matched case-sensitively against the raw computed-autofill-hints value, which is read
        // without the lowercasing applied to the other HTML attributes.
        private val chromeUsername =
            setOf(
                "USERNAME",
                "USERNAME_AND_EMAIL_ADDRESS",
                "SINGLE_USERNAME",
                "EMAIL_ADDRESS",
            )

        // Role that `kind` assigns to a node; a null result leaves the field out of every list.
        enum class Kind { USERNAME, PASSWORD, NEW_PASSWORD, CODE }

        // Plain substring test, so "user" matches both "username" and "superuser".
        private fun containsAny(haystack: String, vararg needles: String): Boolean =
            needles.any { haystack.contains(it) }

        /**
         * Returns the role of a node per autofill hints, HTML attributes, input type or text.
         */
        private fun kind(node: AssistStructure.ViewNode): Kind? {
            // A node without hints gives an empty list, so every hint check below is false and
            // classification moves on to the HTML step.
            val hints =
                node.autofillHints
                    ?.map { it.lowercase(Locale.ROOT).replace("_", "").replace("-", "") }
                    .orEmpty()
            // The checks run in priority order: a node hinted with both "newPassword" and
            // "password" is NEW_PASSWORD, and one with "password" and "username" is PASSWORD.
            if ("newpassword" in hints) return Kind.NEW_PASSWORD
            if (hints.any { it == "password" || it == "currentpassword" }) return Kind.PASSWORD
            if (hints.any { it in codeHints }) return Kind.CODE
            // Any other hint that is not purely "off" or "no" falls through to the HTML and
            // input-type checks.
            if (hints.any { it in usernameHints }) return Kind.USERNAME
            // Hints that only deny autofill leave the field unclassified.
            if (hints.isNotEmpty() && hints.all { it == "off" || it == "no" }) return null

            // WebView exposes the HTML attributes of a field as HtmlInfo.
            node.htmlInfo?.takeIf { it.tag.equals("input", ignoreCase = true) }?.let { html ->
                val a = html.attributes.orEmpty().associate {
                    // Both names and values are lowercased; if a name repeats, associate keeps the
                    // last value.
                    it.first.orEmpty().lowercase(Locale.ROOT) to it.second.orEmpty().lowercase(Locale.ROOT)
                }
                // A missing type attribute defaults to "text".
                val type = a["type"] ?: "text"
                // Splits on single spaces, so "section-a new-password" yields both tokens; a
                // missing attribute yields one empty token that matches nothing.
                val autocomplete = a["autocomplete"].orEmpty().split(" ")
                // Field type as computed by Chromium.
                val chromeType = html.attributes.orEmpty()
                    .firstOrNull { it.first == "computed-autofill-hints" }?.second.orEmpty()
                // For an input tag this when always decides the result, even when it returns null,
                // so the input-type and keyword checks below never run for web inputs.
                return when {
                    "new-password" in autocomplete -> Kind.NEW_PASSWORD
                    // A password input that Chromium marks with one of the new-password hints is a
                    // new password even without autocomplete="new-password".
                    type == "password" && chromeType in chromeNewPassword -> Kind.NEW_PASSWORD
                    type == "password" || "current-password" in autocomplete -> Kind.PASSWORD
                    "one-time-code" in autocomplete || chromeType == "ONE_TIME_CODE" -> Kind.CODE
                    "username" in autocomplete || "email" in autocomplete || type == "email" -> Kind.USERNAME
                    // Password-type inputs already returned above, so Chromium's username hints
                    // apply only to the other input types.
                    chromeType in chromeUsername -> Kind.USERNAME
                    // Non-text controls stop here, before the keyword fallback, so a submit button
                    // whose id contains "login" is not taken as a username.
                    type in setOf("hidden", "submit", "button", "checkbox", "radio", "search", "file", "image", "reset") -> null
                    else -> {
                        // Keyword fallback for unannotated username/2FA inputs.
                        val ident = listOfNotNull(a["name"], a["id"], node.hint).joinToString(" ").lowercase(Locale.ROOT)
                        // Username keywords win over code keywords: an ident such as "account otp"
                        // is USERNAME.
                        when {
                            containsAny(ident, "user", "email", "e-mail", "login", "account", "identifier") -> Kind.USERNAME
                            containsAny(ident, "otp", "one-time", "2fa", "totp", "verification code") -> Kind.CODE
                            else -> null
                        }
                    }
                }
            }

            // Reached by native views and by HTML nodes whose tag is not input.
            val typeNumber = node.inputType
            // The masks split the bit field: text class with the password variation keeps class
            // TYPE_CLASS_TEXT and variation TYPE_TEXT_VARIATION_PASSWORD, whatever flags are also
            // set.
            val typeClass = typeNumber and InputType.TYPE_MASK_CLASS
            val variation = typeNumber and InputType.TYPE_MASK_VARIATION
            // Used as a statement, so input types that match no branch fall through to the keyword
            // checks.
            when {
                typeClass == InputType.TYPE_CLASS_TEXT &&
                    variation in
                    setOf(
                        InputType.TYPE_TEXT_VARIATION_PASSWORD,
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                        InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
                    ) -> return Kind.PASSWORD
                typeClass == InputType.TYPE_CLASS_NUMBER &&
                    variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD -> return Kind.PASSWORD
                typeClass == InputType.TYPE_CLASS_TEXT &&
                    variation in
                    setOf(
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                        InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
                    ) -> return Kind.USERNAME
            }
            // Fall back to matching keywords in the view id, hint, content description
            // and, for views without an input type, the text.
            val ident =
                listOfNotNull(
                    node.idEntry,
                    node.hint,
                    node.contentDescription?.toString(),
                    node.text.takeIf { typeNumber == InputType.TYPE_NULL }?.toString(),
                ).joinToString(" ").lowercase(Locale.ROOT)
            // Password keywords are tested first, so an ident such as "account password" is
            // PASSWORD.
            return when {
                containsAny(ident, "password", "passcode", "passwort", "mot de passe", "contraseña") -> Kind.PASSWORD
                containsAny(ident, "username", "user name", "email", "e-mail", "login", "account") -> Kind.USERNAME
                containsAny(ident, "otp", "one-time", "verification code", "2fa") -> Kind.CODE
                else -> null
            }
        }

        /** Recursively visits a view node and its children, collecting fillable fields. */
        private fun visitNode(
            usernames: MutableList<AutofillId>,
            usernameText: Ref.ObjectRef<String?>,
            passwords: MutableList<AutofillId>,
            passwordText: Ref.ObjectRef<String?>,
            newPasswords: MutableList<AutofillId>,
            newPasswordText: Ref.ObjectRef<String?>,
            codes: MutableList<AutofillId>,
            webDomain: Ref.ObjectRef<String?>,
            webScheme: Ref.ObjectRef<String?>,
            passwordRules: Ref.ObjectRef<String?>,
            node: AssistStructure.ViewNode,
        ) {
            // Skips the node and its whole subtree, so no descendant is classified.
            if (node.importantForAutofill == View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            ) return

            // Domain and scheme are set together from the same node, so the scheme stays paired
            // with its domain; the last non-blank domain in walk order wins.
            node.webDomain?.takeIf(String::isNotBlank)?.let {
                webDomain.element = it
                webScheme.element = node.webScheme
            }
            // Only text-typed, visible nodes that have an id are classified, but children of the
            // other nodes are still visited below.
            node.autofillId?.let { id ->
                if (node.autofillType == View.AUTOFILL_TYPE_TEXT && node.visibility == View.VISIBLE) {
                    // An empty or non-text value counts as no prefill, so it never overwrites text
                    // recorded from an earlier field.
                    val prefill = node.autofillValue?.takeIf { it.isText }?.textValue?.toString()?.takeIf { it.isNotEmpty() }
                    when (kind(node)) {
                        Kind.USERNAME -> {
                            usernames.add(id)
                            prefill?.let { usernameText.element = it }
                        }
                        Kind.PASSWORD -> {
                            passwords.add(id)
                            prefill?.let { passwordText.element = it }
                        }
                        Kind.NEW_PASSWORD -> {
                            newPasswords.add(id)
                            prefill?.let { newPasswordText.element = it }
                            // Read from the raw attributes under the exact lowercase name; when
                            // several new-password fields carry rules, the last one visited wins.
                            node.htmlInfo?.attributes
                                ?.firstOrNull { it.first == "passwordrules" }?.second
                                ?.let { passwordRules.element = it }
                        }
                        // Code fields record only their id, never their prefilled text.
                        Kind.CODE -> codes.add(id)
                        null -> Unit
                    }
                }
            }
            // A node that is itself important but excludes its descendants keeps only itself.
            if (node.importantForAutofill == View.IMPORTANT_FOR_AUTOFILL_YES_EXCLUDE_DESCENDANTS) return
            // Depth-first in child index order, so each id list follows the order of the view
            // tree.
            for (i in 0 until node.childCount) {
                visitNode(
                    usernames,
                    usernameText,
                    passwords,
                    passwordText,
                    newPasswords,
                    newPasswordText,
                    codes,
                    webDomain,
                    webScheme,
                    passwordRules,
                    node.getChildAt(i),
                )
            }
        }

        // An empty list of structures gives a form with empty lists and null domain, scheme, rules
        // and texts.
        fun of(structures: List<AssistStructure>): Form {
            val usernames = mutableListOf<AutofillId>()
            val passwords = mutableListOf<AutofillId>()
            val newPasswords = mutableListOf<AutofillId>()
            val codes = mutableListOf<AutofillId>()
            val webDomain = Ref.ObjectRef<String?>()
            val webScheme = Ref.ObjectRef<String?>()
            val passwordRules = Ref.ObjectRef<String?>()
            val username = Ref.ObjectRef<String?>()
            val password = Ref.ObjectRef<String?>()
            val newPassword = Ref.ObjectRef<String?>()
            // Kept as is when no structure reports an activity component.
            var packageName = ""

            // Walk every window of every structure; the last package name found wins.
            for (structure in structures) {
                // A structure without an activity component keeps the name found in an earlier
                // structure.
                packageName = structure.activityComponent?.packageName ?: packageName
                for (w in 0 until structure.windowNodeCount) {
                    visitNode(
                        usernames,
                        username,
                        passwords,
                        password,
                        newPasswords,
                        newPassword,
                        codes,
                        webDomain,
                        webScheme,
                        passwordRules,
                        structure.getWindowNodeAt(w).rootViewNode
                    )
                }
            }

            // The lists are copied so the form does not share the accumulators. The password text
            // prefers a new-password field's prefill over a current password's.
            return Form(
                packageName,
                webDomain.element,
                webScheme.element,
                usernames.toList(),
                passwords.toList(),
                newPasswords.toList(),
                codes.toList(),
                passwordRules.element,
                username.element,
                newPassword.element ?: password.element,
            )
        }
    }
}
