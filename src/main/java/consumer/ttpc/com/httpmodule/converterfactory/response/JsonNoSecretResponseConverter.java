/*
 * Passes the response text through as is. It lets at most one registered factory inspect the
 * parsed result, picked by matching the service code.
 */
package consumer.ttpc.com.httpmodule.converterfactory.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import consumer.ttpc.com.httpmodule.bean.BaseResult;
import consumer.ttpc.com.httpmodule.gsonConverInfoFactory.HttpResponseGsonConverterFactory;

import java.util.ArrayList;

public class JsonNoSecretResponseConverter<T> extends BaseResponseConverter<T> {

    /**
     * Replaced by the constructor argument.
     */
    ArrayList<HttpResponseGsonConverterFactory> converters = new ArrayList<HttpResponseGsonConverterFactory>();

    public JsonNoSecretResponseConverter(ArrayList<HttpResponseGsonConverterFactory> converters, Gson gson,
                                         TypeAdapter<T> adapter, int code) {
        super(gson, adapter, code);
        this.converters = converters;
    }
    @Override
    protected void fromJsonBefore(BaseResult baseResultDes, int code) throws Exception {
        // Factories are tried in list order, and the break after a match means only the first
        // factory listing code is called. For example, with A listing [1,2] and B listing [2],
        // code 2 reaches only A. With no match, nothing is called.
        for (HttpResponseGsonConverterFactory converter : converters) {
            if (converter.getServiceCode() == null) {
                continue;
            }
            //判断接口是否匹配
            boolean flag = false;
            for (int serviceCode : converter.getServiceCode()) {
                if (code == serviceCode) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                //接口匹配直接调用接口回调
                converter.fromJsonBefore(baseResultDes);
                break;
            }
        }
    }
    @Override
    protected String disposeResponse(String str) {
        // The response is already plain JSON, so no decoding is done.
        return str;
    }

}
