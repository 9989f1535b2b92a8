package binding

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView

/** Binding of item_news; kind is the binding's variant, 2 for a news card. */
class NewsItemBinding(
    @JvmField val root: CardView,
    @JvmField val content: LinearLayoutCompat,
    @JvmField val date: TextView,
    @JvmField val title: TextView,
    @JvmField val kind: Int,
)
