package com.google.android.libraries.snapseed.insights.network;

import retrofit.RestAdapter;

import unnamed.AppUtils;

/**
 * Where the card services live. The server's base URL is the setting {@link #BASE_URL_PROPERTY}
 * (a system property); when it is not set, the card server on this machine at the default port
 * is asked, never any other address.
 */
public final class CardServices {
    public static final String BASE_URL_PROPERTY = "insights.base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765";

    private static RestAdapter adapter;
    private static String adapterUrl;

    private CardServices() {}

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** The adapter for the current base URL; a changed setting gives a new one. */
    private static synchronized RestAdapter adapter() {
        String url = baseUrl();
        if (adapter == null || !url.equals(adapterUrl)) {
            adapter = new RestAdapter.Builder()
                    .setEndpoint(url)
                    .setClient(AppUtils.createOkClient())
                    .setConverter(new ListMessageConverter())
                    .build();
            adapterUrl = url;
        }
        return adapter;
    }

    public static CardListService listService() {
        return adapter().create(CardListService.class);
    }

    public static CardDataService dataService() {
        return adapter().create(CardDataService.class);
    }
}
