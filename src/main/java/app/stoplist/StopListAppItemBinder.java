/*
 * A coroutine body that captures a host view, a panel binding, an icon, a title and a settings
 * key. create copies these into a fresh instance bound to the new continuation, and invoke runs
 * that copy's invokeSuspend once. The body inflates a row layout, adds it to the panel container,
 * then resolves three children and fills them. Because the row is added before the children are
 * checked, a layout missing a child leaves a half-built row in the container when the exception is
 * thrown.
 */
package app.stoplist;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CoroutineScope;

import layout.StopListBinding;

import listeners.ClickListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import uz.royaltaxi.driver.R;

// adds one app row with icon, name and settings action to the stop list panel
public final class StopListAppItemBinder extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final StopListView view;
    public final StopListBinding parent;
    public final Drawable icon;
    public final CharSequence title;
    public final String settingsKey;

    public StopListAppItemBinder(StopListView view,
                                 StopListBinding parent,
                                 Drawable icon,
                                 CharSequence title,
                                 String settingsKey, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.parent = parent;
        this.icon = icon;
        this.title = title;
        this.settingsKey = settingsKey;
    }

    /**
     * Builds a new instance with the same captured values and the given continuation. The obj
     * argument is not read.
     */
    @Override
    public final Continuation create(Object obj,
                             Continuation completion) {
        return new StopListAppItemBinder(view, parent, icon, title, settingsKey, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs a fresh copy and returns Unit.INSTANCE regardless of invokeSuspend's result.
        StopListAppItemBinder stopListAppItemBinder = (StopListAppItemBinder) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        stopListAppItemBinder.invokeSuspend(unit);
        return unit;
    }

    @Override // inflate the view into the stop list panel layout
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any view is inflated.
        ResultKt.throwOnFailure(result);
        View host = view;
        LayoutInflater inflater = LayoutInflater.from(host.getContext());
        ViewGroup container = this.parent.container;
        // attachToRoot is false so the container's layout params are applied without attaching.
        // The explicit addView on the next line then attaches the row.
        View itemView = inflater.inflate(R.layout.item_stop_list_app, container, false);
        container.addView(itemView);
        // missingId follows the view being looked up, so the exception names the first absent
        // child.
        int missingId = R.id.iv_item_stop_list_app_icon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(itemView,
                R.id.iv_item_stop_list_app_icon);
        if (iconView != null) {
            missingId = R.id.tv_item_stop_list_app_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_item_stop_list_app_name);
            if (nameView != null) {
                missingId = R.id.tv_item_stop_list_app_settings;
                // Although cast to TextView, this only needs View's setOnClickListener.
                View settingsView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_item_stop_list_app_settings);
                if (settingsView != null) {
                    LinearLayout root = (LinearLayout) itemView;
                    iconView.setImageDrawable(this.icon);
                    nameView.setText(this.title);
                    // Each row gets its own listener holding this row's settingsKey and the host
                    // view.
                    settingsView.setOnClickListener(new ClickListener(17, this.settingsKey, host));
                    return Unit.INSTANCE;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // full resource name for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
