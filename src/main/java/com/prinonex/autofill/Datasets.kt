package com.prinonex.autofill

import android.content.Context
import android.content.IntentSender
import android.service.autofill.Dataset
import android.view.View
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.InlineSuggestionsRequest
import android.widget.RemoteViews
import com.prinonex.R

/**
 * Builds the rows of one fill answer, each drawn with `layout/autofill_row`.
 * The keyboard's inline request is kept with them; its chips are not drawn here,
 * so every row shows in the drop-down list.
 */
class Datasets(private val context: Context, private val inline: InlineSuggestionsRequest?) {

    /**
     * A row titled [title] that puts each value in its field; a null value leaves the field to
     * [authentication], the sheet that answers with the real values.
     */
    fun row(
        title: String,
        subtitle: String?,
        values: Map<AutofillId, String?>,
        authentication: IntentSender? = null,
    ): Dataset {
        val views = RemoteViews(context.packageName, R.layout.autofill_row)
        views.setImageViewResource(R.id.icon, R.drawable.prinonex_mark)
        views.setTextViewText(R.id.title, title)
        views.setTextViewText(R.id.subtitle, subtitle.orEmpty())
        views.setViewVisibility(R.id.subtitle, if (subtitle == null) View.GONE else View.VISIBLE)
        val builder = Dataset.Builder(views)
        for ((id, value) in values) builder.setValue(id, value?.let { AutofillValue.forText(it) })
        if (authentication != null) builder.setAuthentication(authentication)
        return builder.build()
    }
}
