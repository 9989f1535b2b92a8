/*
 * A coroutine body holding one StopListInteractor. create copies it into a fresh instance with the
 * new continuation, and invoke runs that copy's invokeSuspend once. The body hands the
 * interactor's router to Navigation.close.
 */
package app.stoplist;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListRouter;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// navigates away from the stop list through its router
public final class StopListNavigationJob extends SuspendLambda
    implements Function2<Object, Object, Object> {

    /**
     * This is the only state the job keeps. The router is read from it each time the body runs
     * rather than cached.
     */
    public final StopListInteractor component;

    public StopListNavigationJob(StopListInteractor component,
                                 Continuation continuation) {
        super(2, continuation);
        this.component = component;
    }

    @Override
    public final Continuation create(Object obj,
                             Continuation completion) {
        return new StopListNavigationJob(component, completion);
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2) {
        // Runs a fresh copy and returns Unit.INSTANCE, not the result of invokeSuspend.
        StopListNavigationJob stopListNavigationJob = (StopListNavigationJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        stopListNavigationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before the router is touched.
        ResultKt.throwOnFailure(result);
        // The cast assumes the interactor's router is a StopListRouter. Any other router type
        // throws ClassCastException here.
        StopListRouter router = (StopListRouter) component.getRouter();
        Navigation.close(router, true);
        return Unit.INSTANCE;
    }
}
