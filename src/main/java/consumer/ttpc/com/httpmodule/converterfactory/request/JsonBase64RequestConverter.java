/*
 * Sends both body and header as Base64 text, keeps values unchanged before serialization, and
 * turns off signing.
 */
package consumer.ttpc.com.httpmodule.converterfactory.request;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import consumer.ttpc.com.httpmodule.bean.HttpCoreRequestHeader;

/**
 * 无签名的请求头和请求体,请求体base64
 *
 * @param <T>
 */
public class JsonBase64RequestConverter<T> extends BaseRequestConverter<T> {

    public JsonBase64RequestConverter(Gson gson, TypeAdapter adapter, int code) {
        super(gson, adapter, code);
    }

    @Override
    protected void disposeJson(String[] json) {
         // getBytes and new String use the platform default charset. NO_WRAP keeps each form field
         // on a single line.
         json[0] = new String(Base64.encode(json[0].getBytes(), Base64.NO_WRAP));
         json[1] = new String(Base64.encode(json[1].getBytes(), Base64.NO_WRAP));
    }

    /**
     * Overriding this leaves the header's sign empty for every request.
     */
    @Override
    protected String createSign(String requestJson, HttpCoreRequestHeader header) {
        return "";
    }
    @Override
    protected Object toJsonBefore(Object o, int code) throws Exception {
        return o;
    }
}
