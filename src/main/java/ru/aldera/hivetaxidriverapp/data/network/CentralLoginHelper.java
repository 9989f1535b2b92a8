/*
 * Stores the organisation package in the given preferences under organizationPackage, and
 * loadServerList queries the backend for whatever package is stored when it is called; the answer
 * reaches the listener through exactly one of its two methods.
 */
package ru.aldera.hivetaxidriverapp.data.network;

import android.content.SharedPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi;

/**
 * Keeps the chosen organisation's package and loads the servers that serve it.
 */
public final class CentralLoginHelper {

    public interface Listener {
        void onError();

        void onGotServerList(List<String> servers);
    }

    private final HRApi api;
    private final SharedPreferences preferences;

    public CentralLoginHelper(HRApi api, SharedPreferences preferences) {
        this.api = api;
        this.preferences = preferences;
    }

    public String getOrganizationPackage() {
        // Null until a package is set; loadServerList then sends the request with no package query
        // parameter.
        return preferences.getString("organizationPackage", null);
    }

    public void setOrganizationPackage(String organizationPackage) {
        preferences.edit().putString("organizationPackage", organizationPackage).apply();
    }

    public void loadServerList(Listener listener) {
        api.getServers(getOrganizationPackage()).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                // Only the body is checked, so an error response, whose body Retrofit leaves null,
                // and an empty body both end in onError.
                if (response.body() != null) {
                    listener.onGotServerList(response.body());
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                listener.onError();
            }
        });
    }
}
