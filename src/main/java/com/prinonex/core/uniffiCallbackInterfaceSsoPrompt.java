/*
 * Lets native code call methods of a Kotlin SsoPrompt through a vtable of callback singletons kept
 * in a static field and passed to the native library by register$core. Each callback gets a long
 * handle, fetches the SsoPrompt from FfiConverterTypeSsoPrompt's handle map, lifts native buffers
 * into Java values and writes any result through an out-parameter. An exception from the prompt is
 * caught and reported through the call status instead of being thrown back. The clone and free
 * callbacks delegate to the handle map's clone and remove.
 */
package com.prinonex.core;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;

import kotlin.ExceptionsKt;
import kotlin.Unit;

public final class uniffiCallbackInterfaceSsoPrompt {
   public static final uniffiCallbackInterfaceSsoPrompt INSTANCE = new uniffiCallbackInterfaceSsoPrompt();
   private static UniffiVTableCallbackInterfaceSsoPrompt.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSsoPrompt.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, show.INSTANCE, stopped.INSTANCE);

   private uniffiCallbackInterfaceSsoPrompt() {
   }

   /**
    * Returns the field as it stands, so the result reflects any earlier setVtable$core.
    */
   public final UniffiVTableCallbackInterfaceSsoPrompt.UniffiByValue getVtable$core() {
      return vtable;
   }

   public final void register$core(UniffiLib lib) {
      // Passes the vtable the field holds at call time, so a replacement set through
      // setVtable$core is registered only if it is set before this call.
      lib.uniffi_np_pass_ffi_fn_init_callback_vtable_ssoprompt(vtable);
   }

   public final void setVtable$core(UniffiVTableCallbackInterfaceSsoPrompt.UniffiByValue value) {
      vtable = value;
   }

   public static final class show implements UniffiCallbackInterfaceSsoPromptMethod0 {
      public static final show INSTANCE = new show();

      private show() {
      }

      private static final Unit showPrompt(SsoPrompt uniffiHandleMap, RustBuffer.ByValue title, RustBuffer.ByValue message) {
         uniffiHandleMap.show(FfiConverterString.INSTANCE.lift(title), FfiConverterString.INSTANCE.lift(message));
         return Unit.INSTANCE;
      }

      private static final Unit finish(Unit it) {
         return Unit.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue title, RustBuffer.ByValue message, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // The lookup and cast run before the try, so a failure here escapes instead of being
         // written into the call status.
         SsoPrompt uniffiObj = (SsoPrompt)FfiConverterTypeSsoPrompt.INSTANCE.getHandleMap$core().get(uniffiHandle);

         try {
            // finish discards the Unit; show returns nothing, so no out value is written on
            // success.
            finish(showPrompt(uniffiObj, title, message));
         } catch (Exception e) {
            String crashMessage;
            try {
               // If even the stack trace cannot be rendered, an empty message is used so the error
               // status below is still set.
               crashMessage = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
               crashMessage = "";
            }

            // Status code 2 together with the lowered message is how a failure in show reaches the
            // native caller.
            uniffiCallStatus.code = (byte)2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(crashMessage);
         }

      }
   }

   public static final class stopped implements UniffiCallbackInterfaceSsoPromptMethod1 {
      public static final stopped INSTANCE = new stopped();

      private stopped() {
      }

      private static final boolean isStopped(SsoPrompt uniffiHandleMap) {
         return uniffiHandleMap.stopped();
      }

      private static final Unit writeResult(ByteByReference uniffiOutReturn, boolean _retval) {
         // The boolean is lowered to a byte before being stored in the out reference.
         uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(_retval));
         return Unit.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // As in show, a failed lookup here happens outside the try and is not reported through
         // the status.
         SsoPrompt uniffiObj = (SsoPrompt)FfiConverterTypeSsoPrompt.INSTANCE.getHandleMap$core().get(uniffiHandle);

         try {
            writeResult(uniffiOutReturn, isStopped(uniffiObj));
         } catch (Exception e) {
            String crashMessage;
            try {
               crashMessage = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
               crashMessage = "";
            }

            uniffiCallStatus.code = (byte)2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(crashMessage);
         }

      }
   }

   public static final class uniffiClone implements UniffiCallbackInterfaceClone {
      public static final uniffiClone INSTANCE = new uniffiClone();

      private uniffiClone() {
      }

      @Override
      public long callback(long handle) throws InternalException {
         // Returns the handle produced by the handle map's clone for the given handle.
         return FfiConverterTypeSsoPrompt.INSTANCE.getHandleMap$core().clone(handle);
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiFree INSTANCE = new uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Drops the handle map entry, so later lookups with this handle no longer find the
         // SsoPrompt.
         FfiConverterTypeSsoPrompt.INSTANCE.getHandleMap$core().remove(handle);
      }
   }
}
