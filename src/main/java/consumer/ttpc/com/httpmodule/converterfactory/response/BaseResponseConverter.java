/*
 * Retrofit response converter that subclasses specialise by decoding the raw body and by
 * inspecting the envelope before its code is checked. convert reads the body text, decodes it, and
 * parses the envelope into a BaseResult of JSON elements. It then lets fromJsonBefore act on that
 * result, and finally either throws BaseHttpException or maps the result element to T with the
 * adapter.
 */
package consumer.ttpc.com.httpmodule.converterfactory.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import consumer.ttpc.com.httpmodule.bean.BaseResult;
import consumer.ttpc.com.httpmodule.config.BlueLog;
import consumer.ttpc.com.httpmodule.exception.BaseHttpException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Decodes an answer (disposeResponse), reads its envelope and returns the result; a code other
 * than 200 becomes a BaseHttpException.
 */
public abstract class BaseResponseConverter<T> implements Converter<ResponseBody, T> {
    protected final Gson gson;
    protected final TypeAdapter<T> adapter;
    protected final int code;

    public BaseResponseConverter(Gson gson, TypeAdapter<T> adapter, int code) {
        this.gson = gson;
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String json = disposeResponse(value.string());
            BlueLog.e("response", "response## : " + json);
            // A decoder may return null to make the call yield null without any parsing.
            if (json == null) {
                return null;
            }
            JsonObject envelope = gson.fromJson(json, JsonObject.class);
            BaseResult<JsonElement, JsonElement> result = new BaseResult<>();
            // A missing code counts as 200, so an envelope without one is treated as a success.
            result.setCode(envelope.has("code") ? envelope.get("code").getAsInt() : 200);
            result.setMessage(envelope.has("message") && !envelope.get("message").isJsonNull()
                    ? envelope.get("message").getAsString() : null);
            result.setResult(envelope.get("result"));
            result.setError(envelope.get("error"));
            fromJsonBefore(result, code);
            if (result.getCode() != 200) {
                throw new BaseHttpException(String.valueOf(result.getCode()), result.getMessage());
            }
            JsonElement body = result.getResult();
            // A missing or JSON null result gives null without calling the adapter.
            return body == null || body.isJsonNull() ? null : adapter.fromJsonTree(body);
        } catch (BaseHttpException | IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            // The body is closed on every path, including the early null return.
            value.close();
        }
    }

    protected abstract String disposeResponse(String str) throws Exception;

    protected abstract void fromJsonBefore(BaseResult baseResultDes, int code) throws Exception;
}
