/*
 * Turns a request object into a form-encoded Retrofit request body made of a JSON body and a JSON
 * header. convert runs three steps in a fixed order. First getRequestJson picks the service code,
 * serializes the value and builds a signed header. Then the subclass's disposeJson rewrites both
 * strings in place. Last, createRequestBodyBuilder puts them into the form fields. Subclasses
 * decide the transport encoding through disposeJson and toJsonBefore, and may override createSign
 * or createRequestBodyBuilder; the static helpers catString and getHttpHeader work on their own.
 */
package consumer.ttpc.com.httpmodule.converterfactory.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dortania.desmodule.HttpCoreDESUtils;

import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest;
import consumer.ttpc.com.httpmodule.bean.HttpCoreRequestHeader;
import consumer.ttpc.com.httpmodule.bean.HttpCoreRequestKVBean;
import consumer.ttpc.com.httpmodule.config.BlueLog;
import consumer.ttpc.com.httpmodule.config.HttpConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public abstract class BaseRequestConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    protected final Gson gson;
    protected final TypeAdapter<T> adapter;
    /**
     * Default service code, used unless the value is an HttpCoreBaseRequest carrying its own. A
     * value of -1 is rejected in getRequestJson, and 0 suppresses the HTTP_CODE form field.
     */
    protected int code;

    public BaseRequestConverter(Gson gson,
                                TypeAdapter<T> adapter, int code) {
        this.gson = gson;
        this.adapter = adapter;
        this.code = code;
    }

    /**
     * Keeps only the top-level scalar fields of the JSON, sorts them by key and returns each as
     * key plus value with no separator. For example {"b":2,"a":"x","c":{}} gives ["ax","b2"].
     * Malformed JSON throws from the JSONObject constructor.
     */
    public static String[] catString(String strs) throws Exception {

        final TreeMap<String, String> treeMap = new TreeMap<>();

        // Observable.create with no scheduler emits on the subscribing thread, so treeMap is fully
        // filled before the loop below reads it.
        flatmap(new JSONObject(strs)).subscribe(new Action1<HttpCoreRequestKVBean>() {
            @Override
            public void call(HttpCoreRequestKVBean httpCoreRequestKVBean) {
                treeMap.put(httpCoreRequestKVBean.getName(), httpCoreRequestKVBean.getValue());
            }
        });
        List<String> keyvalues = new ArrayList<>();
        Iterator it = treeMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            keyvalues.add(key + treeMap.get(key));
        }
        return keyvalues.toArray(new String[keyvalues.size()]);
    }


    /**
     * The key iterator is taken once, outside OnSubscribe, so only the first subscription sees any
     * keys.
     */
    private static Observable<HttpCoreRequestKVBean> flatmap(final JSONObject o) {
        final Iterator iterator = o.keys();
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                while (iterator.hasNext()) {
                    subscriber.onNext((String) iterator.next());
                }
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String key) {
                try {
                    // Strings, numbers, booleans and JSONObject.NULL pass this check; nested
                    // objects and arrays are dropped entirely.
                    return (!(o.get(key) instanceof JSONObject)) && !(o.get(key) instanceof
                            JSONArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).flatMap(new Func1<String, Observable<HttpCoreRequestKVBean>>() {
            @Override
            public Observable<HttpCoreRequestKVBean> call(String key) {
                try {
                    HttpCoreRequestKVBean httpCoreRequestKVBean = new HttpCoreRequestKVBean();
                    httpCoreRequestKVBean.setName(key);

                    // Non-string values are stored by their toString form, so the number 2 becomes
                    // "2" and JSONObject.NULL becomes "null".
                    httpCoreRequestKVBean.setValue(o.get(key).
                            toString());
                    return Observable.just(httpCoreRequestKVBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;

            }
        });
    }

    /**
     * Builds a header for code, signs the default-Gson JSON of o with the header's timestamp and
     * user id, and returns the header as JSON. Signing exceptions propagate here, unlike in
     * createSign.
     */
    public static <T> String getHttpHeader(T o, int code) throws Exception {
        Gson gson = new Gson();
        HttpCoreRequestHeader header = new HttpCoreRequestHeader(code);
        //获取签名
        String sign = HttpCoreDESUtils.sign(gson.toJson(o), header.getTimestamp() + "", HttpConfig.getUuUserId());
        BlueLog.e("md5", sign);
        header.setSign(sign);
        return gson.toJson(header);
    }

    /**
     * values[0] must hold the body and values[1] the header, both already processed by
     * disposeJson.
     */
    protected FormBody.Builder createRequestBodyBuilder(String[] values) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("info", values[0])
                .add("Ttp", values[1])
                .add("HTTP_UUID", System.nanoTime() + "");
        // Uses the converter's own code, not the code taken from an HttpCoreBaseRequest in
        // getRequestJson.
        if (code != 0) {
            builder.add("HTTP_CODE", code + "");
        }
        return builder;
    }

    /**
     * A signing failure yields an empty sign instead of failing the request.
     */
    protected String createSign(String requestJson, HttpCoreRequestHeader header) {
        try {
            //获取签名
            return HttpCoreDESUtils.sign(requestJson, header.getTimestamp() + "", HttpConfig.getUuUserId());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * If the value is an HttpCoreBaseRequest, its code wins, and its inner body is serialized when
     * non-null; otherwise the wrapper itself is serialized. For example, converter code 5 with a
     * wrapper of code 12 and body B gives a header with 12 and the JSON of B. Any other value goes
     * through toJsonBefore with the converter's code, and the original is kept if the hook throws.
     */
    protected String[] getRequestJson(T value) {
        int newCode = code;
        if (value instanceof HttpCoreBaseRequest) {
            HttpCoreBaseRequest request = (HttpCoreBaseRequest) value;
            newCode = request.getCode();
            if (request.getRequestBody() != null) {
                value = (T) request.getRequestBody();
            }
        } else {
            try {
                value = (T) toJsonBefore(value, newCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after both branches, so a wrapper whose code is -1 is rejected too.
        if (newCode == -1) {
            throw new RuntimeException("code is default code:-1 please add CODE() annotation");
        }
        HttpCoreRequestHeader header = new HttpCoreRequestHeader(newCode);
        // A null value is sent as an empty body string, which is still signed.
        String requestJson = "";
        if (value != null) {
            requestJson = gson.toJson(value);
        }
        // The sign covers the plain JSON, before disposeJson encodes or encrypts it.
        String sign = createSign(requestJson, header);
        header.setSign(sign);
        String requestHeaderJson = gson.toJson(header, new TypeToken<HttpCoreRequestHeader>() {
        }.getType());
        BlueLog.e("request", "request body## ： " + requestJson);
        BlueLog.e("request", "request header## ：" + requestHeaderJson);
        return new String[]{requestJson, requestHeaderJson};
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        String[] json = getRequestJson(value);

        // disposeJson replaces the array elements in place and must run before the builder reads
        // them.
        disposeJson(json);

        FormBody.Builder builder = createRequestBodyBuilder(json);

        return builder.build();
    }

    //针对不同的实现处理给定的json
    protected abstract void disposeJson(String[] json);

    /**
     * Called only for values that are not HttpCoreBaseRequest; whatever it returns is what gets
     * serialized.
     */
    protected abstract Object toJsonBefore(Object o, int code) throws Exception;
}
