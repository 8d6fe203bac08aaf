package consumer.ttpc.com.httpmodule.converterfactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import consumer.ttpc.com.httpmodule.Annotaion;
import consumer.ttpc.com.httpmodule.converterfactory.request.JsonNoSecretRequestConverter;
import consumer.ttpc.com.httpmodule.converterfactory.request.JsonRequestBodyConverter;
import consumer.ttpc.com.httpmodule.converterfactory.response.JsonNoSecretResponseConverter;
import consumer.ttpc.com.httpmodule.converterfactory.response.JsonResponseBodyConverter;
import consumer.ttpc.com.httpmodule.gsonConverInfoFactory.HttpRequestGsonConverterFactory;
import consumer.ttpc.com.httpmodule.gsonConverInfoFactory.HttpResponseGsonConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Picks each call's converters from its annotations: the service code from CODE, the plain-text
 * pair for NOSECRET, else the DES-encoded pair.
 */
public class HttpConverterFactory extends Converter.Factory {
    /**
     * One Gson shared by every converter this factory makes.
     */
    private final Gson gson = new Gson();
    private final ArrayList<HttpRequestGsonConverterFactory> requestConverters = new ArrayList<>();
    private final ArrayList<HttpResponseGsonConverterFactory> responseConverters = new ArrayList<>();

    private static int code(Annotation[] annotations) {
        for (Annotation a : annotations) {
            // Returns the first CODE found, in the order of the array Retrofit passes.
            if (a instanceof Annotaion.CODE) return ((Annotaion.CODE) a).value();
        }
        return -1;
    }

    private static boolean noSecret(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof Annotaion.NOSECRET) return true;
        }
        return false;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        if (noSecret(annotations)) {
            return new JsonNoSecretResponseConverter<>(responseConverters, gson, adapter, code(annotations));
        }
        return new JsonResponseBodyConverter<>(gson, adapter, code(annotations));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Only method annotations are checked; parameter annotations never choose the converter.
        if (noSecret(methodAnnotations)) {
            return new JsonNoSecretRequestConverter<>(requestConverters, gson, adapter, code(methodAnnotations));
        }
        return new JsonRequestBodyConverter<>(gson, adapter, code(methodAnnotations));
    }
}
