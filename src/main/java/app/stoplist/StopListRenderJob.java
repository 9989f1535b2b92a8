/*
 * The set of names arrives as invoke's first argument. create stores it in the names field of a
 * fresh instance, and invokeSuspend reads it back, so each instance renders exactly the set it was
 * created with.
 */
package app.stoplist;

import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import layout.StopListBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// clears the stop list panel and launches one item job per name
public final class StopListRenderJob extends SuspendLambda
    implements Function2<Object, Object, Object> {

    public final StopListView view;
    /**
     * Set only by create. It stays null on an instance built directly, and then invokeSuspend does
     * nothing.
     */
    public Object names;

    public StopListRenderJob(StopListView view,
                             Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj,
                             Continuation completion) {
        StopListRenderJob stopListRenderJob = new StopListRenderJob(view, completion);
        stopListRenderJob.names = obj;
        return stopListRenderJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StopListRenderJob stopListRenderJob = (StopListRenderJob) create((Set) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        stopListRenderJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Set stopNames = (Set) names;
        // A null set leaves the container untouched instead of clearing it.
        if (stopNames != null) {
            StopListView view = this.view;
            StopListBinding binding = (StopListBinding) view.binding;
            // Clearing first removes rows from the previous set before the new jobs are launched.
            binding.container.removeAllViews();
            for (String name : (Set<String>) stopNames) {
                // Launches are not awaited, so this returns at once. Rows are added as each job
                // runs, and their order need not follow the set's iteration order.
                BuildersKt.launch(view.getScope(), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new StopListItemLoadJob(view, name, binding));
            }
        }

        return Unit.INSTANCE;
    }
}
