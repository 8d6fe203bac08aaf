/*
 * Runs the HTTP module's calls under Robolectric against the server held by StubServerRule and
 * checks what reaches an HttpListener. Each network test launches its calls with an Answer as
 * listener, calls StubServerRule.settle(), and only then reads what the Answers recorded. The
 * cache and retry tests need no listener: the cache is written and read directly with a built
 * request, and the retry policy is driven by a blocking RxJava observable. The RSA test changes
 * the consumerspeed.host system property between its two rounds, so the order of its steps
 * matters.
 */
package consumer.ttpc.com.httpmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.bean.result.AllFamilyResult;
import com.dortania.consumerspeed.bean.result.BuyCarUrlResult;

import consumer.ttpc.com.httpmodule.converterfactory.HttpConverterFactory;
import consumer.ttpc.com.httpmodule.httpcore.HttpCallAdapterFactory;
import consumer.ttpc.com.httpmodule.httpcore.HttpListener;
import consumer.ttpc.com.httpmodule.httpcore.HttpSuccessTask;
import consumer.ttpc.com.httpmodule.httpcore.cache.Cache;
import consumer.ttpc.com.httpmodule.httpcore.exception.RetryWhenNetworkException;
import consumer.ttpc.com.httpmodule.rsa.RsaPubHelper;

import java.io.File;
import java.net.ConnectException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import speed.http.api.ApiClient;

/** The HTTP module against the stub backend: the API client, errors, RSA fields, cache, retry. */
@RunWith(RobolectricTestRunner.class)
public class HttpModuleTest {
    /**
     * The server URL of this rule is the base for the UnknownApi service, the cached request and
     * the second RSA round.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Collects what a listener is told. */
    static class Answer<T> implements HttpListener<T, Object> {
        /**
         * Stays null unless onSuccess ran.
         */
        T data;
        /**
         * An Integer rather than an int, so a listener that never got an error keeps null and can
         * be told apart from code 0; the tests compare it with Integer.valueOf.
         */
        Integer errorCode;
        String message;
        /**
         * Set by onFinal; the tests require it after success and after error alike.
         */
        boolean done;

        @Override public void onSuccess(T data) { this.data = data; }
        /**
         * The data argument of an error is dropped; only the code and the message are kept.
         */
        @Override public void onError(int code, Object data, String message) { errorCode = code; this.message = message; }
        @Override public void onFinal() { done = true; }
    }

    /**
     * Calls that the generated ApiClient does not offer, declared so that the error paths of the
     * module can be reached.
     */
    interface UnknownApi {
        /**
         * Annotaion.CODE gives the service code; the test expects code 199999 to come back through
         * onError as 404, with a message that contains the code.
         */
        @Annotaion.CODE(199999)
        @POST("servlet/")
        HttpSuccessTask<Object> unknown(@Body Map map);

        /**
         * A code that the cache test also posts as HTTP_CODE, sent to missing/ instead of
         * servlet/; the test expects this to fail with 404.
         */
        @Annotaion.CODE(100003)
        @POST("missing/")
        HttpSuccessTask<Object> wrongPath(@Body Map map);
    }

    /**
     * Launches both requests before settling, and checks results that vary with the request body:
     * brand 4 yields two families, and the city value appears in the returned URL.
     */
    @Test
    public void callsAnswerWhatTheServerComputesFromTheRequest() {
        Map<String, Object> brand = new HashMap<>();
        brand.put("brandId", 4);
        Answer<AllFamilyResult> families = new Answer<>();
        ApiClient.getService().getNewFamily(brand).launch(this, families);
        Map<String, Object> city = new HashMap<>();
        city.put("city", "shanghai");
        city.put("cityName", "上海");
        Answer<BuyCarUrlResult> buyCar = new Answer<>();
        ApiClient.getService().getBuyCarUrl(city).launch(this, buyCar);
        // Every assertion comes after settle, so both calls are launched before either result is
        // read.
        StubServerRule.settle();

        assertEquals("朗逸", families.data.getList().get(0).getName());
        assertEquals(2, families.data.getList().size());
        // The city value shanghai from the request shows up in the path of the returned URL.
        assertEquals("https://m.cars.example/shanghai/buy/", buyCar.data.getuRL());
        assertEquals(2, buyCar.data.getDataList().size());
        // done shows that onFinal ran after a success as well.
        assertTrue(families.done && buyCar.done);
    }

    @Test
    public void unknownCodeAndServerErrorReachOnError() {
        // Builds a Retrofit with the module's converter and call-adapter factories, so that
        // UnknownApi methods can return HttpSuccessTask and be launched like the calls of
        // ApiClient.
        UnknownApi api = new Retrofit.Builder().baseUrl(stub.server.url())
                .addConverterFactory(new HttpConverterFactory())
                .addCallAdapterFactory(new HttpCallAdapterFactory()).build().create(UnknownApi.class);
        Answer<Object> unknown = new Answer<>();
        api.unknown(new HashMap<>()).launch(this, unknown);
        Answer<Object> missing = new Answer<>();
        api.wrongPath(new HashMap<>()).launch(this, missing);
        StubServerRule.settle();

        // Both failures arrive as 404; only the unknown code's message is checked, and it must
        // include 199999.
        assertEquals(Integer.valueOf(404), unknown.errorCode);
        assertEquals("未知服务 199999", unknown.message);
        assertEquals(Integer.valueOf(404), missing.errorCode);
        assertTrue(unknown.done && missing.done);
    }

    /**
     * Runs encryptFields twice: first with the host set to an address the test expects to fail,
     * which must give onFailed, then with the host set to the stub server, which must give the key
     * id and an encrypted field.
     */
    @Test
    public void rsaFieldsFailCleanlyWithoutTheKeyAndEncryptWithIt() {
        final List<String> results = new ArrayList<>();
        RsaPubHelper.OnEncryptListener listener = new RsaPubHelper.OnEncryptListener() {
            @Override
            public void onEncrypted(String pubId, List<String> fields) {
                // Records the pubId and the first encrypted field as one string, so the second
                // round can check both.
                results.add(pubId + ":" + fields.get(0));
            }

            @Override
            public void onFailed(String message) {
                results.add("failed");
            }
        };
        // The test relies on the helper taking its host from this property; this first value must
        // make fetching the key fail.
        System.setProperty("consumerspeed.host", "http://127.0.0.1:9/");
        // initPubKey is called only here; the second round reuses the same singleton without
        // calling it again.
        RsaPubHelper.getInstance().initPubKey("https://security.example/asym/key");
        List<String> fields = new ArrayList<>();
        fields.add("13800000000");
        RsaPubHelper.getInstance().encryptFields(listener, fields);
        StubServerRule.settle();
        assertEquals("failed", results.get(0));

        // After the host points at the stub server, the same singleton can fetch its key; results
        // keeps the order of the calls, so index 1 is the second round.
        System.setProperty("consumerspeed.host", stub.server.url());
        RsaPubHelper.getInstance().encryptFields(listener, fields);
        StubServerRule.settle();
        // The first argument prints the actual string if the prefix check fails.
        assertTrue(results.get(1), results.get(1).startsWith("stub-key:"));
        // Only a lower bound is checked: more than 100 characters of ciphertext after the
        // stub-key: prefix, with no exact length.
        assertTrue(results.get(1).length() > "stub-key:".length() + 100);
    }

    /**
     * Stores a value for a POST request in a fresh cache directory and checks that it comes back
     * until its lifetime has passed.
     */
    @Test
    public void cacheAnswersUntilItExpires() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        // 1 << 20 is 1,048,576; the test treats TimeUnit.MILLISECONDS and 300 as a 300 ms
        // lifetime, which the 400 ms sleep below outlasts by 100 ms.
        Cache cache = Cache.initInternalCache(dir, 1 << 20, TimeUnit.MILLISECONDS, 300);
        // The same Request object is passed to put and to both gets.
        Request request = new Request.Builder().url(stub.server.url() + "servlet/")
                .post(new FormBody.Builder().add("info", "a").add("Ttp", "b").add("HTTP_UUID", "1")
                        .add("HTTP_CODE", "100003").build()).build();
        assertTrue(cache.put(request, "{\"signCount\":\"3\"}"));
        // The second argument turns the stored text into the result; the identity lambda returns
        // it unchanged.
        assertEquals("{\"signCount\":\"3\"}", cache.get(request, text -> text));
        // 400 ms is past the 300 ms lifetime, so the next get must find nothing and return null.
        Thread.sleep(400);
        assertNull(cache.get(request, text -> text));
    }

    /**
     * Feeds RetryWhenNetworkException observables that fail at once: a ConnectException must be
     * retried and then passed on, while an IllegalStateException must not be retried.
     */
    @Test
    public void retryRetriesRefusedConnectionsThenGivesUp() {
        AtomicInteger attempts = new AtomicInteger();
        // defer runs the lambda again on every subscription, so attempts counts the first try plus
        // each retry.
        Throwable error = Observable.defer(() -> {
            attempts.incrementAndGet();
            return Observable.error(new ConnectException("refused"));
        }).retryWhen(new RetryWhenNetworkException(2, 10)).materialize().toBlocking().last().getThrowable();
        assertNotNull(error);
        // The test expects the first try plus two retries, which matches the first constructor
        // argument, 2.
        assertEquals(3, attempts.get());

        AtomicInteger other = new AtomicInteger();
        Observable.defer(() -> {
            other.incrementAndGet();
            return Observable.error(new IllegalStateException("no"));
        }).retryWhen(new RetryWhenNetworkException(2, 10)).materialize().toBlocking().last();
        // One attempt only: this exception is not retried.
        assertEquals(1, other.get());
    }
}
