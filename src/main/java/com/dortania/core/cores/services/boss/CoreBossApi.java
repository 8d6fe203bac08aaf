/*
 * Retrofit interface with one POST that sends a version request and returns the version info
 * wrapped in BaseResult. The leading slash resolves the path against the host root rather than the
 * base URL's path.
 */
package com.dortania.core.cores.services.boss;

import com.dortania.core.cores.bean.request.CoreVersionRequest;
import com.dortania.core.cores.bean.response.CoreVersionInfoResponse;

import consumer.ttpc.com.httpmodule.Annotaion.NOVIEWMODEL;
import consumer.ttpc.com.httpmodule.bean.BaseResult;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoreBossApi {

    @POST("/bossapp/")
    @NOVIEWMODEL
    Observable<BaseResult<CoreVersionInfoResponse, Object>> getVersion(@Body CoreVersionRequest params);
}
