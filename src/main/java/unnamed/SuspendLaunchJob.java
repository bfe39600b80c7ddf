/*
 * A two-argument coroutine body that starts two child jobs in the scope it receives. create builds
 * a fresh instance holding the captured view model, navigator and settings and stores the scope
 * argument. invoke calls create and runs invokeSuspend with Unit. invokeSuspend launches an mw job
 * with the view model and navigator and an i job with the view model and settings, both through
 * zp.G, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendLaunchJob extends b82 implements hh0 {
    public Object scope;
    public final vl1 $viewModel;
    public final ta2 $navigator;
    public final fc2 $settings;

    public SuspendLaunchJob(vl1 viewModel, ta2 navigator, fc2 settings, xv continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$navigator = navigator;
        this.$settings = settings;
    }

    @Override
    public final xv create(Object obj, xv continuation) {
        SuspendLaunchJob suspendLaunchJob = new SuspendLaunchJob(this.$viewModel, this.$navigator, this.$settings, continuation);
        // invokeSuspend reads scope as kx, so it must run on an instance made by create, where
        // scope is set.
        suspendLaunchJob.scope = obj;
        return suspendLaunchJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendLaunchJob suspendLaunchJob = (SuspendLaunchJob) create((kx) obj, (xv) obj2);
        Unit unit = Unit.INSTANCE;
        suspendLaunchJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result goes to v41.X before either job is launched.
        v41.X(obj);
        kx coroutineScope = (kx) this.scope;
        zp.G(coroutineScope, null, new mw(this.$viewModel, this.$navigator, null, (byte) 0), 1);
        zp.G(coroutineScope, null, new i(this.$viewModel, this.$settings, null, (byte) 9), 1);
        return Unit.INSTANCE;
    }
}
