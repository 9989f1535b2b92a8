/*
 * Plain fields for data fetched during a run; clear drops the organisations, countries and raw
 * list but leaves isReady, whose volatile makes a write on one thread visible to reads on others.
 */
package ru.aldera.hivetaxidriverapp.data

import ru.aldera.hivetaxidriverapp.data.network.rest.organizations.Organization

/** What the app learns during a run: organisations, countries, the block list and the socket state. */
class SessionStore {

    @JvmField
    var organizations: List<Organization>? = null

    @JvmField
    var countries: List<String>? = null

    @JvmField
    var listRaw: List<String>? = null

    /** True while the socket to the backend is open. */
    @JvmField
    @Volatile
    var isReady = false

    fun setCountries(countries: List<String>) {
        this.countries = countries
    }

    fun clear() {
        organizations = null
        countries = null
        listRaw = null
    }
}
