/*
 * Sizes, writes and reads PrinonexException values in a byte buffer for each of its five variants.
 * Each method tests the variants in the same order: Message, WrongCredentials, Offline, SignedOut,
 * Locked. The variant's reason string goes to FfiConverterString. allocationSize_I7RO_PI and write
 * must agree on how many bytes a value takes, because the size is computed separately from the
 * bytes that are written. read works the other way: it picks the variant from the tag it has just
 * read. The lift and lower overrides only forward to the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;
import unnamed.InternalErrors;

/**
 * Each PrinonexException variant is encoded as a 4-byte int tag from 1 to 5, followed by its reason
 * string. write and read must keep the same tag for each variant.
 */
public final class FfiConverterTypePrinonexError implements FfiConverterRustBuffer<PrinonexException> {
    /**
     * The constructor is private, so this shared instance is the only one; the class holds no
     * state.
     */
    public static final FfiConverterTypePrinonexError INSTANCE = new FfiConverterTypePrinonexError();
    private FfiConverterTypePrinonexError() {
    }

    @Override
    public long allocationSize_I7RO_PI(PrinonexException value) {
        // Every variant costs 4 bytes for the int tag plus whatever the string converter reports
        // for its reason. For example, a Message whose reason the string converter sizes at 9
        // bytes gives 13.
        if (value instanceof PrinonexException.Message) {
            PrinonexException.Message message = (PrinonexException.Message)value;
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((PrinonexException.Message)message).getReason());
        }
        if (value instanceof PrinonexException.WrongCredentials) {
            PrinonexException.WrongCredentials wrongCredentials = (PrinonexException.WrongCredentials)value;
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((PrinonexException.WrongCredentials)wrongCredentials).getReason());
        }
        if (value instanceof PrinonexException.Offline) {
            PrinonexException.Offline offline = (PrinonexException.Offline)value;
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((PrinonexException.Offline)offline).getReason());
        }
        if (value instanceof PrinonexException.SignedOut) {
            PrinonexException.SignedOut signedOut = (PrinonexException.SignedOut)value;
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((PrinonexException.SignedOut)signedOut).getReason());
        }
        if (value instanceof PrinonexException.Locked) {
            PrinonexException.Locked locked = (PrinonexException.Locked)value;
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((PrinonexException.Locked)locked).getReason());
        }
        // A subclass that matches none of the five checks is passed to ErrorReporter.report, and 0
        // is returned as its size.
        ErrorReporter.report();
        return 0L;
    }

    @Override
    public void write(PrinonexException value, ByteBuffer buf) {
        if (value instanceof PrinonexException.Message) {
            // The tag is written before the reason so that read can choose the variant before it
            // decodes the string.
            buf.putInt(1);
            PrinonexException.Message message = (PrinonexException.Message)value;
            FfiConverterString.INSTANCE.write(((PrinonexException.Message)message).getReason(), buf);
            return;
        }
        if (value instanceof PrinonexException.WrongCredentials) {
            buf.putInt(2);
            PrinonexException.WrongCredentials wrongCredentials = (PrinonexException.WrongCredentials)value;
            FfiConverterString.INSTANCE.write(((PrinonexException.WrongCredentials)wrongCredentials).getReason(), buf);
            return;
        }
        if (value instanceof PrinonexException.Offline) {
            buf.putInt(3);
            PrinonexException.Offline offline = (PrinonexException.Offline)value;
            FfiConverterString.INSTANCE.write(((PrinonexException.Offline)offline).getReason(), buf);
            return;
        }
        if (value instanceof PrinonexException.SignedOut) {
            buf.putInt(4);
            PrinonexException.SignedOut signedOut = (PrinonexException.SignedOut)value;
            FfiConverterString.INSTANCE.write(((PrinonexException.SignedOut)signedOut).getReason(), buf);
        } else {
            // A value that is none of the five variants is reported, and nothing is written, so
            // the buffer position is left where it was.
            if (!(value instanceof PrinonexException.Locked)) {
                ErrorReporter.report();
                return;
            }
            buf.putInt(5);
            PrinonexException.Locked locked = (PrinonexException.Locked)value;
            FfiConverterString.INSTANCE.write(((PrinonexException.Locked)locked).getReason(), buf);
        }
    }

    @Override
    public PrinonexException read(ByteBuffer buf) {
        // getInt consumes the 4-byte tag. The reason string is only read once a case has matched,
        // so the buffer advances past it only for tags 1 to 5.
        switch (buf.getInt()) {
            case 1: {
                return new PrinonexException.Message(FfiConverterString.INSTANCE.read(buf));
            }
            case 2: {
                return new PrinonexException.WrongCredentials(FfiConverterString.INSTANCE.read(buf));
            }
            case 3: {
                return new PrinonexException.Offline(FfiConverterString.INSTANCE.read(buf));
            }
            case 4: {
                return new PrinonexException.SignedOut(FfiConverterString.INSTANCE.read(buf));
            }
            case 5: {
                return new PrinonexException.Locked(FfiConverterString.INSTANCE.read(buf));
            }
        }
        // Any other tag, such as 0 or 6, ends up here with the reason bytes still unread. If fail
        // returns, the method yields null.
        InternalErrors.fail("invalid error enum value, something is very wrong!!");
        return null;
    }

    /**
     * This and the three overrides below add no behaviour; each delegates straight to the
     * interface's default method.
     */
    @Override
    public PrinonexException lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public PrinonexException liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(PrinonexException value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PrinonexException value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
