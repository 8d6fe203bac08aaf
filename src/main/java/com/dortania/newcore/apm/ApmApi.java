/*
 * Retrofit interface that posts the given fields form-encoded to apm/addExceptionEx, relative to
 * the client's base URL, once per call.
 */
package com.dortania.newcore.apm;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The APM service: one exception report (content and app id) per call. */
public interface ApmApi {
    @FormUrlEncoded
    @POST("apm/addExceptionEx")
    Call<Object> addExceptionEx(@FieldMap Map<String, String> fields);
}
