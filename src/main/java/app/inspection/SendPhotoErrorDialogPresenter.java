/*
 * Shows a default dialog telling the user a photo failed to send, as a coroutine lambda that never
 * suspends. invoke creates a fresh copy and runs invokeSuspend at once. The body takes the
 * inspection router from the interactor held here, builds dialog parameters from string resources,
 * creates a dialog component and router tagged "DialogSendPhotoError", links the dialog's
 * interactor to that router and adds the router to home navigation.
 */
package app.inspection;

import android.content.Context;

import app.dialog.DefaultDialogDependencies;
import app.dialog.DefaultDialogInteractor;
import app.dialog.params.DialogParams;
import app.builders.DialogComponentFactory;
import app.rib.RibComponent;
import app.rib.Router;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter;
import ru.aldera.hivetaxidriverapp.ribs.inspection.InspectionRouter;

import uz.royaltaxi.driver.R;

public final class SendPhotoErrorDialogPresenter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Source of the router whose component supplies the dialog's dependencies.
     */
    public final InspectionInteractor holder;

    public SendPhotoErrorDialogPresenter(InspectionInteractor holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is not kept; each copy depends only on the interactor.
        return new SendPhotoErrorDialogPresenter(holder, continuation);
    }


    @Override
    public final Object invoke(Object obj, Object completion) {
        SendPhotoErrorDialogPresenter presenter = (SendPhotoErrorDialogPresenter) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        presenter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        InspectionRouter router = (InspectionRouter) holder.getRouter();
        Context context = Navigation.getAppContext();

        // Only the second and third arguments are filled, from the send-photo error message and
        // the ok resource; the rest are null.
        DialogParams params = new DialogParams(null, context.getString(R.string.dialog_send_photo_error), context.getString(R.string.ok), null, null, null, null);

        // The inspection router's component must implement DefaultDialogDependencies, or this cast
        // throws.
        RibComponent component = DialogComponentFactory.create((DefaultDialogDependencies) router.component, "builder", params);
        Router routing = new DefaultDialogRouter(component);
        routing.tag = "DialogSendPhotoError";
        DefaultDialogInteractor dialog = (DefaultDialogInteractor) component.getInteractor();

        // The interactor is linked to its router before that router is added to home navigation.
        dialog.router = routing;
        Navigation.addRouterToHome(routing, true);

        return Unit.INSTANCE;
    }
}
