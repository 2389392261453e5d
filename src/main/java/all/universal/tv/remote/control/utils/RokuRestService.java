/*
 * Retrofit endpoints for the Roku control API. Each method is a bodiless POST with the key name or
 * app id substituted into the path and returns the raw body. The leading slash resolves paths
 * against the host root of the base URL.
 */
package all.universal.tv.remote.control.utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RokuRestService {

    @POST("/keypress/{key}")
    Call<ResponseBody> keyPress(@Path("key") String key);

    @POST("/keydown/{key}")
    Call<ResponseBody> keyDown(@Path("key") String key);

    @POST("/keyup/{key}")
    Call<ResponseBody> keyUp(@Path("key") String key);

    @POST("/launch/{id}")
    Call<ResponseBody> launchChannel(@Path("id") String id);


}
