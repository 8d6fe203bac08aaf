/*
 * Sends the body and header as plain JSON, marked with an extra plaintext flag. Values can first
 * be reshaped by the first registered factory that lists the request's service code.
 */
package consumer.ttpc.com.httpmodule.converterfactory.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import consumer.ttpc.com.httpmodule.config.HttpConfig;
import consumer.ttpc.com.httpmodule.gsonConverInfoFactory.HttpRequestGsonConverterFactory;

import java.util.ArrayList;

import okhttp3.FormBody;

public class JsonNoSecretRequestConverter<T> extends BaseRequestConverter<T> {

    /**
     * Replaced wholesale by the constructor argument, so this initial empty list is only used if
     * nothing is passed in.
     */
    ArrayList<HttpRequestGsonConverterFactory> converters = new ArrayList<HttpRequestGsonConverterFactory>();

    public JsonNoSecretRequestConverter(ArrayList<HttpRequestGsonConverterFactory> converters, Gson gson, TypeAdapter adapter, int code) {
        super(gson, adapter, code);
        this.converters = converters;
    }

    @Override
    protected FormBody.Builder createRequestBodyBuilder(String[] values) {
        // Adds the flag as an already-encoded field, after the base fields info, Ttp, HTTP_UUID
        // and optional HTTP_CODE.
        return super.createRequestBodyBuilder(values).addEncoded(HttpConfig.IS_PLAINTEXT, "1");
    }
    @Override
    protected Object toJsonBefore(Object o, int code) throws Exception {
        // Factories with a null code list are skipped, and the first factory whose list contains
        // code decides the result. With no match, the object passes through unchanged.
        for (HttpRequestGsonConverterFactory converter : converters) {
            if (converter.getServiceCode() != null) {
                for (int i = 0; i < converter.getServiceCode().size(); i++) {
                    if (code == converter.getServiceCode().get(i)) {
                        return converter.toJsonBefore(o);
                    }
                }
            }
        }
        return o;
    }

    /**
     * Left empty so both JSON strings reach the form unchanged.
     */
    @Override
    protected void disposeJson(String[] json) {

    }
}
