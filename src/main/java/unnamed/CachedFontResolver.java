/*
 * Resolves typeface requests through a shared LRU result cache guarded by that cache's lock.
 * resolve shifts the requested weight by the configured adjustment, clamped to 1..1000, and passes
 * the request to resolveCached. resolveCached returns a ready cached result, or else drops a
 * pending one and loads outside the lock. It then stores the loaded result only if the result is
 * ready and no other entry appeared in the meantime.
 */
package unnamed;

public final class CachedFontResolver implements FontResolver {
    public final FontLoader loadTypeface;
    public final FontResolveInterceptor fontSettings;
    public final TypefaceRequestCache cache;
    public final FontListAdapter fontMatcher;
    public final ObjectLambda synchronizer;

    public CachedFontResolver(FontLoader loadTypeface, FontResolveInterceptor fontSettings) {
        TypefaceRequestCache cache = FontResolverDefaults.globalCache;
        FontListAdapter fontMatcher = new FontListAdapter(FontResolverDefaults.asyncCache);
        new SyncObject((byte) 0);
        this.loadTypeface = loadTypeface;
        this.fontSettings = fontSettings;
        this.cache = cache;
        this.fontMatcher = fontMatcher;
        this.synchronizer = new ObjectLambda(this, (byte) 26);
    }

    public final TypefaceResult resolveCached(TypefaceRequest request) {
        TypefaceRequestCache requestCache = this.cache;
        PairLambda loader = new PairLambda(this, request, (byte) 15);
        synchronized (requestCache.lock) {
            TypefaceResult cached = (TypefaceResult) ((SimpleLruCache) requestCache.resultCache).get(request);
            if (cached != null) {
                // A cached entry that is not ready is removed, so the request is loaded again
                // below instead of returning a pending result.
                if (cached.isReady()) {
                    return cached;
                }
                ((SimpleLruCache) requestCache.resultCache).remove(request);
            }
        }
        TypefaceResult loaded;
        try {
            // Loading runs outside the lock. Any Exception is wrapped in an IllegalStateException
            // that keeps the cause.
            loaded = (TypefaceResult) loader.invoke(new CacheLambda(requestCache, request, (byte) 22));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized (requestCache.lock) {
            // Another thread may have stored a result while this one was loading; the stored entry
            // is kept in that case. Results that are not ready are not cached here.
            if (((SimpleLruCache) requestCache.resultCache).get(request) == null && loaded.isReady()) {
                ((SimpleLruCache) requestCache.resultCache).put(request, loaded);
            }
        }
        return loaded;
    }

    public final TypefaceResult resolve(FontFamilySpec family, FontWeight fontWeight, int style, int variation) {
        int adjustment = this.fontSettings.weightAdjustment;
        FontWeight adjustedWeight = fontWeight;
        // Both 0 and Integer.MAX_VALUE mean no adjustment. For example, weight 700 with adjustment
        // 400 gives 1100, which is clamped to 1000.
        if (!(adjustment == 0 || adjustment == Integer.MAX_VALUE)) {
            adjustedWeight = new FontWeight(RangeUtils.coerceIn(fontWeight.weight + adjustment, 1, 1000));
        }
        return resolveCached(new TypefaceRequest(family, adjustedWeight, style, variation, null));
    }
}
