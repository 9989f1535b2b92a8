/*
 * Redraws the filter editor screen from each emitted FilterEditorState as a Kotlin coroutine
 * block. invoke casts the state and calls create, which makes a new instance for the same view
 * holding that state, then runs invokeSuspend on it at once. invokeSuspend writes the template
 * name and the distance, extra and payment rows into the view's binding. A row whose enabled flag
 * is null is hidden; otherwise its value text and switch are set.
 */
package app.filtereditor;

import androidx.appcompat.widget.AppCompatTextView;

import com.kyleduo.switchbutton.SwitchButton;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.ResultKt;

import m3.ViewFilterEditorBinding;

import kotlin.coroutines.Continuation;

import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import uz.royaltaxi.driver.R;

import w4.FilterEditorState;

import kotlin.jvm.functions.Function2;

public final class FilterEditorRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterEditorView view;
    /**
     * Set only by create; invokeSuspend casts it to FilterEditorState.
     */
    public Object state;

    public FilterEditorRenderer(FilterEditorView filterEditorView, Continuation continuation) {
        super(2, continuation);
        this.view = filterEditorView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterEditorRenderer filterEditorRenderer = new FilterEditorRenderer(view, continuation);
        filterEditorRenderer.state = obj;
        return filterEditorRenderer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Nothing suspends, so the returned value is Unit once the view is drawn.
        return ((FilterEditorRenderer) create((FilterEditorState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        FilterEditorState filterEditorState = (FilterEditorState) state;
        FilterEditorView filterEditorView = view;
        // paymentType 0 selects the cash label and any other value the cashless label.
        int paymentTypeRes = filterEditorState.paymentType == 0 ? R.string.view_filters_edit_template_payment_type_cash : R.string.view_filters_edit_template_payment_type_cashless;
        String string = filterEditorView.getContext().getString(R.string.km);
        // For a distance of 15 this gives "15", a space, then the R.string.km text.
        String str = filterEditorState.distance + " " + string;
        ViewFilterEditorBinding binding = (ViewFilterEditorBinding) filterEditorView.binding;
        // A name that is empty or only whitespace shows the no-name placeholder instead.
        binding.nameText.setText(StringsKt.isBlank(filterEditorState.name) ? filterEditorView.getResources().getString(R.string.view_filters_editor_no_name) : filterEditorState.name);
        Boolean bool = filterEditorState.distanceEnabled;
        SwitchButton switchButton = binding.distanceSwitch;
        AppCompatTextView appCompatTextView = binding.distanceText;
        if (bool != null) {
            appCompatTextView.setText(str);
            // setCheckedNoEvent changes the switch without firing its change listener, so drawing
            // the state does not report a toggle.
            switchButton.setCheckedNoEvent(bool);
        } else {
            // 8 is View.GONE: the row's title, value, switch and divider are removed from layout.
            binding.distanceTitle.setVisibility(8);
            appCompatTextView.setVisibility(8);
            switchButton.setVisibility(8);
            binding.distanceDivider.setVisibility(8);
        }
        Boolean bool2 = filterEditorState.extraEnabled;
        SwitchButton switchButton2 = binding.extraSwitch;
        AppCompatTextView appCompatTextView2 = binding.extraText;
        if (bool2 != null) {
            appCompatTextView2.setText(filterEditorState.extraValue);
            switchButton2.setCheckedNoEvent(bool2);
        } else {
            binding.extraTitle.setVisibility(8);
            appCompatTextView2.setVisibility(8);
            switchButton2.setVisibility(8);
            binding.extraDivider.setVisibility(8);
        }
        Boolean bool3 = filterEditorState.paymentEnabled;
        SwitchButton switchButton3 = binding.paymentSwitch;
        AppCompatTextView appCompatTextView3 = binding.paymentText;
        if (bool3 != null) {
            appCompatTextView3.setText(filterEditorView.getResources().getString(paymentTypeRes));
            switchButton3.setCheckedNoEvent(bool3);
        } else {
            binding.paymentTitle.setVisibility(8);
            appCompatTextView3.setVisibility(8);
            switchButton3.setVisibility(8);
            binding.paymentDivider.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
