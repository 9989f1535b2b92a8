package app.stoplist;

import java.util.Set;

import k1.c0_2;
import k1.m0_2;

import layout.StopListBinding;

import m0.q_2;

import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListView;

import s0.i;

// clears the stop list panel and launches one item job per name
public final class StopListRenderJob extends i
    implements z0.e {

    public final StopListView view;
    public Object names;

    public StopListRenderJob(StopListView view,
                             q0.e continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final q0.e create(Object obj,
                             q0.e completion) {
        StopListRenderJob stopListFeedRenderJob = new StopListRenderJob(view, completion);
        // The incoming set is stored here and read back by invokeSuspend.
        stopListFeedRenderJob.names = obj;
        return stopListFeedRenderJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StopListRenderJob stopListFeedRenderJob = (StopListRenderJob) create((Set) p1, (q0.e) p2);
        q_2 unit = q_2.a;
        stopListFeedRenderJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r0.a_2 suspended = r0.a_2.COROUTINE_SUSPENDED;
        m2.d.r(result);
        Set stopNames = (Set) names;
        // A null set leaves the panel unchanged, old rows included.
        if (stopNames != null) {
            StopListView view = this.view;
            StopListBinding binding = (StopListBinding) view.binding;
            // Cleared before the new jobs start so each set replaces the previous rows rather than
            // adding to them; an empty set leaves the panel empty.
            binding.container.removeAllViews();
            for (String name : (Set<String>) stopNames) {
                // One StopListItemLoadJob per name, each started separately on the view's scope
                // with the same binding.
                c0_2.x(view.getScope(), m0_2.a, null, new StopListItemLoadJob(view, name, binding, null), 2);
            }
        }

        return q_2.a;
    }
}
