package com.prinonex.autofill

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

/**
 * The installed browsers that let the person choose who fills their web forms: Chrome and the
 * browsers built on it answer, through their `AutofillThirdPartyModeContentProvider`, whether they
 * hand forms to the device's autofill service or fill from their own password manager.
 */
object Browsers {
    private const val PROVIDER = ".AutofillThirdPartyModeContentProvider"
    private const val PATH = "autofill_third_party_mode"
    private const val STATE = "autofill_third_party_state"

    /** One browser: its name, whether it asks the device's autofill service, and its package. */
    class Browser(val name: String, val asksAutofillService: Boolean, val packageName: String)

    /** Every installed browser that answers the question, by name. */
    fun withTheChoice(context: Context): List<Browser> {
        val manager = context.packageManager
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://")).addCategory(Intent.CATEGORY_BROWSABLE)
        return manager.queryIntentActivities(web, PackageManager.MATCH_ALL)
            .map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .mapNotNull { app ->
                asksAutofillService(context, app.packageName)?.let { Browser(manager.getApplicationLabel(app).toString(), it, app.packageName) }
            }
            .sortedBy { it.name.lowercase() }
    }

    /** Opens the browser's own settings, where its autofill choice is; else its page in the system settings. */
    fun openSettings(context: Context, browser: Browser) {
        val settings = Intent(Intent.ACTION_APPLICATION_PREFERENCES)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .addCategory(Intent.CATEGORY_APP_BROWSER)
            .addCategory(Intent.CATEGORY_PREFERENCE)
            .setPackage(browser.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(settings) }.onFailure {
            val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${browser.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(details) }
        }
    }

    // The browser's answer, or null when it has no such provider (it gives no choice).
    private fun asksAutofillService(context: Context, packageName: String): Boolean? = runCatching {
        val uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(packageName + PROVIDER).path(PATH).build()
        context.contentResolver.query(uri, arrayOf(STATE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(STATE)) == 1 else null
        }
    }.getOrNull()
}
