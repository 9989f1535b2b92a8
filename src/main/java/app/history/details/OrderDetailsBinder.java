/*
 * Pushes one OrderDetailsState into a HistoryOrderDetailsView as a Kotlin coroutine lambda that
 * never suspends. invoke builds a fresh copy through create, which stores the state in item, then
 * runs invokeSuspend at once and returns Unit. The body shows the content, replaces the adapter's
 * rows, picks a payment icon from the payment type, fills the date, distance and cost texts, and
 * shows or hides each address line and the divider. A null state leaves the view untouched.
 */
package app.history.details;

import android.view.View;
import android.widget.TextView;

import app.binding.HistoryOrderDetailsBinding;
import app.historyadapter.OrderItemsAdapter;
import app.historymodel.OrderDetailsState;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.aldera.hivetaxidriverapp.ribs.historyorderdetails.HistoryOrderDetailsView;

import uz.royaltaxi.driver.R;

public final class OrderDetailsBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryOrderDetailsView view;
    /**
     * Set only by create, so each run reads the state it was created for rather than one shared
     * between runs.
     */
    public Object item;

    public OrderDetailsBinder(HistoryOrderDetailsView view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        // The view is carried over from this instance; only the item differs between copies.
        OrderDetailsBinder orderDetailsBinder = new OrderDetailsBinder(view, continuation);
        orderDetailsBinder.item = item;
        return orderDetailsBinder;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The cast requires an OrderDetailsState or null; a value of another type throws
        // ClassCastException before anything is shown.
        OrderDetailsBinder orderDetailsBinder = (OrderDetailsBinder) create((OrderDetailsState) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        orderDetailsBinder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke always passes Unit, so this throws only if a failure Result is resumed in
        // directly.
        ResultKt.throwOnFailure(obj);
        OrderDetailsState state = (OrderDetailsState) item;

        if (state != null) {
            HistoryOrderDetailsView historyOrderDetailsView = view;
            int i;

            historyOrderDetailsView.showContent();

            OrderItemsAdapter adapter = historyOrderDetailsView.adapter;

            ArrayList list = state.items;

            // The adapter's own list is cleared and refilled in place, then fully redrawn; an
            // empty state.items leaves the list empty.
            ArrayList items = adapter.items;
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();


            // Ordinal 0 picks the cash icon, 1 the card icon and 2 the partner icon; any other
            // ordinal throws after the list has been updated but before any text is set.
            switch (state.paymentType.ordinal()) {
                case 0:
                    i = R.drawable.ic_pay_by_cash;
                    break;
                case 1:
                    i = R.drawable.ic_pay_by_card;
                    break;
                case 2:
                    i = R.drawable.ic_pay_by_partner;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            HistoryOrderDetailsBinding binding = (HistoryOrderDetailsBinding) historyOrderDetailsView.binding;

            binding.dateText.setText(state.date);

            String string = historyOrderDetailsView.getContext().getString(R.string.distance_string);
            // The distance value is followed by one space and the distance_string resource text,
            // so a distance of "12.5" becomes "12.5 " plus that text.
            String distance = String.format("%s %s", Arrays.copyOf(new Object[]{state.distance, string}, 2));
            binding.distanceText.setText(distance);

            binding.costText.setText(state.cost);

            TextView firstAddress = binding.firstAddress;
            // A null address hides its line; an address shows it again.
            if (state.firstAddress != null) {
                firstAddress.setText(state.firstAddress);
                firstAddress.setVisibility(View.VISIBLE);
            } else {
                firstAddress.setVisibility(View.GONE);
            }

            TextView secondAddress = binding.secondAddress;
            View viewVia1 = binding.via1;
            // The second address and its via1 marker are shown or hidden together; the third
            // address pairs the same way with via2.
            if (state.secondAddress != null) {
                secondAddress.setText(state.secondAddress);
                secondAddress.setVisibility(View.VISIBLE);
                viewVia1.setVisibility(View.VISIBLE);
            } else {
                secondAddress.setVisibility(View.GONE);
                viewVia1.setVisibility(View.GONE);
            }
            MaterialTextView thirdAddress = binding.thirdAddress;
            View viewVia2 = binding.via2;
            if (state.thirdAddress != null) {
                thirdAddress.setText(state.thirdAddress);
                thirdAddress.setVisibility(View.VISIBLE);
                viewVia2.setVisibility(View.VISIBLE);
            } else {
                thirdAddress.setVisibility(View.GONE);
                viewVia2.setVisibility(View.GONE);
            }
            binding.paymentIcon.setImageResource(i);

            View divider = binding.divider;
            // The divider stays GONE unless dividerVisible is true.
            int dividerVisibility = View.GONE;
            if (state.dividerVisible) {
                dividerVisibility = View.VISIBLE;
            }
            divider.setVisibility(dividerVisibility);
        }
        return Unit.INSTANCE;
    }
}
