/*
 * Passes callback objects across the foreign-function boundary as 8-byte long handles into a
 * handle map owned by each converter instance. lower and write insert the object and yield its
 * handle, lift and read look a handle up, and drop$core removes it. Subclasses fix the concrete
 * callback type.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallbackInterface<CallbackInterface> implements FfiConverter {
   private final UniffiHandleMap<CallbackInterface> handleMap = new UniffiHandleMap<>();

   public final UniffiHandleMap<CallbackInterface> getHandleMap$core() {
      return this.handleMap;
   }

   public final void drop$core(long handle) {
      this.handleMap.remove(handle);
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      value.getClass();
      return 8L;
   }

   @Override
   public Long lower(Object value) {
      value.getClass();
      // Each lower call inserts into the map, and within this class an entry leaves the map only
      // through drop$core.
      return this.handleMap.insert((CallbackInterface)value);
   }

   public CallbackInterface lift(long value) {
      return this.handleMap.get(value);
   }

   @Override
   public Object lift(Object value) {
      return this.lift(((Number)value).longValue());
   }

   @Override
   public CallbackInterface read(ByteBuffer byteBuf) {
      byteBuf.getClass();
      return this.lift(byteBuf.getLong());
   }

   @Override
   public void write(Object value, ByteBuffer byteBuf) {
      value.getClass();
      byteBuf.getClass();
      byteBuf.putLong(this.lower((CallbackInterface)value).longValue());
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return FfiConverter.super.lowerIntoRustBuffer((CallbackInterface)value);
   }

   @Override
   public CallbackInterface liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return (CallbackInterface)FfiConverter.super.liftFromRustBuffer(rbuf);
   }
}
