/*
 * Declares the two Retrofit POST calls of the recommendation service. recommendItems sends a
 * request body, with date, scene and user group as query parameters. reportAction sends an action
 * report under an app key. Both return the raw response body for the caller to parse.
 */
package e.B.b.api;

import com.web.ibook.entity.XJEntity;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Personal recommendations (a JSON array of XJEntity.RecommendItem) and user action reports.
 */
public interface ReportApi {

    @POST("xj/recommend")
    Observable<ResponseBody> recommendItems(@Query("dt") String dt, @Query("scene_id") String sceneId,
                                            @Query("user_group") String userGroup, @Body XJEntity.RecommendItemReq req);

    @POST("xj/report")
    Observable<ResponseBody> reportAction(@Query("app_key") String appKey, @Body XJEntity.ReportActionReq req);
}
