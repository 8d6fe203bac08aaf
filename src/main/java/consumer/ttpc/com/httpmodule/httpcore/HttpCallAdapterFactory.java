/*
 * Retrofit asks each factory once per interface method. This one answers only for the two task
 * types and wraps the method's Call, so the request is sent only when the task is launched.
 */
package consumer.ttpc.com.httpmodule.httpcore;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/** Lets API interfaces return HttpSuccessTask and HttpTask. */
public class HttpCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final Class<?> raw = getRawType(returnType);
        if (raw != HttpSuccessTask.class && raw != HttpTask.class) {
            // Null tells Retrofit to try its other adapters, such as the built-in one for Call.
            return null;
        }
        // The first type argument is the body type the converter must produce: HttpTask<User, Err>
        // gives User. The return type must carry its type arguments for this cast to work.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                return raw == HttpSuccessTask.class ? new HttpSuccessTask<>(call) : new HttpTask<Object, Object>(call);
            }
        };
    }
}
