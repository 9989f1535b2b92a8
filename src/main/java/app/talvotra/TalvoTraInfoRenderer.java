/*
 * Fills a ticket card from each emitted TalvoTraInfo, combined with the status byte held by the
 * view's presenter. invoke casts the item and runs a fresh instance made by create. invokeSuspend
 * writes the time, route points, description, three icons, note and phone into the view's binding.
 * It then sets the action button's background, text and click listener by status and asks the view
 * to refresh its layout.
 */
package app.talvotra;

import a4.HitchhikeClickListener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import b1.ColorResolver;

import kotlin.Unit;

import kotlin.ResultKt;

import m3.TalvoTraInfoBinding;

import kotlin.coroutines.Continuation;

import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.TalvoTraInfoView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import uz.royaltaxi.driver.R;

import w5.TalvoTraInfo;
import w5.TicketVisibility;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that fills the ticket card for each emitted TalvoTraInfo.
 */
public final class TalvoTraInfoRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TalvoTraInfoView view;
    /**
     * Set only by create; it may be null, which makes invokeSuspend a no-op.
     */
    public Object state;

    public TalvoTraInfoRenderer(TalvoTraInfoView talvoTraInfoView, Continuation continuation) {
        super(2, continuation);
        this.view = talvoTraInfoView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TalvoTraInfoRenderer talvoTraInfoRenderer = new TalvoTraInfoRenderer(view, continuation);
        talvoTraInfoRenderer.state = obj;
        return talvoTraInfoRenderer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TalvoTraInfoRenderer) create((TalvoTraInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TalvoTraInfo talvoTraInfo = (TalvoTraInfo) state;
        // A null item leaves the card exactly as the previous emission drew it.
        if (talvoTraInfo == null) {
            return Unit.INSTANCE;
        }
        TalvoTraInfoView view = this.view;
        TalvoTraInfoBinding talvoTraInfoBinding = (TalvoTraInfoBinding) view.binding;
        // The status comes from the presenter at render time, not from the emitted item, so the
        // item alone does not decide the layout.
        TalvoTraInfoPresenter presenter = (TalvoTraInfoPresenter) view.presenter;
        // 0: phone can be shown, 1: ticket is open, 2: ticket is closed
        byte status = presenter.status;
        // The title and divider are shown first so that an earlier hide is undone; any status
        // other than 1 or 2 hides them again below.
        talvoTraInfoBinding.titleText.setVisibility(0);
        talvoTraInfoBinding.titleDivider.setVisibility(0);
        if (status == 1) {
            talvoTraInfoBinding.titleText.setText(R.string.hitchhike_ticket_info_title_open);
        } else if (status == 2) {
            talvoTraInfoBinding.titleText.setText(R.string.hitchhike_ticket_info_title_close);
        } else {
            talvoTraInfoBinding.titleText.setVisibility(8);
            talvoTraInfoBinding.titleDivider.setVisibility(8);
        }
        // A closed ticket uses the primary text color for the time; every other status uses the
        // preorder-time color.
        int resolveColor = status == 2 ? ColorResolver.resolveColor(view.getContext(), R.attr.color_text_primary) : ColorResolver.resolveColor(view.getContext(), R.attr.color_preorder_time);
        talvoTraInfoBinding.timeText.setText(talvoTraInfo.time);
        talvoTraInfoBinding.timeText.setTextColor(resolveColor);
        talvoTraInfoBinding.startPointText.setText(talvoTraInfo.startPoint);
        talvoTraInfoBinding.endPointText.setText(talvoTraInfo.endPoint);
        talvoTraInfoBinding.descriptionText.setText(talvoTraInfo.description);
        TicketVisibility ticketVisibility = talvoTraInfo.visibility;
        View view2 = talvoTraInfoBinding.firstIcon;
        // Each of the three icons is shown or removed (8 is View.GONE) by its own flag,
        // independently of status.
        if (ticketVisibility.firstIconVisible) {
            view2.setVisibility(0);
        } else {
            view2.setVisibility(8);
        }
        View view3 = talvoTraInfoBinding.secondIcon;
        if (ticketVisibility.secondIconVisible) {
            view3.setVisibility(0);
        } else {
            view3.setVisibility(8);
        }
        View view4 = talvoTraInfoBinding.thirdIcon;
        if (ticketVisibility.thirdIconVisible) {
            view4.setVisibility(0);
        } else {
            view4.setVisibility(8);
        }
        TextView textView = talvoTraInfoBinding.noteText;
        String str = talvoTraInfo.note;
        // A null note hides the note view; a later note shows it again.
        if (str != null) {
            textView.setText(str);
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
        Button button = talvoTraInfoBinding.actionButton;
        // The button is made visible on every render; only status 0 with a null phone hides it
        // again below.
        button.setVisibility(0);
        TextView textView2 = talvoTraInfoBinding.phoneText;
        if (status == 0) {
            textView2.setVisibility(0);
            String phone = talvoTraInfo.phone;
            if (phone != null) {
                textView2.setText(phone);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning
                // pixels.
                textView2.setTextSize(0, view.getResources().getDimension(com.intuit.sdp.R.dimen._19sdp));
            } else {
                // Without a phone, the placeholder text is shown at the smaller size instead of a
                // number.
                button.setVisibility(8);
                textView2.setText(R.string.hitchhike_ticket_info_phone_text);
                textView2.setTextSize(0, view.getResources().getDimension(com.intuit.sdp.R.dimen._16sdp));
            }
        } else {
            textView2.setVisibility(8);
        }
        // An open ticket (status 1) gets the decline background; status 0, 2 and any other value
        // get the success background.
        Drawable drawable = status == 1 ? ContextCompat.getDrawable(view.getContext(), R.drawable.bg_cornered_button_decline) : ContextCompat.getDrawable(view.getContext(), R.drawable.bg_cornered_button_success);
        // For example, status 2 selects the repeat label, 1 the close label, and 0 or any other
        // value the call label.
        int buttonText = status == 1 ? R.string.hitchhike_ticket_info_button_close : status == 2 ? R.string.hitchhike_ticket_info_button_repeat : R.string.hitchhike_ticket_info_button_call;
        button.setBackground(drawable);
        button.setText(buttonText);
        // A new listener replaces the previous one on each render.
        button.setOnClickListener(new HitchhikeClickListener(view, 12));
        // Runs last, after all the visibility and text changes above.
        view.refreshLayout();
        return Unit.INSTANCE;
    }
}
