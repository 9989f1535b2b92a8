package ru.aldera.hivetaxidriverapp.ribs.about

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.about.AboutPresenter
import i3.AboutComponent
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import app.rib.Router
import uz.royaltaxi.driver.R
import v3.AboutEvents

/** The about screen: a list whose entries are handed to the presenter. */
class AboutRouter(component: AboutComponent) : Router(component) {

    override fun createView(parent: ViewGroup) = ListView(parent.context).apply {
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, resources.getStringArray(R.array.about_entries))
        setOnItemClickListener { _, _, position, _ ->
            (component.interactor as AboutPresenter).handleEvent(AboutEvents.values()[position])
        }
    }

    companion object {
        /** Opens the link in a browser. */
        @JvmStatic
        fun openLink(url: String) = Navigation.getAppContext()
            .startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
