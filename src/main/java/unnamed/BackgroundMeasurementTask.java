/*
 * Measures a text paragraph inside a nested mutable snapshot, under the trace section
 * BackgroundTextMeasurement. run copies its fields to locals and takes a nested snapshot of the
 * current one. It makes that snapshot current while the style defaults are resolved and the
 * paragraph's maximum and minimum widths are measured, then restores the previous snapshot. On
 * success the nested snapshot is applied, the apply result is checked and the snapshot is
 * disposed; on failure it is disposed without being applied. Each exit path ends the trace section
 * once.
 */
package unnamed;

import android.os.Trace;

public final class BackgroundMeasurementTask implements Runnable {
    public final TextMeasureStyle constraints;
    public final LayoutDirectionValue layoutDirection;
    public final String text;
    public final DensityInfo density;
    public final FontResolver fontFamilyResolver;
    public final boolean softWrap;

    public BackgroundMeasurementTask(TextMeasureStyle constraints, LayoutDirectionValue layoutDirection, String text, DensityInfo density, FontResolver fontFamilyResolver, boolean softWrap) {
        this.constraints = constraints;
        this.layoutDirection = layoutDirection;
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.softWrap = softWrap;
    }

    @Override
    public final void run() {
        TextMeasureStyle constraints = this.constraints;
        LayoutDirectionValue layoutDirection = this.layoutDirection;
        String text = this.text;
        DensityInfo density = this.density;
        FontResolver fontFamilyResolver = this.fontFamilyResolver;
        boolean softWrap = this.softWrap;
        Trace.beginSection("BackgroundTextMeasurement");

        // Measurement runs inside an isolated nested snapshot
        MutableSnapshotRef mutableSnapshot;
        try {
            SnapshotRef current = Snapshots.currentSnapshot();
            // Only a mutable current snapshot can create a nested mutable one. A read-only current
            // snapshot gives null here and leads to the exception.
            MutableSnapshotRef snapshot = current instanceof MutableSnapshotRef ? (MutableSnapshotRef) current : null;
            if (snapshot == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }

            mutableSnapshot = snapshot.takeNestedMutableSnapshot(null, null);
            if (mutableSnapshot == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
        } catch (Throwable t) {
            Trace.endSection();
            throw t;
        }

        try {
            SnapshotRef prev = mutableSnapshot.makeCurrent();
            try {
                constraints = TextStyles.resolveDefaults(constraints, layoutDirection);
                EmptyItems spanStyle = EmptyItems.INSTANCE;
                EmptyItems paragraphStyle = EmptyItems.INSTANCE;

                TextParagraph paragraph = new TextParagraph(
                        text,
                        constraints,
                        spanStyle,
                        paragraphStyle,
                        fontFamilyResolver,
                        density,
                        softWrap
                );

                // Both the maximum and minimum intrinsic widths are measured while the nested
                // snapshot is current.
                paragraph.measureMaxWidth();
                paragraph.measureMinWidth();
            } finally {
                // Restoring in finally puts the previous snapshot back as current even when
                // measurement throws, before the outer catch disposes the nested one.
                SnapshotRef.restoreCurrent(prev);
            }
        } catch (Throwable t) {
            try {
                mutableSnapshot.dispose();
            } finally {
                Trace.endSection();
            }
            throw t;
        }

        try {
            try {
                // check is called on the apply result, so a failed apply surfaces as an exception.
                // dispose runs whether or not that exception is thrown.
                mutableSnapshot.apply().check();
            } finally {
                mutableSnapshot.dispose();
            }
        } finally {
            Trace.endSection();
        }
    }
}
