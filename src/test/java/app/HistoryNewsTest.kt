/*
 * Tests of the past-order details screen at home entry 4 and the news list at entry 5. The details
 * test waits for the backend's order, then sets states on the presenter to check the payment icons
 * and how the address rows show for one, two and three addresses. Both tests also check a holder's
 * binding error for a missing view.
 */
package app

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.history.details.HistoryOrderDetailsPresenter
import app.historymodel.OrderDetailsState
import app.historymodel.PaymentType
import app.news.NewsAdapter
import app.news.holder.NewsItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.ribs.historyorderdetails.HistoryOrderDetailsView
import uz.royaltaxi.driver.R

class HistoryNewsTest : AppTest() {

    private fun order(payment: PaymentType) =
        OrderDetailsState(arrayListOf("Baggage"), payment, "12 May", 12.5, "30 000", "Home", null, null, true)

    @Test
    fun aPastOrderIsShown() {
        val view = entry<HistoryOrderDetailsView>(4)
        val presenter = view.presenter as HistoryOrderDetailsPresenter
        val binding = view.binding
        assertEquals(View.VISIBLE, binding.progress.visibility)
        // Progress shows first; the content appears once the order arrives.
        waitFor { binding.content.visibility == View.VISIBLE }
        assertEquals(listOf<Any>("Baggage"), view.adapter.items)
        assertEquals(listOf("12 May", "12.5 km", "30 000", "Home", "Airport"),
            listOf(binding.dateText, binding.distanceText, binding.costText, binding.firstAddress, binding.secondAddress).map { it.text.toString() })
        // With two addresses, only the first via marker shows.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(binding.via1, binding.thirdAddress, binding.via2, binding.divider).map { it.visibility })
        // One state per PaymentType in declaration order, each rendered before its icon is read,
        // so the icons follow enum order.
        val icons = PaymentType.values().map {
            presenter.state.value = order(it)
            idle()
            shadowOf(binding.paymentIcon.drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.ic_pay_by_cash, R.drawable.ic_pay_by_card, R.drawable.ic_pay_by_partner), icons)
        // These are left by the last of those states: with one address, the second address and the
        // via marker hide, and the divider shows.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(binding.secondAddress, binding.via1, binding.divider).map { it.visibility })
        presenter.state.value = OrderDetailsState(arrayListOf(), PaymentType.CASH, "13 May", 3, "9 000", "Home", "Park", "Airport", false)
        idle()
        // Three addresses show both via markers and both later address rows.
        assertEquals(List(4) { View.VISIBLE }, listOf(binding.secondAddress, binding.via1, binding.thirdAddress, binding.via2).map { it.visibility })
    }

    @Test
    fun aNewsRowShowsItsDateAndTitle() {
        val list = entry<RecyclerView>(5)
        // The adapter arrives asynchronously, so the test waits before binding row 0.
        waitFor { list.adapter != null }
        val adapter = list.adapter as NewsAdapter
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("1 May", holder.binding.date.text)
        assertEquals("New tariffs", holder.binding.title.text)
        val card = CardView(context).apply {
            addView(LinearLayoutCompat(context).apply { id = R.id.ll_item_news_content })
            addView(TextView(context).apply { id = R.id.tv_item_news_date })
        }
        val error = assertThrows(NullPointerException::class.java) { NewsItemViewHolder(card) }
        assertEquals("Missing required view with ID: uz.royaltaxi.driver:id/tv_item_news_title", error.message)
    }
}
