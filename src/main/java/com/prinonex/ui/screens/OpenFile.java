/*
 * Holds a file's name, media type and raw bytes exactly as passed to the constructor. getData
 * returns that same array with no copy, so writing into it changes what this object holds.
 */
package com.prinonex.ui.screens;

public final class OpenFile {
    public static final int $stable = 8;
    private final byte[] data;
    private final String mediaType;
    private final String name;

    public OpenFile(String name, String mediaType, byte[] data) {
        this.name = name;
        this.mediaType = mediaType;
        this.data = data;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final String getMediaType() {
        return this.mediaType;
    }

    public final String getName() {
        return this.name;
    }
}
