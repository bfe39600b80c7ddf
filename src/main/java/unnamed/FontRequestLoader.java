/*
 * Loads a Typeface for a list of font requests, checking a shared cache by key before fetching.
 * getFontSync fetches through pf0.a and reduces the per-font result codes to one status. When that
 * status is 0, it builds the typeface through ch2 and caches it. Any failure returns a vf0
 * carrying a status code instead of a typeface. The cache key is used exactly as the caller passes
 * it, and buildCacheKey produces such keys from the requests.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestLoader {
    public static final y31 cache = new y31(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final z12 handler;

    static {
        cr1 rejected = new cr1();
        LinkedBlockingDeque workQueue = new LinkedBlockingDeque();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Allows at most one worker thread and no core threads, and idle threads end after 10000
        // ms. allowCoreThreadTimeOut lets the pool shrink to zero threads. Extra tasks wait in the
        // unbounded deque, and cr1 handles rejections.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, unit, workQueue, rejected);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        handler = new z12(0);
    }

    /**
     * Each request contributes its g value, a dash and the strategy, with entries joined by
     * semicolons and none trailing. For example, g values A and B with strategy 3 give "A-3;B-3".
     */
    public static String buildCacheKey(int cacheStrategy, List requests) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < requests.size(); i++) {
            sb.append(((qf0) requests.get(i)).g);
            sb.append("-");
            sb.append(cacheStrategy);
            if (i < requests.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static vf0 getFontSync(String cacheKey, Context context, List requests, int style) {
        y31 fontCache = cache;
        // The Trace.endSection in the outer finally pairs with this call, so every return path
        // below closes the section.
        l62.e("getFontSync");
        try {
            Typeface typeface = (Typeface) fontCache.a(cacheKey);
            if (typeface != null) {
                return new vf0(typeface);
            }
            kg0 result;
            try {
                result = pf0.a(context, requests);
            } catch (PackageManager.NameNotFoundException unused) {
                return new vf0(-1);
            }
            List fontList = (List) result.f;
            int status;
            // When result.e is set, the status is -2 and no font list is inspected.
            if (result.e) {
                status = -2;
            } else {
                lg0[] fonts = (lg0[]) fontList.get(0);
                // Only the first entry of the list is examined for result codes. A null or empty
                // array gives status 1.
                if (fonts == null || fonts.length == 0) {
                    status = 1;
                } else {
                    // the first font with a non-zero result code decides; negative codes map to -3
                    status = 0;
                    for (lg0 font : fonts) {
                        int resultCode = font.f;
                        if (resultCode != 0) {
                            // For example, codes {0, 3, -5} give 3 because the loop stops at the
                            // first non-zero code, while {0, -5, 3} give -3.
                            status = resultCode < 0 ? -3 : resultCode;
                            break;
                        }
                    }
                }
            }
            if (status != 0) {
                return new vf0(status);
            }
            Typeface loaded;
            // With more than one font list, loading goes through the fallback builder inside its
            // own trace section. A single list goes straight to ch2.a with the first entry.
            if (fontList.size() > 1) {
                pk1 impl = ch2.a;
                l62.e("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    loaded = impl.b(context, fontList, style);
                } finally {
                    Trace.endSection();
                }
            } else {
                loaded = ch2.a(context, (lg0[]) fontList.get(0), style);
            }
            // Only successful loads are cached. A null typeface gives status -3, so a later call
            // with the same key fetches again.
            if (loaded != null) {
                fontCache.b(cacheKey, loaded);
                return new vf0(loaded);
            }
            return new vf0(-3);
        } finally {
            Trace.endSection();
        }
    }
}
