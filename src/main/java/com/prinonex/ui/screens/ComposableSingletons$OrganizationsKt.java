/*
 * Supplies two fixed composable lambdas for the organizations screens: a Function3 that draws a
 * "Cancel" label inside a row, and a Function2 that draws one line of explanatory text. The static
 * block wraps a RouteContent and a TextContent object in ComposableLambdaImpl, the getters return
 * them, and the public entry points forward to the private content functions.
 */
package com.prinonex.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.RouteContent;
import androidx.compose.foundation.layout.RowScope;
import unnamed.TextComposables;
import unnamed.TextContent;
import unnamed.gt1;
import unnamed.pt;
import kotlin.Unit;

public final class ComposableSingletons$OrganizationsKt {

   private static Function3 cancelButtonLambda;
   private static Function2 vaultsInfoTextLambda;
   public static final ComposableSingletons$OrganizationsKt INSTANCE = new ComposableSingletons$OrganizationsKt();


   // Entry points used by the content lambda classes.
   public static Unit composeVaultsInfoText(Composer composer, int changed) {
      return vaultsInfoTextContent(composer, changed);
   }

   public static Unit composeCancelButton(RowScope rowScope, Composer composer, int changed) {
      return cancelButtonContent(rowScope, composer, changed);
   }

   /** The cancel label as RouteContent's case 23 reaches it, with R8's row scope and composer. */
   public static Unit organizationsContent(gt1 rowScope, pt composer, Integer changed) {
      // composer.composer unwraps the passed object to the Composer the content needs, and changed
      // is auto-unboxed, so a null Integer throws NullPointerException before anything is drawn.
      return composeCancelButton(rowScope, composer.composer, changed);
   }

   private static final Unit cancelButtonContent(RowScope rowScope, Composer composer, int changed) {
      // The row scope is never read, and the run test uses the same 17 mask as the route screens:
      // changed 16 may skip, while 17 or 0 runs.
      boolean shouldRun = (changed & 17) != 16;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
         TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit vaultsInfoTextContent(Composer composer, int changed) {
      // With no parameters only bits 0 and 1 matter: changed 2 gives 2 and may skip, while 3 or 0
      // gives another value and the text is drawn.
      boolean shouldRun = (changed & 3) != 2;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
         TextComposables.text("Its vaults go from your devices.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final Function3 getLambda$2136052225$app() {
      return cancelButtonLambda;
   }


   public final Function2 getLambda$700378247$app() {
      return vaultsInfoTextLambda;
   }

   static {
      // The cancel lambda is a Function3 because its content takes a row scope; the info text is a
      // Function2 taking only composer and changed.
      RouteContent cancelButtonContent = new RouteContent((byte)23);
      cancelButtonLambda = new ComposableLambdaImpl(2136052225, false, cancelButtonContent);
      TextContent vaultsInfoTextContent = new TextContent((byte)6);
      vaultsInfoTextLambda = new ComposableLambdaImpl(700378247, false, vaultsInfoTextContent);
   }
}
