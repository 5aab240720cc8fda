/*
 * Declares the Retrofit HTTP GET endpoints the app calls, each path relative to the Retrofit base
 * URL. Every paged endpoint takes app_id and current_page as string query parameters, while
 * getNewRelease takes none. Each method returns a Call whose JSON body Retrofit converts into the
 * named model type once the call is executed or enqueued.
 */
package com.talbezo.sexyjokes.retrofit;

import com.talbezo.sexyjokes.model.BhajanModel;
import com.talbezo.sexyjokes.model.EpicsModel;
import com.talbezo.sexyjokes.model.EpisodeModel;
import com.talbezo.sexyjokes.model.NewReleaseModel;
import com.talbezo.sexyjokes.model.NotificationModel;
import com.talbezo.sexyjokes.model.WallpaperModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface
{


    /**
     * For example, getWallpaper("5", "2") requests get_wallpapers?app_id=5&current_page=2.
     */
    @GET("get_wallpapers")
    Call<WallpaperModel> getWallpaper(@Query("app_id") String app_id,@Query("current_page") String current_page);

    @GET("get_bhajan_aarti")
    Call<BhajanModel> getBhajan(@Query("app_id") String app_id,@Query("current_page") String current_page);

    @GET("get_dharam_gyan")
    Call<NotificationModel> getDharmGyaan(@Query("app_id") String app_id, @Query("current_page") String current_page);

    /**
     * Sends no query parameters, so it is not paged or filtered by app.
     */
    @GET("get_new_release")
    Call<NewReleaseModel> getNewRelease();

    @GET("get_seasons_episodes")
    Call<EpisodeModel> getEpisodes(@Query("app_id") String app_id,@Query("current_page") String current_page);

    @GET("get_epis_chapters")
    Call<EpicsModel> getEpicsData(@Query("app_id") String app_id,@Query("current_page") String current_page);


}
