package com.prinonex.model

import com.prinonex.core.SaveOffer

/**
 * After signing into a site, asks the vault whether the captured login is new or changed: when it says save
 * or update, keeps the login, reports the change and announces the saved site. Any error is swallowed.
 */
internal suspend fun AppModel.saveOfferNotice(model: VaultModel, save: PendingSave) {
    runCatching {
        val offer = model.vault.saveOffer(save.place, save.username, save.password)
        // Any other offer kind leaves the vault untouched and shows no notice.
        if (offer is SaveOffer.Save || offer is SaveOffer.Update) {
            model.vault.keepLogin(save.place, save.username, save.password, save.title)
            // Called only after keepLogin succeeds; if it throws, runCatching skips this and the
            // notice.
            model.changedElsewhere()
            // Falls back to the site's host when the login has no title.
            setNotice("Saved the login for ${save.title ?: Formatting.INSTANCE.host(save.place)}")
        }
    }
}

private fun AppModel.setNotice(text: String) {
    notice = text
}
