/*
 * Builds the catalogue API once per holder, from the given context, and keeps it for the holder's
 * life.
 */
package app.network;

import android.content.Context;

import app.api.ApiService;

/**
 * The app's network client: holds the catalogue API. Reached as App.apiClient and as the component's
 * apiHolder; callers name the API apiService, service or source.
 */
public final class ApiHolder {
    public final ApiService apiService;

    public ApiHolder(Context context) {
        this.apiService = new ApiService(context);
    }

    /**
     * Both getters return the same apiService instance.
     */
    public ApiService getService() {
        return apiService;
    }

    public ApiService getSource() {
        return apiService;
    }
}
