/*
 * Decodes a Base64 response string back to text and adds no processing of the parsed result.
 */
package consumer.ttpc.com.httpmodule.converterfactory.response;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import consumer.ttpc.com.httpmodule.bean.BaseResult;

/**
 * 对返回数据做base64解码
 *
 * @param <T>
 */
public class JsonBase64ResponseConverter<T> extends BaseResponseConverter<T> {
    public JsonBase64ResponseConverter(Gson gson, TypeAdapter<T> adapter, int code) {
        super(gson, adapter, code);
    }

    @Override
    protected String disposeResponse(String str) {
        // Uses the platform default charset. Malformed Base64 makes android.util.Base64.decode
        // throw IllegalArgumentException.
        return new String(Base64.decode(str, Base64.NO_WRAP));
    }
    /**
     * Intentionally empty, so the parsed result is left untouched.
     */
    @Override
    protected void fromJsonBefore(BaseResult baseResultDes, int code) throws Exception {
    }
}
