/*
 * Converts PasskeySummary to and from a byte buffer as a byte array, four strings and a second
 * byte array: credential id, item id, title, user name, rp id and user handle. The two byte arrays
 * share one converter and the four strings share another, so a mistaken order among them still
 * compiles and shows up only at runtime as swapped values.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypePasskeySummary implements FfiConverterRustBuffer<PasskeySummary> {
    public static final FfiConverterTypePasskeySummary INSTANCE = new FfiConverterTypePasskeySummary();

    private FfiConverterTypePasskeySummary() {
    }

    @Override
    public PasskeySummary read(ByteBuffer buf) {
        // Reading begins and ends with a byte array, and the strings in between must stay in
        // write's order: item id, title, user name, rp id.
        return new PasskeySummary(
            FfiConverterByteArray.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterByteArray.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PasskeySummary value) {
        return (
            FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getCredentialId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getItemId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTitle()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUserName()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRpId()) +
            FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getUserHandle())
        );
    }


    @Override
    public void write(PasskeySummary value, ByteBuffer buf) {
        FfiConverterByteArray.INSTANCE.write(value.getCredentialId(), buf);
        FfiConverterString.INSTANCE.write(value.getItemId(), buf);
        FfiConverterString.INSTANCE.write(value.getTitle(), buf);
        FfiConverterString.INSTANCE.write(value.getUserName(), buf);
        FfiConverterString.INSTANCE.write(value.getRpId(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getUserHandle(), buf);
    }

}
