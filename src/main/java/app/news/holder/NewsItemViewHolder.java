/*
 * Holds one news row for a RecyclerView. The constructor looks up the content layout, date text
 * and title text once and wraps them, with the root card, in a NewsItemBinding, so no child
 * lookups are needed when a row is rebound. If any of the three children is absent, construction
 * fails.
 */
package app.news.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.NewsItemBinding;

import uz.royaltaxi.driver.R;

public final class NewsItemViewHolder extends RecyclerView.ViewHolder {

    public final NewsItemBinding binding;  // binding for referencing the views directly

    public NewsItemViewHolder(View itemView) {
        super(itemView);
        // missingId is moved forward before each lookup, so on failure it names the first view not
        // found. For example, if the date view is absent it still holds tv_item_news_date.
        int missingId = R.id.ll_item_news_content;
        LinearLayoutCompat content = (LinearLayoutCompat) ViewBindings.findChildViewById(itemView, R.id.ll_item_news_content);
        if (content != null) {
            missingId = R.id.tv_item_news_date;
            TextView dateView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_item_news_date);
            if (dateView != null) {
                missingId = R.id.tv_item_news_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_item_news_title);
                if (titleView != null) {
                    // The root is cast to CardView, so the item layout's root must be a CardView
                    // or this line throws ClassCastException.
                    binding = new NewsItemBinding((CardView) itemView, content, dateView, titleView, 2);
                    return;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
