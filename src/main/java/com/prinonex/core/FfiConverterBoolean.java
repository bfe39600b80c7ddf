/*
 * Converts booleans to and from a single byte for the foreign-function layer: lower gives 1 or 0,
 * lift and read turn any non-zero byte into true, and write puts the lowered byte into the buffer.
 * The Object overloads unbox their argument and call the primitive versions, and the RustBuffer
 * conversions use the FfiConverter defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter {
   public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

   private FfiConverterBoolean() {
   }

   public long allocationSize(boolean value) {
      return 1L;
   }

   /** The name some converters call allocationSize(boolean) by. */
   public long allocationSize_I7RO_PI_2(boolean value) {
      return allocationSize(value);
   }

   public Byte lower(boolean value) {
      return value ? (byte)1 : (byte)0;
   }

   public Boolean lift(byte value) {
      return value != 0;
   }

   @Override
   public Boolean read(ByteBuffer buf) {
      buf.getClass();
      return this.lift(buf.get());
   }

   public void write(boolean value, ByteBuffer buf) {
      buf.getClass();
      buf.put(this.lower(value));
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(boolean value) {
      return FfiConverter.super.lowerIntoRustBuffer(value);
   }

   @Override
   public Boolean liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return (Boolean)FfiConverter.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize((Boolean)value);
   }

   @Override
   public Object lift(Object value) {
      // Any Number is narrowed to a byte first, so 256 lifts to false and 257 lifts to true.
      return this.lift(((Number)value).byteValue());
   }

   @Override
   public Object lower(Object value) {
      return this.lower(((Boolean)value).booleanValue());
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return this.lowerIntoRustBuffer(((Boolean)value).booleanValue());
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      this.write(((Boolean)value).booleanValue(), buf);
   }
}
