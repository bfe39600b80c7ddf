/*
 * Sizes, encodes and decodes a ShareLinkSummary as seven values in a fixed order: id, optional
 * item id, title, created-at and expires-at as unsigned longs, a view count as an unsigned int,
 * and an optional maximum view count. Each field is handed to the matching String, optional, ULong
 * or UInt converter. The three methods list the fields in the same order, so sizes, writes and
 * reads line up.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeShareLinkSummary implements FfiConverterRustBuffer<ShareLinkSummary> {
    public static final FfiConverterTypeShareLinkSummary INSTANCE = new FfiConverterTypeShareLinkSummary();

    private FfiConverterTypeShareLinkSummary() {
    }

    @Override
    public long allocationSize_I7RO_PI(ShareLinkSummary value) {
        Objects.requireNonNull(value, "value");
        long sz = 0L;
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
        sz += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getItemId());
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTitle());
        // Both timestamps use the unsigned-long converter and sit next to each other, so
        // created-at must come before expires-at in all three methods.
        sz += FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCreatedAt_s_VKNKU());
        sz += FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getExpiresAt_s_VKNKU());
        sz += FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getViews_pVg5ArA());
        sz += FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getMaxViews_0hXNFcg());
        return sz;
    }

    @Override
    public ShareLinkSummary read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        // The seven reads run left to right in the order write uses. The eighth constructor
        // argument is passed as null and is not read from the buffer.
        ShareLinkSummary result = new ShareLinkSummary(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), null);
        return result;
    }

    @Override
    public void write(ShareLinkSummary value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getItemId(), buf);
        FfiConverterString.INSTANCE.write(value.getTitle(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCreatedAt_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getExpiresAt_s_VKNKU(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getViews_pVg5ArA(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getMaxViews_0hXNFcg(), buf);
    }
}
