package com.prinonex.core;

import java.nio.ByteBuffer;

/**
 * Moves a value of KotlinType across the boundary as FfiType (lift/lower), or inside a RustBuffer
 * (read/write, big-endian, after allocationSize_I7RO_PI bytes were reserved).
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    /** Each converter implements one of the two names of the size method, the other follows. */
    default long allocationSize_I7RO_PI(KotlinType value) {
        return allocationSize(value);
    }

    default long allocationSize(KotlinType value) {
        return allocationSize_I7RO_PI(value);
    }

    void write(KotlinType value, ByteBuffer buf);

    default RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value) {
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$core(allocationSize_I7RO_PI(value));
        try {
            ByteBuffer bbuf = rbuf.asByteBuffer();
            write(value, bbuf);
            rbuf.len = bbuf.position();
            return rbuf;
        } catch (Throwable e) {
            RustBuffer.Companion.free$core(rbuf);
            throw e;
        }
    }

    /** Reads exactly one value; bytes left over mean the two sides disagree on the layout. */
    default KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        ByteBuffer byteBuf = rbuf.asByteBuffer();
        try {
            KotlinType item = read(byteBuf);
            if (byteBuf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return item;
        } finally {
            RustBuffer.Companion.free$core(rbuf);
        }
    }
}
