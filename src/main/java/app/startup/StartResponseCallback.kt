/*
 * Handles the two start-screen REST replies, chosen by mode: the organization list and the country
 * list. For organizations, it stores the list in the session and then either continues start or
 * shows a server picker. It continues when the list is empty, has one entry, or a package is
 * already set; it shows the picker when several organizations exist and no package is set. For
 * countries, a non-empty list is stored and start continues; otherwise the app shows a toast,
 * finishes and exits. In organizations mode a failure goes to onOrganizationsLoadFailed; in any
 * other mode it ends the app.
 */
package app.startup

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import countrydata.CountriesResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.rest.organizations.Organization
import ru.aldera.hivetaxidriverapp.ribs.registration.serverslist.FragmentServersList
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

import uz.royaltaxi.driver.R

/**
 * T is not checked: the body is cast to List<Organization> or CountriesResponse by mode, so T must
 * match the request made for that mode.
 */
class StartResponseCallback<T>(private val activity: ActivityStart, private val mode: Int) :
    Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        when (this.mode) {
            MODE_GET_ORGANIZATIONS -> this.activity.onOrganizationsLoadFailed()
            else -> {
                // Any mode other than MODE_GET_ORGANIZATIONS is treated as the countries request.
                t.printStackTrace()
                Toast.makeText(
                    this.activity.applicationContext,
                    R.string.act_start_error_get_countries,
                    Toast.LENGTH_LONG
                ).show()
                this.activity.finish()
                App.instance.exit()
            }
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (this.mode) {
            MODE_GET_ORGANIZATIONS -> {
                // The list goes into the session before the null check, so a null body sets the
                // session's organizations to null.
                val organizationsList = response.body() as List<Organization>?
                App.instance.appComponent.sessionStore().organizations = organizationsList
                // Read once. An already chosen package is kept in both the empty and the
                // single-organization case.
                val organizationPackage = App
                    .instance
                    .appComponent
                    .network()
                    .getCentralLoginHelper()
                    .organizationPackage
                if (organizationsList == null) {  // бэк молчит
                    this.activity.onOrganizationsLoadFailed()
                    return
                }
                if (organizationsList.isEmpty()) {
                    // With no organizations and no package set, the app's own package name is
                    // used.
                    if (organizationPackage == null) {
                        val application = this.activity.application
                        App.instance
                            .appComponent
                            .network()
                            .getCentralLoginHelper()
                            .setOrganizationPackage(application.packageName)
                    }
                    this.activity.continueStart()
                    return
                }
                if (organizationsList.size == 1) {  // есть организация, устанавливаем парк такси
                    if (organizationPackage == null) {
                        App.instance
                            .appComponent
                            .network()
                            .getCentralLoginHelper()
                            .setOrganizationPackage(organizationsList[0].packageName)
                    }
                    this.activity.continueStart()
                    return
                }
                // Set whenever there are two or more organizations, even when a package is already
                // chosen.
                App.instance.appComponent.preferences().preferences.edit().putBoolean(
                    "isHaveOtherOrganizations",
                    true
                ).apply()
                if (organizationPackage != null) {
                    this.activity.continueStart()
                    return
                }
                // Names keep the order of organizationsList.
                val orgNamesList: MutableList<String> = ArrayList()
                for (organization: Organization in organizationsList) {
                    orgNamesList.add(organization.orgName)
                }
                // The progress bar is hidden before the picker fragment replaces the container.
                this.activity.findViewById<View>(R.id.pb_start_activity).visibility = View.GONE
                val fragmentTransaction = this.activity.supportFragmentManager.beginTransaction()
                val bundle = Bundle()
                bundle.putStringArrayList(
                    "arg_servers_list_names",
                    orgNamesList as ArrayList<String>?
                )
                val fragment: Fragment = FragmentServersList()
                fragment.arguments = bundle
                fragmentTransaction.replace(
                    R.id.start_activity_container,
                    fragment
                )
                    .commitAllowingStateLoss()
            }
            else -> {
                val countriesResponse = response.body() as CountriesResponse?
                if (countriesResponse?.countries == null || countriesResponse.countries.isEmpty()) {
                    Toast.makeText(
                        this.activity.applicationContext,
                        R.string.load_countries_error_message,
                        Toast.LENGTH_LONG)
                        .show()
                    this.activity.finish()
                    App.instance.exit()
                    return
                }
                App.instance.appComponent.sessionStore().setCountries(countriesResponse.countries)
                this.activity.continueStart()
            }
        }
    }

    companion object {
        const val MODE_GET_ORGANIZATIONS = 0
        const val MODE_GET_COUNTRIES = 1
    }

}
