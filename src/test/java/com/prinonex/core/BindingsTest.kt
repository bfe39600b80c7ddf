/*
 * Checks the Kotlin side of the native bindings without calling the core. Converters write
 * records, sequences and enums to a byte buffer and read them back. A call status built by hand
 * must turn into the exception the error handler maps it to.
 */
package com.prinonex.core

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The bindings' own wire rules; a buffer that crosses the boundary comes from the native allocator, as in a call. */
class BindingsTest {
    private fun <T> roundTrip(converter: FfiConverter<T, *>, value: T): T {
        // Sizing from allocationSize makes a write that needs more bytes overflow. After flip, the
        // buffer spans just the written bytes, so the leftover check catches a read that consumes
        // less than was written.
        val buf = ByteBuffer.allocate(converter.allocationSize_I7RO_PI(value).toInt())
        converter.write(value, buf)
        buf.flip()
        return converter.read(buf).also { assertTrue("bytes left over", !buf.hasRemaining()) }
    }

    @Test
    fun recordsWithOptionalSequenceAndUnsignedFieldsReadBackAsWritten() {
        val waiting = LegacySummary("v1", null, "a1", "ann@example.org", 30u, 1_700_000_000uL, null, ULong.MAX_VALUE)
        val overview = LegacyOverview(listOf(waiting), emptyList(), 6u)
        assertEquals(overview, roundTrip(FfiConverterTypeLegacyOverview.INSTANCE, overview))
        // Clearing inactivityMonths checks that an absent optional round-trips as well as a
        // present one.
        assertEquals(overview.copy(inactivityMonths = null),
            roundTrip(FfiConverterTypeLegacyOverview.INSTANCE, overview.copy(inactivityMonths = null)))
    }

    @Test
    fun enumsTravelAsOneBasedOrdinals() {
        val suggested = listOf(SuggestedPassword(SuggestedKind.STRONG, "x"), SuggestedPassword(SuggestedKind.PASSPHRASE, "a-b"))
        @Suppress("UNCHECKED_CAST")
        val converter = FfiConverterSequenceTypeSuggestedPassword.INSTANCE as FfiConverter<List<SuggestedPassword>, *>
        assertEquals(suggested, roundTrip(converter, suggested))
        val buf = ByteBuffer.allocate(4)
        FfiConverterTypeTheme.INSTANCE.write(Theme.DARK, buf)
        // An enum is written as a 4-byte int counted from one, so the value 3 means DARK is the
        // third case.
        assertEquals(3, buf.getInt(0))
    }

    private fun statusWith(code: Int, error: PrinonexException?): UniffiRustCallStatus {
        val status = UniffiRustCallStatus()
        // The checks below use three codes: 0 for success, 1 for a declared error whose buffer
        // holds the lowered PrinonexException, and 2 for an internal failure with no buffer.
        status.code = code.toByte()
        if (error != null) status.error_buf = FfiConverterTypePrinonexError.INSTANCE.lower(error)
        return status
    }

    @Test
    fun errorStatusBecomesTheMatchingException() {
        val handler = PrinonexException.ErrorHandler
        try {
            uniffiCheckCallStatus(handler, statusWith(1, PrinonexException.WrongCredentials("That password is not right.")))
            fail("no exception")
        } catch (e: PrinonexException.WrongCredentials) {
            assertEquals("That password is not right.", e.reason)
        }
        try {
            uniffiCheckCallStatus(handler, statusWith(2, null))
            fail("no exception")
        } catch (e: InternalException) {
            assertEquals("Rust panic", e.message)
        }
        uniffiCheckCallStatus(handler, statusWith(0, null))
    }
}
