package com.google.android.libraries.snapseed.insights.network;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/** The card server's data calls; each answers with a zip of the files asked for. */
public interface CardDataService {
    @GET("/cards/{uuid}/detail")
    Response detailData(@Path("uuid") String cardUuid, @Query("lang") String language);

    @GET("/cards/{uuid}/preview")
    Response previewData(@Path("uuid") String cardUuid, @Query("lang") String language);

    @GET("/common")
    Response commonData();
}
