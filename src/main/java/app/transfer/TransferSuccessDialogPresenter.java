/*
 * Replaces any open "confirmed_dialog" with a transfer-success dialog, as a coroutine lambda that
 * never suspends. invoke creates a fresh copy and runs invokeSuspend at once. The body reaches the
 * TransferMoneyRouter through the view's presenter, closes a dialog already registered under the
 * tag, builds dialog parameters with the success message, an ok button, a TransferSuccessAction
 * and a DefaultAction, then creates the dialog component and router, links the interactor to that
 * router and adds it to home navigation.
 */
package app.transfer;

import app.common.DefaultAction;
import app.dialog.DefaultDialogDependencies;
import app.dialog.DefaultDialogInteractor;
import app.dialog.params.DialogParams;
import app.builders.DialogComponentFactory;
import app.rib.RibComponent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyRouter;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView;

import uz.royaltaxi.driver.R;

public final class TransferSuccessDialogPresenter extends SuspendLambda implements Function2<Object, Object, Object>
{
    public Object result;
    public final TransferMoneyView view;

    public TransferSuccessDialogPresenter(TransferMoneyView view, Continuation continuation)
    {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        TransferSuccessDialogPresenter transferSuccessDialogPresenter = new TransferSuccessDialogPresenter(view, continuation);
        transferSuccessDialogPresenter.result = obj;
        return transferSuccessDialogPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object completion)
    {
        TransferSuccessDialogPresenter transferSuccessDialogPresenter = (TransferSuccessDialogPresenter) create(obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        transferSuccessDialogPresenter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        TransferMoneyView transferMoneyView = this.view;
        // The view's presenter must be a TransferMoneyInteractor, or this cast throws.
        TransferMoneyRouter router = (TransferMoneyRouter) ((TransferMoneyInteractor) transferMoneyView.presenter).getRouter();

        // Closing an existing dialog under this tag first stops repeated successes from stacking
        // two dialogs with the same tag.
        if (Navigation.findRouter("confirmed_dialog") != null)
        {
            Navigation.close("confirmed_dialog");
        }

        // The message and button text come from string resources; the fifth argument is a new
        // TransferSuccessAction and the seventh a new DefaultAction, and the rest are null.
        DialogParams params = new DialogParams(null, Navigation.getAppContext().getString(R.string.fragment_transfer_money_success), Navigation.getAppContext().getString(R.string.ok_text),
                null, new TransferSuccessAction(), null, new DefaultAction());

        RibComponent component = DialogComponentFactory.create(((DefaultDialogDependencies) router.component), "builder", params);
        DefaultDialogRouter defaultDialogRouter = new DefaultDialogRouter(component);
        // This tag has to equal the string looked up and closed above, or the next success could
        // not find this dialog.
        defaultDialogRouter.tag = "confirmed_dialog";
        DefaultDialogInteractor dialog = (DefaultDialogInteractor) component.getInteractor();
        dialog.router = defaultDialogRouter;

        // Added with false, where the send-photo error dialog passes true.
        Navigation.addRouterToHome(defaultDialogRouter, false);
        return Unit.INSTANCE;
    }
}
