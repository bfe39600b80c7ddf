/*
 * The label ByteSwitchFunction's case 1 gives each kind an export leaves out: "label (count)",
 * for example "Notes (4)", as SaveExport's formatKindLabel writes it.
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
