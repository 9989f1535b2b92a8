/*
 * Robolectric tests of the nearest-addresses screen, opened as home entry 2, and of the
 * route-point list at entry 1. The screen asks the backend for the nearest address only when there
 * is a location, and only while its list is empty. The tests check a reply filling the list, an
 * empty reply becoming a default point at the fix, no request without a location, and later
 * replies being ignored once the list has an entry.
 */
package app

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.addresses.AddressesScope
import app.addresses.NearestAddressesPresenter
import app.order.AddressListAdapter
import app.order.AddressViewHolder
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.domain.bus.BusAddressFindNearest
import uz.royaltaxi.driver.R

class AddressesTest : AppTest() {

    private lateinit var view: TextView

    private fun open(): NearestAddressesPresenter {
        view = entry(2)
        return (Navigation.findRouter("AddressesRouter")!!.component as AddressesScope).interactor
    }

    private fun locate() {
        shadowOf(context).grantPermissions(ACCESS_FINE_LOCATION)
        // Both the permission and a planted last-known GPS fix are needed before the screen will
        // ask.
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.327
            longitude = 69.229
        }
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    private fun names(presenter: NearestAddressesPresenter) = presenter.addresses.value.map { it.address }

    @Test
    fun anEmptyListTakesTheNearestAddress() {
        locate()
        open()
        // waitFor keeps the main looper running while the test backend answers on another thread;
        // the view should then show the reply's address.
        waitFor { view.text.toString() == "Chorsu Bazaar" }
        assertTrue(standIn.requests.contains("ws:address_find_nearest"))
    }

    @Test
    fun noAddressFoundGivesThePointAtTheLastLocation() {
        // An empty addresses array makes the reply carry nothing, so one default-named point at
        // the planted fix is expected.
        standIn.data.add("addresses", JsonArray())
        locate()
        val presenter = open()
        waitFor { presenter.addresses.value.isNotEmpty() }
        assertEquals(listOf(text(R.string.WS_o_a_adress_point_default)), names(presenter))
        assertEquals(LatLng(41.327, 69.229), presenter.addresses.value[0].latLng)
    }

    @Test
    fun withoutALocationNothingIsAsked() {
        open()
        // A fixed sleep, since this checks that something never happens.
        Thread.sleep(300)
        assertFalse(standIn.requests.contains("ws:address_find_nearest"))
    }

    @Test
    fun aFilledListIgnoresRepliesAndTakesAddedAddresses() {
        val presenter = open()
        presenter.addAddress(WS_Address(LatLng(1.0, 1.0), "First"))
        idle()
        // A nearest-address reply posted on the bus after the first entry must be ignored, while
        // addresses added later are kept.
        context.appComponent.bus().post(BusAddressFindNearest(listOf(WS_Address(LatLng(2.0, 2.0), "Found"))))
        presenter.addAddress(WS_Address(LatLng(3.0, 3.0), "Added"))
        idle()
        assertEquals(listOf("First", "Added"), names(presenter))
    }

    @Test
    fun routePointsShowTheirLabelIconAndComment() {
        val adapter = entry<RecyclerView>(1).adapter as AddressListAdapter
        // Three route points are expected from the test backend's order.
        waitFor { adapter.itemCount == 3 }
        val rows = adapter.items.indices.map { position ->
            (adapter.onCreateViewHolder(FrameLayout(context), 0) as AddressViewHolder).also { adapter.onBindViewHolder(it, position) }.binding
        }
        assertEquals(text(R.string.WS_o_a_adress_point_default), rows[0].addressText.text)
        assertEquals(listOf(R.drawable.ic_address_point, R.drawable.ic_address_point, R.drawable.ic_finish),
            rows.map { shadowOf(it.pointIcon.drawable).createdFromResId })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), rows.map { it.commentLayout.visibility })
        assertEquals("Gate 2", rows[0].commentText.text)
        // Clearing indices 1 and 2 leaves one point, which gets the plain point icon rather than
        // the finish icon.
        adapter.items.subList(1, 3).clear()
        val single = (adapter.onCreateViewHolder(FrameLayout(context), 0) as AddressViewHolder).also { adapter.onBindViewHolder(it, 0) }
        assertEquals(R.drawable.ic_address_point, shadowOf(single.binding.pointIcon.drawable).createdFromResId)
    }
}
