/*
 * Encodes the four SaveOffer variants as a 4-byte tag followed by that variant's fields: 1 is
 * Nothing, 2 is Saved with an id, 3 is Save, and 4 is Update with an id, title, username and a
 * replaces-password flag. allocationSize_I7RO_PI and write pick the variant with instanceof
 * checks, while read picks it by switching on the tag. All three must agree on both the numbering
 * and the field order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

import unnamed.ErrorReporter;
import unnamed.InternalErrors;

public final class FfiConverterTypeSaveOffer implements FfiConverterRustBuffer<SaveOffer> {
    public static final FfiConverterTypeSaveOffer INSTANCE = new FfiConverterTypeSaveOffer();

    private FfiConverterTypeSaveOffer() {
    }

    @Override
    public long allocationSize_I7RO_PI(SaveOffer value) {
        Objects.requireNonNull(value, "value");
        if (value instanceof SaveOffer.Nothing) {
            // Nothing and Save carry no fields, so their size is just the 4-byte tag.
            return 4L;
        }
        if (value instanceof SaveOffer.Saved) {
            // For example, a Saved whose id string needs s bytes takes 4 + s bytes.
            long sz = 4L;
            sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((SaveOffer.Saved) value).getId());
            return sz;
        }
        if (value instanceof SaveOffer.Save) {
            return 4L;
        }
        if (value instanceof SaveOffer.Update) {
            long sz = 4L;
            SaveOffer.Update instance = (SaveOffer.Update) value;
            sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(instance.getId());
            sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(instance.getTitle());
            sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(instance.getUsername());
            sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(instance.getReplacesPassword());
            return sz;
        }
        // A SaveOffer that matches none of the four checks is passed to ErrorReporter.report.
        ErrorReporter.report();
        return 0L;
    }

    @Override
    public SaveOffer read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        // The tag is read first and moves the buffer position forward, so each case then reads
        // only its own variant's fields.
        switch (buf.getInt()) {
        case 1:
            // Variants without fields come back as their shared INSTANCE rather than as a new
            // object.
            return SaveOffer.Nothing.INSTANCE;
        case 2:
            return new SaveOffer.Saved(FfiConverterString.INSTANCE.read(buf));
        case 3:
            return SaveOffer.Save.INSTANCE;
        case 4:
            return new SaveOffer.Update(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
        default:
            // Any tag outside 1 to 4 is passed to InternalErrors.fail.
            InternalErrors.fail("invalid enum value, something is very wrong!!");
            return null;
        }
    }

    @Override
    public void write(SaveOffer value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        if (value instanceof SaveOffer.Nothing) {
            buf.putInt(1);
        } else if (value instanceof SaveOffer.Saved) {
            buf.putInt(2);
            SaveOffer.Saved instance = (SaveOffer.Saved) value;
            FfiConverterString.INSTANCE.write(instance.getId(), buf);
        } else if (value instanceof SaveOffer.Save) {
            buf.putInt(3);
        } else if (value instanceof SaveOffer.Update) {
            // The tag is written first, then the fields in the order that case 4 of read consumes
            // them.
            buf.putInt(4);
            SaveOffer.Update instance = (SaveOffer.Update) value;
            FfiConverterString.INSTANCE.write(instance.getId(), buf);
            FfiConverterString.INSTANCE.write(instance.getTitle(), buf);
            FfiConverterString.INSTANCE.write(instance.getUsername(), buf);
            FfiConverterBoolean.INSTANCE.write(instance.getReplacesPassword(), buf);
        } else {
            ErrorReporter.report();
        }
    }
}
