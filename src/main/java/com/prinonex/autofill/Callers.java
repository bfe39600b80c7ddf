/*
 * Works out how to name the app behind a request. It parses a bundled JSON list of browser
 * packages and their SHA-256 certificate fingerprints, then hashes the signing certificates that
 * PackageManager reports for a package. Their colon-separated hex forms are compared to decide
 * whether the package is a listed browser. place returns a web origin for such a browser when a
 * domain is given, or an androidapp name otherwise; appOrigin and label give other forms of
 * identity.
 */
package com.prinonex.autofill;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import com.prinonex.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.text.Charsets;
import unnamed.CloseableHelper;
import unnamed.CollectionsHelper;
import kotlin.collections.EmptyList;
import unnamed.FailureResult;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import unnamed.KotlinHelpers;
import kotlin.collections.builders.MapBuilder;
import unnamed.RangesHelper;
import unnamed.StreamsHelper;
import unnamed.StringsHelper;

public final class Callers {
    /**
     * Maps each package name to its upper-case fingerprints; it is filled once by
     * browsers(context) and reused for the rest of the process.
     */
    private static Map<String, ? extends Set<String>> browsers;
    public static final Callers INSTANCE = new Callers();
    public static final int $stable = 0;

    private Callers() {
    }

    /**
     * Reads the whole resource as UTF-8. On a read failure the reader is closed with that error
     * attached before rethrowing; on success it is closed after reading.
     */
    public final String privilegedBrowsers(Context context) throws IOException {
        InputStream openRawResource = context.getResources().openRawResource(R.raw.privileged_browsers);
        InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, Charsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String readText;
        try {
            readText = StreamsHelper.readText(bufferedReader);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableHelper.closeFinally(bufferedReader, th);
            }
        }
        bufferedReader.close();
        return readText;
    }

    /**
     * Synchronized, so only one thread parses at a time. Any JSON or IO failure is rethrown
     * unchecked without setting the cache, so a later call tries again. Expected shape:
     * apps[].info with package_name and signatures[].cert_fingerprint_sha256.
     */
    private final synchronized Map<String, Set<String>> browsers(Context context) {
        try {
            Map map;
            map = browsers;
            if (map == null) {
                JSONArray jSONArray = new JSONObject(privilegedBrowsers(context)).getJSONArray("apps");
                MapBuilder mapBuilder = new MapBuilder();
                int i = 0;
                int length = jSONArray.length();
                while (i < length) {
                    int i2 = i + 1;
                    JSONObject jSONObject = jSONArray.getJSONObject(i).getJSONObject("info");
                    JSONArray jSONArray2 = jSONObject.getJSONArray("signatures");
                    IntRange until = RangesHelper.until(0, jSONArray2.length());
                    ArrayList arrayList = new ArrayList(KotlinHelpers.collectionSizeOrDefault(until));
                    Iterator<Integer> it = until.iterator();
                    while (it.hasNext()) {
                        String string = jSONArray2.getJSONObject(((IntProgressionIterator) it).nextInt()).getString("cert_fingerprint_sha256");
                        // Upper-casing matches fingerprint(), which prints capital hex digits.
                        // Locale.ROOT avoids locale-specific case rules.
                        String upperCase = string.toUpperCase(Locale.ROOT);
                        arrayList.add(upperCase);
                    }
                    // If a package appears twice, put replaces the earlier entry, so only the last
                    // one's fingerprints are kept.
                    mapBuilder.put(jSONObject.getString("package_name"), CollectionsHelper.toSet(arrayList));
                    i = i2;
                }
                map = mapBuilder.build();
                browsers = map;
            }
            return map;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Any failure, including an unknown package, yields an empty list instead of an exception; a
     * null signingInfo does the same.
     */
    public final List<byte[]> certificates(Context context, String str) {
        Object result;
        try {
            // PackageManager.GET_SIGNING_CERTIFICATES
            SigningInfo signingInfo = context.getPackageManager().getPackageInfo(str, 134217728).signingInfo;
            if (signingInfo == null) {
                return EmptyList.INSTANCE;
            }
            // With several signers the current set is used; otherwise the rotation history is
            // used, so a certificate from any point in that lineage can match.
            Signature[] signers = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
            ArrayList<byte[]> digests = new ArrayList<>(signers.length);
            for (Signature signature : signers) {
                digests.add(MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()));
            }
            result = digests;
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        return (List<byte[]>) (!(result instanceof FailureResult) ? result : EmptyList.INSTANCE);
    }

    /**
     * Puts a colon before every byte except the first. Example: bytes 0x0A, 0xFF give "0A:FF"; an
     * empty array gives "".
     */
    public final String fingerprint(byte[] bArr) {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (byte b : bArr) {
            if (++count > 1) {
                builder.append(":");
            }
            builder.append(formatByte(b));
        }
        return builder.toString();
    }

    private static final CharSequence formatByte(byte b) {
        // For a Byte argument, %02X formats a negative value as unsigned, so -1 prints "FF" and 10
        // prints "0A".
        return String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
    }

    /**
     * Returns true only when the package is in the list and at least one of its signer digests
     * appears in that package's set. An unlisted package returns false without querying
     * PackageManager.
     */
    public final boolean isTrustedBrowser(Context context, String str) {
        List<byte[]> certificates;
        Set<String> set = browsers(context).get(str);
        if (set == null || (certificates = certificates(context, str)) == null || certificates.isEmpty()) {
            return false;
        }
        for (byte[] bArr : certificates) {
            if (set.contains(INSTANCE.fingerprint(bArr))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to the package name itself when the application info or label cannot be read.
     */
    public final String label(Context context, String str) {
        Object result;
        try {
            PackageManager packageManager = context.getPackageManager();
            result = packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 0)).toString();
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        return (String) (!(result instanceof FailureResult) ? result : str);
    }

    /**
     * Takes the calling package, a domain and a scheme. The web form is used only when the domain
     * is non-blank and isTrustedBrowser holds; a null or non-http(s) scheme becomes https.
     * Example: a listed browser with domain a.b and no scheme gives https followed by "://a.b".
     */
    public final String place(Context context, String str, String str2, String str3) {
        if (str2 != null && !StringsHelper.isBlank(str2) && isTrustedBrowser(context, str)) {
            if (str3 == null) {
                str3 = "https";
            }
            if (!str3.equals("http") && !str3.equals("https")) {
                str3 = "https";
            }
            return str3 + "://" + str2;
        }
        return app(str);
    }

    /**
     * No check is made on the package name; it is appended as given.
     */
    public final String app(String str) {
        return "androidapp://" + str;
    }

    /**
     * A 32-byte SHA-256 digest encodes to 43 URL-safe characters, with no '=' padding and no line
     * break.
     */
    public final String appOrigin(byte[] bArr) {
        // NO_PADDING | NO_WRAP | URL_SAFE
        String encodeToString = Base64.encodeToString(bArr, 11);
        return "android:apk-key-hash:" + encodeToString;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape unchanged; the RuntimeException
        // return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
