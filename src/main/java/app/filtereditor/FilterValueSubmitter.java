package app.filtereditor;

import i1.StringUtils;

import n1.StateFlowImpl;

import app.feed.contract.FilterValueListener;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorRouter;

import t3.FilterTemplate;

import uz.royaltaxi.driver.R;

/**
 * Accepts text from a filter editor field. It returns true only when the value was parsed and
 * written into the presenter state. On false, the state is left unchanged.
 */
public final class FilterValueSubmitter implements FilterValueListener {
    // 0 submits the template name, 1 an integer value, any other a decimal value
    public final int type;
    public final FilterEditorRouter editorRouter;

    public FilterValueSubmitter(FilterEditorRouter filterEditorRouter, int type) {
        this.type = type;
        this.editorRouter = filterEditorRouter;
    }

    @Override
    public final boolean submit(String str) {
        boolean z = false;
        switch (this.type) {
            case 0:
                FilterEditorPresenter presenter = (FilterEditorPresenter) editorRouter.component.getPresenter();
                // A blank name is rejected with a toast and never reaches the state.
                if (StringUtils.isBlank(str)) {
                    FilterEditorRouter router = (FilterEditorRouter) presenter.getRouter();
                    Navigation navigation = Navigation.INSTANCE;
                    k.Toasts.show(navigation, R.string.view_filters_edit_template_error_name, 0);
                } else {
                    StateFlowImpl state = presenter.state;
                    // The mask 509 has every bit set except bit 1. All fields except the one
                    // taking str keep their current values.
                    state.updateState(null, FilterTemplate.copy$default((FilterTemplate) state.getValue(), str, false, false, 0, false, 0.0d, false, null, 509));
                    z = true;
                }
                return z;
            case 1:
                FilterEditorPresenter presenter2 = (FilterEditorPresenter) editorRouter.component.getPresenter();
                int parseInt;
                try {
                    // Empty text, decimals, surrounding spaces and values outside the int range
                    // all throw NumberFormatException. Each ends in the wrong-number toast and
                    // false.
                    parseInt = Integer.parseInt(str);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    FilterEditorRouter router2 = (FilterEditorRouter) presenter2.getRouter();
                    Navigation navigation2 = Navigation.INSTANCE;
                    k.Toasts.show(navigation2, R.string.view_filters_edit_template_wrong_number, 0);
                    return false;
                }
                StateFlowImpl state2 = presenter2.state;
                // The mask 495 clears only bit 4, so only the integer field is replaced.
                state2.updateState(null, FilterTemplate.copy$default((FilterTemplate) state2.getValue(), null, false, false, parseInt, false, 0.0d, false, null, 495));
                return true;
            default:
                FilterEditorPresenter presenter3 = (FilterEditorPresenter) editorRouter.component.getPresenter();
                double parseDouble;
                try {
                    // parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", and they
                    // are stored as parsed.
                    parseDouble = Double.parseDouble(str);
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    FilterEditorRouter router3 = (FilterEditorRouter) presenter3.getRouter();
                    Navigation navigation3 = Navigation.INSTANCE;
                    k.Toasts.show(navigation3, R.string.view_filters_edit_template_wrong_number, 0);
                    return false;
                }
                StateFlowImpl state3 = presenter3.state;
                // The mask 447 clears only bit 6, so only the decimal field is replaced.
                state3.updateState(null, FilterTemplate.copy$default((FilterTemplate) state3.getValue(), null, false, false, 0, false, parseDouble, false, null, 447));
                return true;
        }
    }
}
