/*
 * The kind label the export's save hands ByteSwitchFunction's other case: a kind the chosen format
 * leaves out, as "label (count)", for example "Notes (4)".
 */
package com.prinonex.ui.screens;

import com.prinonex.core.KindCount;

final class TransferKt$ExportScreen$save$1$1$1 {
    private TransferKt$ExportScreen$save$1$1$1() {
    }

    static String formatKindLabel(KindCount kind) {
        return kind.getLabel() + " (" + Integer.toUnsignedString(kind.getCount_pVg5ArA()) + ")";
    }
}
