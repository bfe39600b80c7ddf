/*
 * Runs one of two bodies chosen by mode: 0 passes a VaultRoute to matchesRoute, and any other
 * value passes a KindCount to formatKindLabel; a value of the wrong type throws
 * ClassCastException.
 */
package com.prinonex.ui.screens;

import com.prinonex.core.KindCount;

import kotlin.jvm.functions.Function1;

public final class ByteSwitchFunction implements Function1 {
   // Selects which lambda body this instance runs
   public final byte mode;

   public ByteSwitchFunction(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value) {
      switch (mode) {
         case 0:
            return ItemEditorKt$ItemEditorScreen$save$1.matchesRoute((VaultRoute) value);
         default:
            return LeftOutKindLabel.formatKindLabel((KindCount) value);
      }
   }
}
