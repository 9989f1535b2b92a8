/*
 * Runs one of three dialog actions chosen by kind, casting the shared target to the type that kind
 * expects.
 */
package app.transfer;

import app.actions.PendingAction;
import app.dialog.DialogAction;
import app.driverplans.DriverPlansInteractor;

import ru.aldera.hivetaxidriverapp.ribs.driverplans.DriverPlansRouter;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyRouter;

public final class ActionDispatcher implements DialogAction {
    public final int kind;
    /**
     * Must match kind: a TransferMoneyRouter for 0, a DriverPlansRouter for 1, and a PendingAction
     * for any other value; a mismatch throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                ((TransferMoneyInteractor) ((TransferMoneyRouter) target).component.getInteractor()).confirmTransfer();
                return;
            case 1:
                ((DriverPlansInteractor) ((DriverPlansRouter) target).component.getInteractor()).reload(null);
                return;
            case 2:
                ((PendingAction) target).invoke();
                return;
            // Any kind other than 0 or 1 behaves like 2 and invokes the PendingAction.
            default:
                ((PendingAction) target).invoke();
        }
    }
}
