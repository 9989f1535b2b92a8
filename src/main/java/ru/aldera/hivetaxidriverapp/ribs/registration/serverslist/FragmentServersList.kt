/*
 * Lists the organisation names taken from the fragment's arguments; tapping a row gives the
 * package name of the stored organisation at that index to the central login helper, then tells
 * the hosting ActivityStart to continue.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration.serverslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

/** Lists the organisations by name; the one picked becomes the app's organisation. */
class FragmentServersList : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(requireContext()).apply {
            // A missing names argument throws here, when the view is built.
            val names = requireArguments().getStringArrayList("arg_servers_list_names")!!
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
            setOnItemClickListener { _, _, position, _ ->
                // The names keep the order of the stored organisations.
                val app = App.instance.appComponent
                // A null stored organisations list throws here.
                val organization = app.sessionStore().organizations!![position]
                app.network().getCentralLoginHelper().setOrganizationPackage(organization.packageName)
                (requireActivity() as ActivityStart).continueStart()
            }
        }
}
