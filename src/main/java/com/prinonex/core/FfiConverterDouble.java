/*
 * Passes doubles unchanged across the foreign-function layer: lift and lower return their argument
 * boxed, and read and write move 8 bytes with the buffer's getDouble and putDouble. The Object
 * overloads accept any Number and widen it with doubleValue, so an Integer 3 is written as 3.0.
 * The RustBuffer conversions use the FfiConverter defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterDouble implements FfiConverter {
   public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();

   private FfiConverterDouble() {
   }

   public long allocationSize(double value) {
      return 8L;
   }

   public Double lift(double value) {
      return value;
   }

   public Double lower(double value) {
      return value;
   }

   @Override
   public Double read(ByteBuffer bytes) {
      bytes.getClass();
      return bytes.getDouble();
   }

   public void write(double value, ByteBuffer buf) {
      buf.getClass();
      buf.putDouble(value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(double value) {
      return FfiConverter.super.lowerIntoRustBuffer(value);
   }

   @Override
   public Double liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return (Double)FfiConverter.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize(((Number)value).doubleValue());
   }

   @Override
   public Object lift(Object value) {
      return this.lift(((Number)value).doubleValue());
   }

   @Override
   public Object lower(Object value) {
      return this.lower(((Number)value).doubleValue());
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return this.lowerIntoRustBuffer(((Number)value).doubleValue());
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      this.write(((Number)value).doubleValue(), buf);
   }
}
