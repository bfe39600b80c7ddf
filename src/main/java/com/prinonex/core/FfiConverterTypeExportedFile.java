/*
 * Serializes an ExportedFile as six values in a fixed order: a file name string, a contents byte
 * array, an unsigned item count, a sequence of kind counts left out, an unsigned file count, and a
 * sequence of import notes for files left out. allocationSize_I7RO_PI adds the sizes from the same
 * converters that write uses, and read rebuilds the record from the same sequence. lift and lower
 * come from the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeExportedFile implements FfiConverterRustBuffer<ExportedFile> {
    public static final FfiConverterTypeExportedFile INSTANCE = new FfiConverterTypeExportedFile();

    private FfiConverterTypeExportedFile() {}

    @Override
    public long allocationSize_I7RO_PI(ExportedFile value) {
        FfiConverterUInt _converter = FfiConverterUInt.INSTANCE;
        // Mixes four converters; each term must use the same converter as the matching write call,
        // or the computed size and the bytes actually written diverge.
        return (((((((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFileName())) + (FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getContents()))) + (_converter.allocationSize_j8A87jM(value.getItems_pVg5ArA()))) + (FfiConverterSequenceTypeKindCount.INSTANCE.allocationSize_I7RO_PI(value.getLeftOut()))) + (_converter.allocationSize_j8A87jM(value.getFiles_pVg5ArA()))) + (FfiConverterSequenceTypeImportNote.INSTANCE.allocationSize_I7RO_PI(value.getFilesLeftOut()))));
    }

    @Override
    public ExportedFile lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ExportedFile read(ByteBuffer buf) {
        // Reads are positional. Items and files are both unsigned ints, so swapping their reads
        // would raise no error at runtime yet quietly exchange the two counts.
        return new ExportedFile(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterByteArray.INSTANCE.read(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterSequenceTypeKindCount.INSTANCE.read(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterSequenceTypeImportNote.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(ExportedFile value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(ExportedFile value, ByteBuffer buf) {
        {
            FfiConverterString.INSTANCE.write((value.getFileName()), buf);
            FfiConverterByteArray.INSTANCE.write((value.getContents()), buf);
            {
                FfiConverterUInt _converter = FfiConverterUInt.INSTANCE;
                _converter.write_qim9Vi0((value.getItems_pVg5ArA()), buf);
                FfiConverterSequenceTypeKindCount.INSTANCE.write((value.getLeftOut()), buf);
            }
            {
                FfiConverterUInt _converter = FfiConverterUInt.INSTANCE;
                _converter.write_qim9Vi0((value.getFiles_pVg5ArA()), buf);
                FfiConverterSequenceTypeImportNote.INSTANCE.write((value.getFilesLeftOut()), buf);
            }
        }
    }
}
