/*
 * Retrofit interface whose two methods POST a request body to the same relative path
 * logappapi/add, each returning an rx Observable of BaseResult.
 */
package com.dortania.core.cores.services;

import consumer.ttpc.com.httpmodule.Annotaion.NOSECRET;
import consumer.ttpc.com.httpmodule.Annotaion.NOVIEWMODEL;
import consumer.ttpc.com.httpmodule.bean.BaseResult;
import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoreLogApi {

    @POST("logappapi/add")
    @NOVIEWMODEL
    @NOSECRET
    Observable<BaseResult<Object,Object>> reportCrashInfo(@Body HttpCoreBaseRequest params);

    /**
     * Same path and annotations as reportCrashInfo; only the method name differs.
     */
    @POST("logappapi/add")
    @NOVIEWMODEL
    @NOSECRET
    Observable<BaseResult<Object, Object>> reportServerInfo(@Body HttpCoreBaseRequest params);

}
