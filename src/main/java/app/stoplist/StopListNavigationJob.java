package app.stoplist;

import k1.z_2;

import m0.q_2;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListRouter;

import s0.i;

// navigates away from the stop list through its router
public final class StopListNavigationJob extends i
    implements z0.e {

    public final StopListInteractor component;

    /**
     * Holds the interactor whose router is closed when this job runs.
     */
    public StopListNavigationJob(StopListInteractor component,
                                 q0.e continuation) {
        super(2, continuation);
        this.component = component;
    }

    @Override
    public final q0.e create(Object obj,
                             q0.e completion) {
        // The incoming value is ignored; every copy targets the same interactor.
        return new StopListNavigationJob(component, completion);
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2) {
        // Runs a fresh copy and returns q_2.a, not the result of invokeSuspend.
        StopListNavigationJob stopListFeedLaunchJob = (StopListNavigationJob) create((z_2) p1, (q0.e) p2);
        q_2 unit = q_2.a;
        stopListFeedLaunchJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r0.a_2 suspended = r0.a_2.COROUTINE_SUSPENDED;
        m2.d.r(result);
        // getRouter must return a StopListRouter or this cast throws.
        StopListRouter router = (StopListRouter) component.getRouter();
        Navigation.close(router, true);
        return q_2.a;
    }
}
