/*
 * Maps a nullable Boolean onto the enabled state and background of the view's button. Null
 * disables the button with the plain background, true enables it with the blue background, and
 * false enables it with the plain one.
 */
package app.quanetro;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import ru.aldera.hivetaxidriverapp.ribs.quanetro.QuanetroView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import uz.royaltaxi.driver.R;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that redraws the quanetro button for each emitted value. create stores that
 * value on a fresh instance for each emission.
 */
public final class QuanetroStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QuanetroView view;
    /**
     * Set only by create; invokeSuspend reads it as a Boolean.
     */
    public Object value;

    public QuanetroStateCollector(QuanetroView quanetroView, Continuation continuation) {
        super(2, continuation);
        this.view = quanetroView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QuanetroStateCollector quanetroStateCollector = new QuanetroStateCollector(view, continuation);
        quanetroStateCollector.value = obj;
        return quanetroStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The emitted item must be a Boolean or null, or the cast throws; the fresh instance runs
        // at once and, since nothing suspends, returns Unit.
        return ((QuanetroStateCollector) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Boolean bool = (Boolean) value;
        QuanetroView quanetroView = view;
        if (bool == null) {
            quanetroView.getButton().setBackgroundResource(R.drawable.tt_bg_button_heder);
            quanetroView.getButton().setEnabled(false);
            return Unit.INSTANCE;
        }
        // Enabling first undoes a disable left by an earlier null value.
        quanetroView.getButton().setEnabled(true);
        if (bool.booleanValue()) {
            quanetroView.getButton().setBackgroundResource(R.drawable.tt_bg_button_heder_blue);
        } else {
            quanetroView.getButton().setBackgroundResource(R.drawable.tt_bg_button_heder);
        }
        return Unit.INSTANCE;
    }
}
