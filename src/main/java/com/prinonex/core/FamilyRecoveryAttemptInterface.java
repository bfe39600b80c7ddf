/*
 * Contract for one family-recovery attempt: code returns a string, while confirm and finish each
 * take a string and are Kotlin suspend calls, as shown by the trailing Continuation argument and
 * Object result; Companion holds no members.
 */
package com.prinonex.core;

import kotlin.coroutines.Continuation;

public interface FamilyRecoveryAttemptInterface {
   FamilyRecoveryAttemptInterface.Companion Companion = FamilyRecoveryAttemptInterface.Companion.$$INSTANCE;

   String code();

   Object confirm(String code, Continuation continuation);

   Object finish(String value, Continuation continuation);

   public static final class Companion {

      static final FamilyRecoveryAttemptInterface.Companion $$INSTANCE;

      static {
         FamilyRecoveryAttemptInterface.Companion companion = new FamilyRecoveryAttemptInterface.Companion();
         $$INSTANCE = companion;
      }

      private Companion() {
      }
   }
}
