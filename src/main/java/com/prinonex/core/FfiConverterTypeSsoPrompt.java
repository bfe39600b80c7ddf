/*
 * Converts SsoPrompt objects to and from a long handle, for both prompts backed by the other side
 * and prompts implemented in Java. lower passes through the cloned handle of an SsoPromptImpl, but
 * stores any other implementation in the shared handleMap and sends its key instead. lift tells
 * the two kinds apart by the low bit of the handle.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeSsoPrompt implements FfiConverter<SsoPrompt, Long> {
    public static final FfiConverterTypeSsoPrompt INSTANCE = new FfiConverterTypeSsoPrompt();
    private static final UniffiHandleMap<SsoPrompt> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeSsoPrompt() {
    }

    public final UniffiHandleMap<SsoPrompt> getHandleMap$core() {
        return handleMap;
    }

    @Override
    public SsoPrompt lift(Long value) {
        // An even handle is wrapped in a new SsoPromptImpl, while an odd one is taken out of
        // handleMap through remove. For example, 6 is wrapped and 7 is looked up.
        if ((value & 1L) == 0L) {
            return new SsoPromptImpl(UniffiWithHandle.INSTANCE, value);
        } else {
            return handleMap.remove(value);
        }
    }

    @Override
    public Long lower(SsoPrompt value) {
        Objects.requireNonNull(value, "value");
        if (value instanceof SsoPromptImpl) {
            return ((SsoPromptImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public SsoPrompt read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        return lift(buf.getLong());
    }

    @Override
    public void write(SsoPrompt value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        buf.putLong(lower(value));
    }

    // size of the value when allocating a RustBuffer
    @Override
    public long allocationSize(SsoPrompt value) {
        return 8L;
    }
}
