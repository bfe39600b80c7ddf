/*
 * Contract for one device-request attempt: code returns a string, confirm takes a code and is a
 * Kotlin suspend call (see its Continuation argument), and stop takes nothing; Companion holds no
 * members.
 */
package com.prinonex.core;

import kotlin.coroutines.Continuation;

public interface DeviceRequestAttemptInterface {
   DeviceRequestAttemptInterface.Companion Companion = DeviceRequestAttemptInterface.Companion.$$INSTANCE;

   String code();

   Object confirm(String code, Continuation continuation);

   void stop();

   public static final class Companion {
      static final DeviceRequestAttemptInterface.Companion $$INSTANCE;

      static {
         DeviceRequestAttemptInterface.Companion companion = new DeviceRequestAttemptInterface.Companion();
         $$INSTANCE = companion;
      }

      private Companion() {
      }
   }
}
