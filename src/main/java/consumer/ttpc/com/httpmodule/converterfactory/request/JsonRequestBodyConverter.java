/*
 * Runs the body and header JSON through HttpCoreDESUtils.encryptAuto before they are placed in the
 * form, with no value preprocessing.
 */
package consumer.ttpc.com.httpmodule.converterfactory.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dortania.desmodule.HttpCoreDESUtils;

public class JsonRequestBodyConverter<T> extends BaseRequestConverter<T> {

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, int code) {
        super(gson, adapter, code);
    }

    @Override
    protected void disposeJson(String[] json) {
        //对于json字段通过常用的des加密
        try {
            // The header is encrypted after being signed, so the sign inside it covers the
            // unencrypted body.
            json[0] = HttpCoreDESUtils.encryptAuto(json[0]);
            json[1] = HttpCoreDESUtils.encryptAuto(json[1]);
        } catch (Exception e) {
            // Wrapped as an unchecked exception so it can leave convert, which only declares
            // IOException.
            throw new IllegalStateException(e);
        }

    }
    /**
     * No preprocessing, so the value is serialized as given.
     */
    @Override
    protected Object toJsonBefore(Object o, int code) throws Exception {
        return o;
    }
}
