/*
 * A plain news value and an adapter over a fixed list; the adapter cannot change that list, so
 * showing different news takes a new list.
 */
package app.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.holder.NewsItemViewHolder
import uz.royaltaxi.driver.R

/** One piece of news. */
class NewsItem(val date: String, val title: String)

/** The news list: a card per item with its date and title. */
class NewsAdapter(private val items: List<NewsItem>) : RecyclerView.Adapter<NewsItemViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewsItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false))

    /**
     * Each bind rewrites both texts, so a recycled card never keeps an earlier item's date or
     * title.
     */
    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
        holder.binding.date.text = items[position].date
        holder.binding.title.text = items[position].title
    }
}
