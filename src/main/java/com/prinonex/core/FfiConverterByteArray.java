/*
 * Encodes a byte array as a 4-byte int length followed by the raw bytes, in the buffer's own byte
 * order. The allocation size is that length plus 4, so 10 bytes need 14. Lowering, lifting and
 * RustBuffer conversion use the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
   public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

   private FfiConverterByteArray() {
   }

   @Override
   public long allocationSize_I7RO_PI(byte[] value) {
      value.getClass();
      return (long)value.length + 4L;
   }

   @Override
   public RustBuffer.ByValue lower(byte[] value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public byte[] read(ByteBuffer ffiBuffer) {
      ffiBuffer.getClass();
      // A negative length makes the array allocation throw, and too few remaining bytes make get
      // throw; on success the buffer position ends just past the array.
      int len = ffiBuffer.getInt();
      byte[] bytes = new byte[len];
      ffiBuffer.get(bytes);
      return bytes;
   }

   @Override
   public void write(byte[] bytesArr, ByteBuffer ffiBuffer) {
      bytesArr.getClass();
      ffiBuffer.getClass();
      ffiBuffer.putInt(bytesArr.length);
      ffiBuffer.put(bytesArr);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(byte[] value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public byte[] lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public byte[] liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }
}
