/*
 * Retrofit interface with one suspend-style GET to the base URL itself, returning the raw
 * response.
 */
package all.universal.tv.remote.control.cast.tcl;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface TCLService {
    @GET(".")
    Object getConnectTCL(Continuation<? super Response<Object>> continuation);
}
