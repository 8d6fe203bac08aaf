/*
 * Decrypts the response text with HttpCoreDESUtils.decryptAuto, treating an empty body or "{}" as
 * no content.
 */
package consumer.ttpc.com.httpmodule.converterfactory.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dortania.desmodule.HttpCoreDESUtils;

import consumer.ttpc.com.httpmodule.bean.BaseResult;

public class JsonResponseBodyConverter<T> extends BaseResponseConverter<T> {

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, int code) {
        super(gson, adapter, code);
    }

    @Override
    protected String disposeResponse(String str) throws Exception {
        // An empty string or the literal "{}" yields null without trying to decrypt. Any other
        // text, including whitespace variants of "{}", goes to decryption.
        if (TextUtils.isEmpty(str) || str.equals("{}")) {
            return null;
        }
        // Decryption exceptions propagate through the declared throws Exception.
        return HttpCoreDESUtils.decryptAuto(str);
    }

    /**
     * Intentionally empty, so the parsed result is not adjusted.
     */
    @Override
    protected void fromJsonBefore(BaseResult baseResultDes, int code) throws Exception {

    }
}
