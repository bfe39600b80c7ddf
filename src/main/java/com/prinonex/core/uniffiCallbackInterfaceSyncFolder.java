/*
 * Lets native code drive a Kotlin SyncFolder through a vtable of five callback singletons: free,
 * clone, list, read and write. register$core hands the static vtable to the native library; after
 * that, each call arrives with a long handle that is resolved to a SyncFolder in
 * FfiConverterTypeSyncFolder's handle map. list and read write their results into a RustBuffer
 * out-parameter through setValue$core, while write returns a boolean through a byte reference. Any
 * exception from the folder is caught and turned into status code 2 with its stack trace as the
 * error buffer, so it never crosses back as a Java throw. clone and free delegate to the handle
 * map's clone and remove.
 */
package com.prinonex.core;

import com.sun.jna.ptr.ByteByReference;

import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.Unit;

public final class uniffiCallbackInterfaceSyncFolder {
   public static final uniffiCallbackInterfaceSyncFolder INSTANCE = new uniffiCallbackInterfaceSyncFolder();
   /**
    * The constructor receives the five singletons in the order free, clone, list, read, write;
    * each has its own interface type, so they cannot be swapped without a type error.
    */
   private static UniffiVTableCallbackInterfaceSyncFolder.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSyncFolder.UniffiByValue(
         uniffiFree.INSTANCE, uniffiClone.INSTANCE, list.INSTANCE, read.INSTANCE, write.INSTANCE
   );

   private uniffiCallbackInterfaceSyncFolder() {
   }

   public final UniffiVTableCallbackInterfaceSyncFolder.UniffiByValue getVtable$core() {
      return vtable;
   }

   public final void register$core(UniffiLib lib) {
      // Registers whatever vtable the field holds at that moment; a vtable set later through
      // setVtable$core is not passed on until this runs again.
      lib.uniffi_np_pass_ffi_fn_init_callback_vtable_syncfolder(vtable);
   }

   public final void setVtable$core(UniffiVTableCallbackInterfaceSyncFolder.UniffiByValue value) {
      vtable = value;
   }

   public static final class list implements UniffiCallbackInterfaceSyncFolderMethod0 {
      public static final list INSTANCE = new list();

      private list() {
      }

      /**
       * The folder's list may yield null, which the optional converter below can carry.
       */
      private static final List listFolder(SyncFolder uniffiHandleMap) {
         return uniffiHandleMap.list();
      }

      private static final Unit writeList(RustBuffer uniffiOutReturn, List _retval) {
         // The list is lowered as an optional sequence of Strings: null and an empty list stay
         // distinct in the buffer.
         uniffiOutReturn.setValue$core(FfiConverterOptionalSequenceString.INSTANCE.lower(_retval));
         return Unit.INSTANCE;
      }

      @Override
      public void callback(
         long uniffiHandle,
         RustBuffer uniffiOutReturn,
         UniffiRustCallStatus uniffiCallStatus
      ) {
         // The handle lookup and cast sit outside the try, so a missing or mistyped entry escapes
         // instead of setting the status.
         SyncFolder uniffiObj = (SyncFolder)FfiConverterTypeSyncFolder.INSTANCE.getHandleMap$core().get(uniffiHandle);

         try {
            // listFolder runs first, and only its successful result is written, so the out buffer
            // is left unset when it throws.
            writeList(uniffiOutReturn, listFolder(uniffiObj));
         } catch (Exception e) {
            String crashMessage;
            try {
               // A failure to render the trace falls back to an empty message rather than skipping
               // the status update.
               crashMessage = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
               crashMessage = "";
            }

            // Status 2 plus a lowered message is the only error path back to the native caller;
            // success leaves the status untouched.
            uniffiCallStatus.code = (byte)2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(crashMessage);
         }

      }
   }

   public static final class read implements UniffiCallbackInterfaceSyncFolderMethod1 {
      public static final read INSTANCE = new read();

      private read() {
      }

      private static final FolderFile readFile(SyncFolder uniffiHandleMap, RustBuffer.ByValue path) {
         // path arrives as a native String buffer and is lifted before the folder sees it.
         return uniffiHandleMap.read(FfiConverterString.INSTANCE.lift(path));
      }

      private static final Unit writeFile(RustBuffer uniffiOutReturn, FolderFile _retval) {
         // The FolderFile is lowered into a buffer and stored in the out-parameter by
         // setValue$core, not returned.
         uniffiOutReturn.setValue$core(FfiConverterTypeFolderFile.INSTANCE.lower(_retval));
         return Unit.INSTANCE;
      }

      @Override
      public void callback(
         long uniffiHandle,
         RustBuffer.ByValue path,
         RustBuffer uniffiOutReturn,
         UniffiRustCallStatus uniffiCallStatus
      ) {
         // Same pattern as list: lookup before the try, so its failures are not reported through
         // the status.
         SyncFolder uniffiObj = (SyncFolder)FfiConverterTypeSyncFolder.INSTANCE.getHandleMap$core().get(uniffiHandle);

         try {
            writeFile(uniffiOutReturn, readFile(uniffiObj, path));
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
         // Returns the handle produced by the handle map's clone for this handle.
         return FfiConverterTypeSyncFolder.INSTANCE.getHandleMap$core().clone(handle);
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiFree INSTANCE = new uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Removes the handle map entry; later callbacks with this handle find nothing to call.
         FfiConverterTypeSyncFolder.INSTANCE.getHandleMap$core().remove(handle);
      }
   }

   public static final class write implements UniffiCallbackInterfaceSyncFolderMethod2 {
      public static final write INSTANCE = new write();

      private write() {
      }

      /**
       * Lifts path as a String and data as a byte array before calling the folder's write.
       */
      private static final boolean writeContent(SyncFolder uniffiHandleMap, RustBuffer.ByValue path, RustBuffer.ByValue data) {
         return uniffiHandleMap.write(
            FfiConverterString.INSTANCE.lift(path),
            (byte[])FfiConverterByteArray.INSTANCE.lift(data)
         );
      }

      private static final Unit writeResult(ByteByReference uniffiOutReturn, boolean _retval) {
         // The boolean from write is lowered to a byte and stored in the out reference.
         uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(_retval));
         return Unit.INSTANCE;
      }

      @Override
      public void callback(
         long uniffiHandle,
         RustBuffer.ByValue path,
         RustBuffer.ByValue data,
         ByteByReference uniffiOutReturn,
         UniffiRustCallStatus uniffiCallStatus
      ) {
         SyncFolder uniffiObj = (SyncFolder)FfiConverterTypeSyncFolder.INSTANCE.getHandleMap$core().get(uniffiHandle);

         try {
            // writeContent runs before writeResult, so when the folder throws, no out value is
            // written and only the status reports the failure.
            writeResult(uniffiOutReturn, writeContent(uniffiObj, path, data));
         } catch (Exception e) {
            String crashMessage;
            try {
               crashMessage = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
               crashMessage = "";
            }

            // As in list and read, status code 2 and the stack trace message carry the failure
            // back.
            uniffiCallStatus.code = (byte)2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(crashMessage);
         }

      }
   }
}
