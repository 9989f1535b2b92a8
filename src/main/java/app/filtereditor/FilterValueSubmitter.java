/*
 * Checks one value typed in the filter template editor and stores it in the editor presenter's
 * state. The type passed at construction picks the field. submit reads the presenter through the
 * router's component. On bad input it shows a short toast and returns false; otherwise it replaces
 * the FilterTemplate held in the MutableStateFlow with a copy carrying the new value and returns
 * true.
 */
package app.filtereditor;

import android.widget.Toast;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.feed.contract.FilterValueListener;
import app.helpers.RibExtensions;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorRouter;

import t3.FilterTemplate;

import uz.royaltaxi.driver.R;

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
        boolean accepted = false;
        switch (this.type) {
            case 0:
                // The component's interactor must be a FilterEditorPresenter, or this cast throws
                // ClassCastException.
                FilterEditorPresenter presenter = (FilterEditorPresenter) editorRouter.component.getInteractor();
                // Empty or whitespace-only text is refused; any other text is stored as typed,
                // without trimming.
                if (StringsKt.isBlank(str)) {
                    RibExtensions.showToast(Navigation.INSTANCE, R.string.view_filters_edit_template_error_name, Toast.LENGTH_SHORT);
                } else {
                    MutableStateFlow state = presenter.state;
                    // All fields except the name keep their current values.
                    state.setValue(((FilterTemplate) state.getValue()).withName(str));
                    accepted = true;
                }
                // accepted is still false on the blank path, so the caller learns the edit was
                // refused.
                return accepted;
            case 1:
                FilterEditorPresenter presenter2 = (FilterEditorPresenter) editorRouter.component.getInteractor();
                int parseInt;
                try {
                    // "12" gives 12, while "12.5", "", " 12" or a value beyond the int range throw
                    // and are refused.
                    parseInt = Integer.parseInt(str);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    RibExtensions.showToast(Navigation.INSTANCE, R.string.view_filters_edit_template_wrong_number, Toast.LENGTH_SHORT);
                    return false;
                }
                MutableStateFlow state2 = presenter2.state;
                // Only the integer field is replaced.
                state2.setValue(((FilterTemplate) state2.getValue()).withDistance(parseInt));
                return true;
            default:
                FilterEditorPresenter presenter3 = (FilterEditorPresenter) editorRouter.component.getInteractor();
                double parseDouble;
                try {
                    // Double.parseDouble trims surrounding whitespace and accepts forms such as
                    // "2.5", "1e3" and "NaN"; "2,5" throws and is refused.
                    parseDouble = Double.parseDouble(str);
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    RibExtensions.showToast(Navigation.INSTANCE, R.string.view_filters_edit_template_wrong_number, Toast.LENGTH_SHORT);
                    return false;
                }
                MutableStateFlow state3 = presenter3.state;
                // Only the decimal field is replaced.
                state3.setValue(((FilterTemplate) state3.getValue()).withExtraValue(parseDouble));
                return true;
        }
    }
}
