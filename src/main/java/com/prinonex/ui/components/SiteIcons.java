package com.prinonex.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.po;
import unnamed.q62;
import unnamed.s62;
import unnamed.u8;
import unnamed.um0;

/**
 * Brand logos for sites, pulled from the icon set bundled in the APK's assets
 * (`site-icons/<name>.png`): `index.json` maps a site to its light-mode and, where one
 * exists, dark-mode variant.
 *
 * A host absent from the index, or a file that fails to open or decode, yields no logo.
 */
public final class SiteIcons {
    private static Map<String, Entry> sites;
    public static final SiteIcons INSTANCE = new SiteIcons();

    /** Decoded logos, keyed by asset file name. Failed decodes are not cached. */
    private static final LruCache<String, um0> cache = new LruCache<>(96);

    private SiteIcons() {}

    private final um0 image(Context context, String name) {
        // The name is stripped of a ".svg" suffix and given ".png"; for example "news.svg" becomes
        // "news.png". That result is the cache key.
        String file = s62.M(name, ".svg").concat(".png");
        um0 known = cache.get(file);
        if (known != null) {
            return known;
        }
        Bitmap bitmap;
        // Any open or decode failure yields no logo rather than an exception.
        try (InputStream stream = context.getAssets().open("site-icons/".concat(file))) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (Throwable error) {
            return null;
        }
        // BitmapFactory returns null for data it cannot decode, so a null bitmap also yields no
        // logo and is not cached.
        if (bitmap == null) {
            return null;
        }
        um0 image = new u8(bitmap);
        cache.put(file, image);
        return image;
    }

    /**
     * The index, read once per process. It degrades to an empty map when it is absent or
     * undecodable.
     */
    private final synchronized Map<String, Entry> sites(Context context) {
        // The method is synchronized, so concurrent first callers parse the index once.
        Map<String, Entry> known = SiteIcons.sites;
        if (known != null) {
            return known;
        }
        Map<String, Entry> result;
        try {
            String json;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("site-icons/index.json"), po.a), 8192)) {
                json = q62.k(reader);
            }
            JSONObject map = new JSONObject(json).getJSONObject("sites");
            LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();
            for (Iterator<String> keys = map.keys(); keys.hasNext();) {
                String key = keys.next();
                JSONObject entry = map.getJSONObject(key);
                // A site without "light" throws, which discards the whole index, not just that
                // site.
                String light = entry.getString("light");
                // optString gives an empty string for a missing key, so an absent or empty "dark"
                // both become null.
                String dark = entry.optString("dark");
                if (dark.length() == 0) {
                    dark = null;
                }
                entries.put(key, new Entry(light, dark));
            }
            result = entries;
        } catch (Throwable error) {
            result = Collections.emptyMap();
        }
        // The map is published only after a full parse, so a half-read index is never seen; a
        // failed read is stored as the empty map and not retried in this process.
        return SiteIcons.sites = result;
    }

    /**
     * The logo for a site, already decoded, or `null`. An empty host resolves to no icon.
     * With [dark] set the dark variant is preferred; if there is none or it fails to
     * decode, the light one is used.
     */
    public final Logo logo(Context context, String host, boolean dark) {
        if (host.length() == 0) {
            return null;
        }
        Entry entry = sites(context).get(host);
        if (entry == null) {
            return null;
        }
        // The dark variant is tried only when asked for and listed; Logo.forDark records which one
        // was used.
        if (dark && entry.getDark() != null) {
            um0 image = image(context, entry.getDark());
            if (image != null) {
                return new Logo(image, true);
            }
        }
        um0 image = image(context, entry.getLight());
        if (image != null) {
            return new Logo(image, false);
        }
        return null;
    }

    /** One `index.json` entry: a light-mode asset and, where one exists, a dark-mode one. */
    public static final class Entry {
        private final String light;
        private final String dark;

        public Entry(String light, String dark) {
            this.light = light;
            this.dark = dark;
        }

        public final String getDark() {
            return dark;
        }

        public final String getLight() {
            return light;
        }
    }

    /**
     * A decoded site logo.
     *
     * forDark: whether the image came from the dark variant.
     */
    public static final class Logo {
        private final um0 image;
        private final boolean forDark;

        public Logo(um0 image, boolean forDark) {
            this.image = image;
            this.forDark = forDark;
        }

        public final boolean getForDark() {
            return forDark;
        }

        public final um0 getImage() {
            return image;
        }
    }
}
