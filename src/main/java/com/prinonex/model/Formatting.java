package com.prinonex.model;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Chars;
import unnamed.Concat;
import unnamed.Iterables;
import unnamed.Lists;
import unnamed.Longs;
import unnamed.Numbers;
import unnamed.StringPrefixes;
import unnamed.Texts;

// Pure formatting helpers.
public final class Formatting {
    public static final Formatting INSTANCE = new Formatting();

    private Formatting() {}

    // A card number with single spaces every four digits, as printed on the card.
    // Anything that is not purely digits, or is four characters or fewer, falls back to the value untouched.
    public final String cardNumber(String value) {
        // Whitespace is stripped first, so "4111 1111 1111 1111" and "4111111111111111" format the
        // same.
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (int position = 0; position < value.length(); position++) {
            char charAt = value.charAt(position);
            if (!Chars.isWhitespace(charAt)) {
                builder.append(charAt);
            }
        }
        String digits = builder.toString();
        // Four digits or fewer would give a single group, so such values come back as given.
        if (digits.length() > 4) {
            for (int position = 0; position < digits.length(); position++) {
                if (!Character.isDigit(digits.charAt(position))) {
                    // The original value is returned, not the whitespace-stripped one, so a
                    // rejected input keeps its own spacing.
                    return value;
                }
            }
            int length = digits.length();
            int fullChunks = length / 4;
            // A trailing group shorter than four adds one chunk: 15 digits give 3 full chunks plus
            // 1, as "4111 1111 1111 111".
            int partialChunk = length % 4 == 0 ? 0 : 1;
            ArrayList<String> chunks = new ArrayList<>(fullChunks + partialChunk);
            int end;
            for (; index >= 0 && index < length; index = end) {
                end = index + 4;
                // The last chunk's end is clamped to the length, so a short tail never overruns
                // the string.
                CharSequence sequence = digits.subSequence(index, end >= 0 && end <= length ? end : length);
                chunks.add(sequence.toString());
            }
            return Iterables.joinToString(chunks, " ", null, null, null, 62);
        }
        return value;
    }

    // An ISO date read as a person reads one. Dates that are not ISO pass through untouched rather than
    // being guessed at.
    public final String date(String value) {
        try {
            // Any parse failure, including a date with a time part, returns the input unchanged.
            return LocalDate.parse(value).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG));
        } catch (Throwable e) {
            return value;
        }
    }

    public final String day_VKZWuLQ(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
    }

    // A secret longer than four characters, split in half with a space so it is easier to read off the screen.
    public final String grouped(String value) {
        // Short values are left alone; "123456" becomes "123 456", and an odd length puts the
        // extra character in the second half: "12345" gives "12 345".
        if (value.length() <= 4) {
            return value;
        }
        int half = value.length() / 2;
        return Concat.of(value.substring(0, half), " ", value.substring(half));
    }

    // The site shown to the person, without the scheme or trailing slash.
    public final String host(String site) {
        // The lowered copy is only for the comparison, so the host keeps its original case;
        // schemes match case-insensitively.
        for (String scheme : (List<String>) Lists.listOf(new String[]{"https://", "http://"})) {
            String lowered = site.toLowerCase(Locale.ROOT);
            if (StringPrefixes.startsWith(lowered, scheme, false)) {
                site = site.substring(scheme.length());
            }
        }
        // Only one trailing slash is removed.
        return Texts.removeSuffix(site, "/");
    }

    public final String moment_VKZWuLQ(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT));
    }

    // Card expiry as printed on the card: "04/2029" from "2029-04". Anything that is not YYYY-MM passes
    // through untouched rather than being guessed at.
    public final String month(String value) {
        // Only exactly two parts of lengths four and two are swapped; "2029-4" or "2029-04-01"
        // pass through.
        List parts = Texts.split(value, new String[]{"-"});
        if (parts.size() == 2 && ((String) parts.get(0)).length() == 4 && ((String) parts.get(1)).length() == 2) {
            Object monthPart = parts.get(1);
            Object yearPart = parts.get(0);
            return monthPart + "/" + yearPart;
        }
        return value;
    }

    // Byte counts shown in bytes, KB, MB or GB by magnitude.
    public final String size_VKZWuLQ(long bytes) {
        // The long is read as unsigned, so a negative value counts as a very large size rather
        // than a negative one.
        double amount = Longs.unsignedToDouble(bytes);
        // Thresholds use powers of 1000, not 1024: 1500000 bytes shows as "1.5 MB".
        if (amount < 1000.0) {
            return Numbers.unsignedToString(bytes).concat(" bytes");
        }
        if (amount < 1E06) {
            return String.format(Locale.getDefault(), "%.0f KB", amount / 1000.0);
        }
        if (amount < 1E09) {
            return String.format(Locale.getDefault(), "%.1f MB", amount / 1E06);
        }
        return String.format(Locale.getDefault(), "%.1f GB", amount / 1E09);
    }

    public final String time_VKZWuLQ(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
    }
}
