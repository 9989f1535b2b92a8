/*
 * Shows a long toast for a money-transfer validation error, as a coroutine lambda that never
 * suspends. invoke creates a fresh copy through create, which stores the error, then runs
 * invokeSuspend at once. The body picks a message from the error's ordinal and shows it using the
 * transfer view's context.
 */
package app.transfer;

import android.widget.Toast;

import app.transfermodel.TransferError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView;

import uz.royaltaxi.driver.R;

public final class TransferErrorToaster extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Set only by create, so each run reads the error it was created for.
     */
    public Object error;
    public final TransferMoneyView view;

    public TransferErrorToaster(TransferMoneyView view, Continuation continuation)
    {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        TransferErrorToaster transferErrorToaster = new TransferErrorToaster(view, continuation);
        transferErrorToaster.error = obj;
        return transferErrorToaster;
    }

    @Override
    public final Object invoke(Object obj, Object completion)
    {
        // The cast accepts only a TransferError or null; invokeSuspend then calls ordinal on it,
        // so a null error throws there.
        TransferErrorToaster transferErrorToaster = (TransferErrorToaster) create((TransferError) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        transferErrorToaster.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        TransferError error = (TransferError) this.error;
        // Ordinal 0 shows the callsign_empty message, 1 shows summ_empty and 2 shows the
        // amount-greater-than-balance message; any other ordinal shows nothing.
        int ordinal = error.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Toast.makeText(this.view.getContext(), R.string.fragment_transfer_money_amount_greater_balance, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this.view.getContext(), R.string.summ_empty, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.view.getContext(), R.string.callsign_empty, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
