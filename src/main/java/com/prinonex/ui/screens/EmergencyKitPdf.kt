/*
 * Draws an EmergencyKit onto a single A4 PDF page using Canvas calls, and either returns the
 * result as bytes or streams it to the print framework. `of` builds the document and calls `draw`,
 * which lays out labelled rows from the top margin downward and wraps each value through `lines`.
 * Printing reuses `of`: the adapter reports one page in onLayout, then onWrite renders a fresh PDF
 * into the destination. Nothing is cached, so every save or print redraws from the kit.
 */
package com.prinonex.ui.screens

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import androidx.core.content.res.ResourcesCompat
import com.prinonex.R
import com.prinonex.model.EmergencyKit
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

/** The Emergency Kit on one A4 page: saved as a PDF file, or handed to the system's printing. */
object EmergencyKitPdf {
    private const val TITLE = "Prinonex Emergency Kit"
    /**
     * PdfDocument page sizes are in points (1/72 inch), and 595 by 842 points is A4.
     */
    private const val WIDTH = 595
    private const val HEIGHT = 842
    private const val MARGIN = 56f

    /** The kit as the bytes of a PDF file. */
    fun of(context: Context, kit: EmergencyKit): ByteArray {
        val document = PdfDocument()
        try {
            val page = document.startPage(PdfDocument.PageInfo.Builder(WIDTH, HEIGHT, 1).create())
            draw(context, page.canvas, kit)
            document.finishPage(page)
            // The PDF is written out before the finally block closes the document, and that block
            // also runs if drawing throws.
            return ByteArrayOutputStream().also { document.writeTo(it) }.toByteArray()
        } finally {
            document.close()
        }
    }

    /** Opens the system's print dialog with the kit's page. */
    fun print(context: Context, kit: EmergencyKit) {
        // If there is no print service, the method returns without doing anything.
        val manager = context.getSystemService(PrintManager::class.java) ?: return
        val attributes = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()
        manager.print(TITLE, Adapter(context, kit), attributes)
    }

    // The same rows as the kit's card, secrets in the monospaced face.
    private fun draw(context: Context, canvas: Canvas, kit: EmergencyKit) {
        // The platform monospace face is used if loading the bundled font throws or returns null.
        val mono = runCatching { ResourcesCompat.getFont(context, R.font.jetbrains_mono) }.getOrNull() ?: Typeface.MONOSPACE
        val title = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 22f; typeface = Typeface.DEFAULT_BOLD }
        val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11f; color = 0xFF6B7280.toInt() }
        val value = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14f }
        val secret = Paint(value).apply { typeface = mono; textSize = 15f }
        // drawText positions text by its baseline, so adding the text size places the title's top
        // near the margin.
        var y = MARGIN + title.textSize
        canvas.drawText(TITLE, MARGIN, y, title)
        y += 28f
        // listOfNotNull drops the recovery row when there is no code, which leaves three or four
        // rows.
        val rows = listOfNotNull(
            Triple("Sign-in address", kit.serverUrl, value),
            Triple("Email", kit.email, value),
            Triple("Secret Key", kit.secretKey, secret),
            kit.recoveryCode?.let { Triple("Recovery code", it, secret) },
        )
        for ((name, text, paint) in rows) {
            y += 18f
            canvas.drawText(name, MARGIN, y, label)
            // The usable width is 595 − 2 × 56 = 483 points.
            for (line in lines(text, paint, WIDTH - 2 * MARGIN)) {
                // y moves down by one line height plus 6 points of leading before each baseline is
                // drawn.
                y += paint.textSize + 6f
                canvas.drawText(line, MARGIN, y, paint)
            }
            y += 8f
        }
    }

    // Breaks text into lines no wider than width, by characters, so long addresses and keys stay whole.
    private fun lines(text: String, paint: Paint, width: Float): List<String> {
        val lines = mutableListOf<String>()
        var start = 0
        while (start < text.length) {
            // coerceAtLeast(1) makes sure the loop moves forward even when breakText fits no
            // characters, which happens when one glyph is wider than the line.
            val count = paint.breakText(text, start, text.length, true, width, null).coerceAtLeast(1)
            lines += text.substring(start, start + count)
            start += count
        }
        // Empty text still produces one blank line, so the row keeps its height.
        return lines.ifEmpty { listOf("") }
    }

    private class Adapter(private val context: Context, private val kit: EmergencyKit) : PrintDocumentAdapter() {
        override fun onLayout(
            oldAttributes: PrintAttributes?,
            newAttributes: PrintAttributes,
            cancellationSignal: CancellationSignal,
            callback: LayoutResultCallback,
            extras: Bundle?,
        ) {
            if (cancellationSignal.isCanceled) return callback.onLayoutCancelled()
            val info = PrintDocumentInfo.Builder("$TITLE.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(1)
                .build()
            // The second argument reports a changed layout whenever the attributes differ,
            // including the first call, when oldAttributes is null.
            callback.onLayoutFinished(info, oldAttributes != newAttributes)
        }

        override fun onWrite(
            pages: Array<out PageRange>,
            destination: ParcelFileDescriptor,
            cancellationSignal: CancellationSignal,
            callback: WriteResultCallback,
        ) {
            if (cancellationSignal.isCanceled) return callback.onWriteCancelled()
            try {
                // The whole one-page PDF is written no matter which pages were requested, and
                // ALL_PAGES is reported to match.
                FileOutputStream(destination.fileDescriptor).use { it.write(of(context, kit)) }
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                // Any exception, including an I/O error while writing, is reported to the
                // framework as a failure carrying its message.
                callback.onWriteFailed(e.message)
            }
        }
    }
}
