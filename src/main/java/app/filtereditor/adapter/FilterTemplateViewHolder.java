/*
 * Binds one filter template row for a RecyclerView. The constructor looks up each required child
 * of the row view by id and, when all are found, stores them in an ItemFilterTemplateBinding
 * alongside the callback. The lookups run in a fixed order and stop at the first missing view,
 * which ends construction with an exception naming that view's id.
 */
package app.filtereditor.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import m3.ItemFilterTemplateBinding;

import uz.royaltaxi.driver.R;

public final class FilterTemplateViewHolder extends RecyclerView.ViewHolder {

    public final ItemFilterTemplateBinding binding;
    /**
     * Stored as given; the constructor does not call it.
     */
    public final FilterTemplateCallback callback;

    public FilterTemplateViewHolder(FilterTemplateCallback callback, View view) {
        super(view);
        this.callback = callback;
        // id of the view that is checked last, reported if it is missing
        int id = R.id.iv_item_template_delete;
        // The delete icon, the edit icon and linearLayoutCompat are only checked for presence;
        // they are not passed into the binding.
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_item_template_delete) != null) {
            id = R.id.iv_item_template_edit;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_item_template_edit) != null) {
                id = R.id.linearLayoutCompat;
                if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.linearLayoutCompat) != null) {
                    // The row root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException before any later lookup.
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = R.id.rb_item_template;
                    // Each step first moves id to the view about to be looked up, so a null result
                    // leaves id naming exactly that view.
                    AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
                            R.id.rb_item_template);
                    if (radioButton != null) {
                        id = R.id.tv_item_template_description;
                        AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.tv_item_template_description);
                        if (descriptionText != null) {
                            id = R.id.tv_item_template_name;
                            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.tv_item_template_name);
                            if (nameText != null) {
                                id = R.id.v_item_delete_click_area;
                                View deleteClickArea = ViewBindings.findChildViewById(view,
                                        R.id.v_item_delete_click_area);
                                if (deleteClickArea != null) {
                                    id = R.id.v_item_edit_click_area;
                                    View editClickArea = ViewBindings.findChildViewById(view,
                                            R.id.v_item_edit_click_area);
                                    if (editClickArea != null) {
                                        id = R.id.v_item_template_click_area;
                                        View templateClickArea = ViewBindings.findChildViewById(view,
                                                R.id.v_item_template_click_area);
                                        if (templateClickArea != null) {
                                            // The binding takes the root plus the six views found
                                            // after it, in this argument order.
                                            binding = new ItemFilterTemplateBinding(root, radioButton,
                                                    descriptionText, nameText, deleteClickArea, editClickArea,
                                                    templateClickArea);
                                            // Returning here skips the failure code below, so
                                            // reaching that code means some lookup returned null.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_item_template_name is missing, id was set to it just before its lookup,
        // so the message ends with that entry's full resource name in package:type/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
