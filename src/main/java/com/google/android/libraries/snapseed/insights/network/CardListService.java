package com.google.android.libraries.snapseed.insights.network;

import retrofit.http.GET;
import retrofit.http.Query;

import unnamed.ListMessage;

/**
 * The card server's list call: one page of cards from the page token on. The response's title is
 * the token of the page after it.
 */
public interface CardListService {
    @GET("/cards")
    ListMessage listCards(@Query("page_token") String pageToken, @Query("count") int count,
            @Query("app_version") String appVersion);
}
