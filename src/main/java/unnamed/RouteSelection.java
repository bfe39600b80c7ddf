/*
 * Works out, once at construction, the proxies to try for an address and tracks progress through
 * them. The constructor fills proxies and sets nextProxyIndex to 0. hasNext then reports whether
 * unused proxies or failed routes remain.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class RouteSelection {
    public final z4 address;
    public final t4 routeDatabase;
    public final bp1 request;
    public final boolean fastFallback;

    /** State for negotiating the next proxy to use. */
    public List proxies = o90.e;
    public int nextProxyIndex;

    public final ArrayList failedRoutes = new ArrayList();

    public RouteSelection(z4 address, t4 routeDatabase, bp1 request,
        boolean fastFallback) {
        if (routeDatabase == null) throw new NullPointerException();
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.request = request;
        this.fastFallback = fastFallback;

        lm0 url = address.h;
        // Calling getClass on request.i makes a null value there fail with NullPointerException.
        request.i.getClass();
        URI boof = url.g();
        List var;
        // A URI without a host falls back to a single Proxy.NO_PROXY entry. So does a select call
        // that throws IllegalArgumentException, returns null or returns an empty list.
        if (boof.getHost() == null) {
            var = bp2.j(new Proxy[]{ Proxy.NO_PROXY });
        } else {
            List boof2 = null;

            try {
                boof2 = address.g.select(boof);
            } catch (IllegalArgumentException ime) {

            }

            if (boof2 == null || boof2.isEmpty()) {
                var = bp2.j(new Proxy[]{ Proxy.NO_PROXY });
            } else {
                var = bp2.i((List<Proxy>)boof2);
            }
        }

        this.proxies = (List)var;
        this.nextProxyIndex = 0;
        this.request.i.getClass();
    }

    public final boolean hasNext() {
        // With two proxies, nextProxyIndex 2 and no failed routes this is false; a single entry in
        // failedRoutes makes it true again.
        return this.nextProxyIndex < (this.proxies.size()) || !this.failedRoutes.isEmpty();
    }
}
