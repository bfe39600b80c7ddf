/*
 * Implements j51 by forwarding every method shown, unchanged, to the l72 delegate, whose results
 * it returns as they are. Alongside the delegate it keeps the jy0 factory, the ky0 state produced
 * from it and an a81 cache. The constructor runs the factory's b supplier once, so each wrapper
 * gets its own state at creation. It then calls vp0.a before creating the cache.
 */
package unnamed;

import java.util.Map;

public final class MeasureScopeWrapper implements j51 {
    public final jy0 contentFactory;
    /**
     * Every j51 call lands on this delegate, so layout direction, unit conversions and layout
     * results all come from it.
     */
    public final l72 $$delegate_0;
    public final ky0 state;
    public final a81 measureCache;

    public MeasureScopeWrapper(jy0 contentFactory, l72 l72) {
        this.contentFactory = contentFactory;
        this.$$delegate_0 = l72;
        // The supplier's result is cast to ky0, and any other type fails here with
        // ClassCastException.
        this.state = (ky0) contentFactory.b.invoke();
        vp0.a();
        this.measureCache = new a81();
    }

    public long A(long j) {
        return this.$$delegate_0.A(j);
    }

    @Override
    public float C(float f) {
        return this.$$delegate_0.C(f);
    }

    @Override
    public float N(long j) {
        return this.$$delegate_0.N(j);
    }

    @Override
    public i51 S(int i, int i2, Map map, dh0 placementBlock, dh0 rulersBlock) {
        return this.$$delegate_0.S(i, i2, map, placementBlock, rulersBlock);
    }

    @Override
    public int T(float f) {
        return this.$$delegate_0.T(f);
    }

    public float b() {
        return this.$$delegate_0.b();
    }

    public long c0(long j) {
        return this.$$delegate_0.c0(j);
    }

    public float g0(long j) {
        return this.$$delegate_0.g0(j);
    }

    @Override
    public jv0 getLayoutDirection() {
        return this.$$delegate_0.getLayoutDirection();
    }

    @Override
    public i51 i0(int i, int i2, Map map, dh0 placementBlock) {
        return this.$$delegate_0.i0(i, i2, map, placementBlock);
    }

    public float o() {
        return this.$$delegate_0.o();
    }

    @Override
    public long q0(float f) {
        return this.$$delegate_0.q0(f);
    }

    @Override
    public boolean w() {
        return this.$$delegate_0.w();
    }

    public float w0(int i) {
        return this.$$delegate_0.w0(i);
    }

    @Override
    public long z(float f) {
        return this.$$delegate_0.z(f);
    }

    @Override
    public float z0(float f) {
        return this.$$delegate_0.z0(f);
    }
}
