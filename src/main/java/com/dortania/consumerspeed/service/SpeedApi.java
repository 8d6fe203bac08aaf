/*
 * Declares the app's Retrofit endpoints: each typed method POSTs its argument as the request body
 * to the servlet path, carries a numeric @CODE, and returns an HttpSuccessTask of the matching
 * result bean. request and upload have no @CODE and return a looser HttpTask; the first is for
 * generic calls whose service code sits inside the body, the second sends one multipart file part
 * to the upload path. A caller gets an implementation from a Retrofit instance and builds the
 * bodies itself.
 */
package com.dortania.consumerspeed.service;

import com.dortania.consumerspeed.bean.request.CheckVersion;
import com.dortania.consumerspeed.bean.request.ValuationRequest;
import com.dortania.consumerspeed.bean.result.AllBrandsResult;
import com.dortania.consumerspeed.bean.result.AllFamilyResult;
import com.dortania.consumerspeed.bean.result.BuyCarUrlResult;
import com.dortania.consumerspeed.bean.result.CityListResult;
import com.dortania.consumerspeed.bean.result.GrowthListResult;
import com.dortania.consumerspeed.bean.result.HistoryCarResult;
import com.dortania.consumerspeed.bean.result.NumberResult;
import com.dortania.consumerspeed.bean.result.StoreListResult;
import com.dortania.consumerspeed.bean.result.VersionJson;
import com.dortania.widget.carBrandFamilyVehicle.VehicleResult;

import consumer.ttpc.com.httpmodule.Annotaion.CODE;
import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest;
import consumer.ttpc.com.httpmodule.httpcore.HttpSuccessTask;
import consumer.ttpc.com.httpmodule.httpcore.HttpTask;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SpeedApi {
    @CODE(100001)
    @POST("servlet/")
    HttpSuccessTask<VersionJson> checkVersion(@Body CheckVersion checkVersion);

    @CODE(100002)
    @POST("servlet/")
    HttpSuccessTask<Object> applyBuycar(@Body ValuationRequest valuationRequest);

    /**
     * The Map bodies are raw, so the keys and value types each service expects are left to the
     * caller and nothing checks them at compile time.
     */
    @CODE(100003)
    @POST("servlet/")
    HttpSuccessTask<NumberResult> getNumber(@Body Map map);

    @CODE(100004)
    @POST("servlet/")
    HttpSuccessTask<GrowthListResult> getGrowth(@Body Map map);

    @CODE(100005)
    @POST("servlet/")
    HttpSuccessTask<HistoryCarResult> getDealHistory(@Body Map map);

    @CODE(100006)
    @POST("servlet/")
    HttpSuccessTask<CityListResult> getCityList(@Body Map map);

    /**
     * 新品牌
     **/
    @CODE(100007)
    @POST("servlet")
    HttpSuccessTask<AllBrandsResult> getNewBrand(@Body Map map);

    /**
     * 新车系
     **/
    @CODE(100008)
    @POST("servlet")
    HttpSuccessTask<AllFamilyResult> getNewFamily(@Body Map map);

    /**
     * 新车型
     **/
    @CODE(100009)
    @POST("servlet")
    HttpSuccessTask<ArrayList<VehicleResult>> getNewVehicle(@Body Map map);

    /**
     * 买车地址
     **/
    @CODE(100010)
    @POST("servlet/")
    HttpSuccessTask<BuyCarUrlResult> getBuyCarUrl(@Body Map map);


    @CODE(100011)
    @POST("servlet/")
    HttpSuccessTask<StoreListResult> getStoreList(@Body Map map);

    /** A Flutter page's request (HttpManager): its service code travels in the request. */
    @POST("servlet/")
    HttpTask<Object, Object> request(@Body HttpCoreBaseRequest<Map<String, Object>> request);

    /** A Flutter page's file upload (HttpManager). */
    @Multipart
    @POST("upload/")
    HttpTask<Object, Object> upload(@Part MultipartBody.Part file);
}
