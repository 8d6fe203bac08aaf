/*
 * Fetches a public key and its id from a server over OkHttp, and loads the key into
 * HttpCoreDESUtils. It then encrypts string fields with HttpCoreDESUtils.rsaEncrypt, returning
 * them with the key id. The process-wide singleton keeps url, pubId, pubKey and hasInitPubKey, and
 * these are written from OkHttp's callback thread. initPubKey must run first so that url is set.
 * After that, encryptFields fetches the key again whenever pubId or pubKey is empty.
 */
package consumer.ttpc.com.httpmodule.rsa;

import consumer.ttpc.com.httpmodule.config.HttpConfig;

import android.text.TextUtils;

import com.dortania.desmodule.HttpCoreDESUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RsaPubHelper {
    /**
     * Becomes true only when HttpCoreDESUtils.initPublicKey returns 1; nothing here resets it.
     */
    private boolean hasInitPubKey;
    private String pubId;//公钥固定id
    private String pubKey;//公钥
    private String url;
    private static RsaPubHelper instance;
    private RsaPubHelper(){

    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static RsaPubHelper getInstance(){
        if (instance == null){
            synchronized (RsaPubHelper.class){
                if (instance == null)
                    instance = new RsaPubHelper();
            }
        }
        return instance;
    }

    /**
     * A null listener makes this a no-op. Without a url the listener fails at once. When the key
     * is already held, onEncrypted runs on the caller's thread; when the key must be fetched, it
     * runs on OkHttp's callback thread.
     */
    public void encryptFields(final OnEncryptListener onEncryptListener, final List<String> fields){
        if (onEncryptListener == null)
            return;
        if (TextUtils.isEmpty(url)) {
            onEncryptListener.onFailed("请先调用RsaPubHelper.initPubKey方法进行初始化");
            return;
        }
        if (TextUtils.isEmpty(pubId) || TextUtils.isEmpty(pubKey)){
            initPubKey(url, new OnRasListener() {
                @Override
                public void onSuccess() {
                    String pubId = RsaPubHelper.this.pubId;
                    List<String> data = encryptFields(fields);
                    onEncryptListener.onEncrypted(pubId, data);
                }

                @Override
                public void onFailed() {
                    onEncryptListener.onFailed("未获得pubId或者pubKey");
                }
            });
        }else {
            String pubId = this.pubId;
            List<String> data = encryptFields(fields);
            onEncryptListener.onEncrypted(pubId, data);
        }
    }


    public String getPubId() {
        return pubId;
    }

    public String getPubKey() {
        return pubKey;
    }

    public boolean isInitPubKey(){
        return hasInitPubKey;
    }

    public void initPubKey(final String url){
        initPubKey(url,null);
    }
    /**
     * 获取公钥网络请求
     */
    public void initPubKey(final String url, final OnRasListener onRasListener){
        // The url is stored before the request so that encryptFields can fetch the key again
        // later. Each call builds a new OkHttpClient.
        this.url = url;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(HttpConfig.resolve(url)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onRasListener != null)
                    onRasListener.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();

                    if (data != null) {
                        Gson jsonConverter = new Gson();
                        // Expects a JSON object whose "result" object holds string "id" and "data"
                        // values. A shape that fails the casts throws, which the catch below turns
                        // into onFailed.
                        Map pubMap = jsonConverter.fromJson(data, HashMap.class);
                        if (pubMap != null) {
                            Map result = (Map) pubMap.get("result");
                            if (result != null) {
                                // pubId and pubKey are stored even when initPublicKey does not
                                // return 1. Once both are non-empty, encryptFields stops fetching
                                // them again.
                                pubId = (String) result.get("id");
                                pubKey = (String) result.get("data");
                                //公钥初始化
                                if (HttpCoreDESUtils.initPublicKey(pubKey) == 1) {
                                    hasInitPubKey = true;
                                    if (onRasListener!= null){
                                        onRasListener.onSuccess();
                                    }
                                } else {
                                    onRasListener.onFailed();
                                }
                                // Returning here skips the fallback onFailed at the end of the
                                // method.
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the body is null, the JSON lacks "result", or parsing throws.
                if (onRasListener != null)
                    onRasListener.onFailed();
            }
        });
    }

    /**
     * Encrypts each field in list order, one rsaEncrypt call per field; fields must be non-null.
     */
    private List<String> encryptFields(List<String> fields){
        List<String> encryptedFields = new ArrayList<>();
        for (String field : fields){
            encryptedFields.add(HttpCoreDESUtils.rsaEncrypt(field));
        }
        return encryptedFields;
    }

    public interface OnRasListener{
        void onSuccess();
        void onFailed();
    }

    public interface OnEncryptListener{
        void onEncrypted(String pubId, List<String> encryptedFields);
        void onFailed(String errorMsg);
    }


}
