/*
 * The label ByteSwitchFunction's case 1 gives each kind an export leaves out: "label (count)",
 * for example "Notes (4)", as SaveExport's formatKindLabel writes it. It doesn't take the name the
 * other build gave it, TransferKt$ExportScreen$save$1$1$1: the Kotlin compiler gives that name to
 * Transfer.kt's export-saving coroutine, which a class of the same name would replace.
 */
package com.prinonex.ui.screens;

import com.prinonex.core.KindCount;

final class LeftOutKindLabel {
    private LeftOutKindLabel() {
    }

    static String formatKindLabel(KindCount kind) {
        return kind.getLabel() + " (" + Integer.toUnsignedString(kind.getCount_pVg5ArA()) + ")";
    }
}
