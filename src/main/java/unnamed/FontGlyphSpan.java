/*
 * Measures and draws a single glyph from a Rasterizer inside text. getSize scales the glyph's
 * stored height to the paint's line height, keeps that factor in scale, and keeps the scaled width
 * in glyphWidth. draw uses glyphWidth for its background rectangle, so getSize must run before
 * draw. draw chooses a paint that carries the non-metric character styles on the same range, fills
 * the background when bgColor is set, then draws two chars from the repository's char array in the
 * repository typeface. It restores the paint's typeface afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

// Replacement span that draws a single glyph from the rasterizer's typeface.
public final class FontGlyphSpan extends ReplacementSpan {
    /**
     * This buffer is reused and refilled from the paint on every getSize call.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * It stays -1 until getSize has run.
     */
    public short glyphWidth = -1;
    public final Rasterizer rasterizer;
    /**
     * Created on first need and reused, so a styled draw does not allocate a new TextPaint each
     * time.
     */
    public TextPaint textPaint;
    public float scale = 1.0f;

    public FontGlyphSpan(Rasterizer rasterizer) {
        Intrinsics.checkNotNullParameter("rasterizer cannot be null", rasterizer);
        this.rasterizer = rasterizer;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // The line height is the distance between ascent and descent; for example, ascent -40 and
        // descent 10 give 50.
        float lineHeight = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        Rasterizer rasterizer = this.rasterizer;
        // Glyph metadata is a table: field 14 holds the height, field 12 the width
        GlyphMetadata heightMetadata = rasterizer.getMetadata();
        int heightOffset = heightMetadata.fieldOffset(14);
        // The scale is the line height divided by the stored height, for example 50 / 100 = 0.5.
        // When the height field is absent the divisor is 0, so float division gives infinity, or
        // NaN when the line height is also 0.
        this.scale = lineHeight / (heightOffset != 0 ? ((ByteBuffer) heightMetadata.buffer).getShort(heightOffset + heightMetadata.position) : (short) 0);
        GlyphMetadata repeatedMetadata = rasterizer.getMetadata();
        int repeatedOffset = repeatedMetadata.fieldOffset(14);
        if (repeatedOffset != 0) {
            ((ByteBuffer) repeatedMetadata.buffer).getShort(repeatedOffset + repeatedMetadata.position);
        }
        GlyphMetadata widthMetadata = rasterizer.getMetadata();
        int widthOffset = widthMetadata.fieldOffset(12);
        // The stored width is multiplied by scale and truncated, so a width of 80 at scale 0.5
        // gives 40.
        this.glyphWidth = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthMetadata.buffer).getShort(widthOffset + widthMetadata.position) : (short) 0) * this.scale);
        // fm can be null when the caller only wants the width. Otherwise the paint's own metrics
        // are copied in, so the span keeps the surrounding line height.
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return this.glyphWidth;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        boolean isSpanned = text instanceof Spanned;
        TextPaint drawPaint = null;
        if (isSpanned) {
            CharacterStyle[] styles = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // When the only span on the range is this one, no extra styling is needed and the
            // incoming paint is used directly if it is a TextPaint.
            if (styles.length != 0 && (styles.length != 1 || styles[0] != this)) {
                TextPaint styledPaint = this.textPaint;
                if (styledPaint == null) {
                    styledPaint = new TextPaint();
                    this.textPaint = styledPaint;
                }
                // The reusable paint is first reset to the incoming paint. Each non-metric style
                // then applies its draw state on top, and metric-affecting spans are left out.
                styledPaint.set(paint);
                for (CharacterStyle characterStyle : styles) {
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(styledPaint);
                    }
                }
                drawPaint = styledPaint;
            } else if (paint instanceof TextPaint) {
                drawPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            drawPaint = (TextPaint) paint;
        }
        // A bgColor of 0 means no background is filled.
        if (drawPaint != null && drawPaint.bgColor != 0) {
            // The rectangle spans glyphWidth from x, the width that getSize reported.
            float right = this.glyphWidth + x;
            int color = drawPaint.getColor();
            Paint.Style style = drawPaint.getStyle();
            drawPaint.setColor(drawPaint.bgColor);
            drawPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, drawPaint);
            // The style and colour are restored so the glyph is drawn with the paint's own
            // settings, not the background fill.
            drawPaint.setStyle(style);
            drawPaint.setColor(color);
        }
        Tracing.current().getClass();
        float baseline = y;
        if (drawPaint != null) {
            // Without a TextPaint, the glyph is drawn with the original paint.
            paint = drawPaint;
        }
        Rasterizer rasterizer = this.rasterizer;
        GlyphRepository repository = rasterizer.repository;
        Typeface typefaceWrapper = (Typeface) repository.typeface;
        Typeface typeface = paint.getTypeface();
        paint.setTypeface(typefaceWrapper);
        int index = rasterizer.index;
        char[] emojiChar = (char[]) repository.emojiChar;
        // Each glyph takes two chars in the array, so index 3 draws chars 6 and 7.
        canvas.drawText(emojiChar, index * 2, 2, x, baseline, paint);
        // The caller's typeface is put back so later text on the same paint is not affected.
        paint.setTypeface(typeface);
    }
}
