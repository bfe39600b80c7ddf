package com.prinonex.core;

import android.content.Context;

/**
 * Loads the native core and hands it the application context; only the first call has effect.
 */
public final class PrinonexPlatform {
   /**
    * Only read or written inside the synchronized prepare, so no volatile is needed.
    */
   private static boolean ready;
   public static final PrinonexPlatform INSTANCE = new PrinonexPlatform();

   private PrinonexPlatform() {
   }

   /**
    * Synchronized so that two threads cannot both load the library and call init.
    */
   public final synchronized void prepare(Context env) {
      if (!ready) {
         // The library must be loaded before the native init below can be bound.
         System.loadLibrary("np_pass_ffi");
         // The application context is passed instead of the caller's, so no activity is held after
         // it ends.
         Context applicationContext = env.getApplicationContext();
         init(applicationContext);
         // Set only after init returns, so if init throws, a later call tries again.
         ready = true;
      }
   }

   private static final native void init(Context context);
}
