/*
 * Three method annotations kept at runtime, so that HttpConverterFactory can read them through
 * reflection when it builds each call's converters.
 */
package consumer.ttpc.com.httpmodule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotations of the API interfaces: the service code of a call, a call sent without encryption,
 * and a call whose answer no view model waits for.
 */
public class Annotaion {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface CODE {
        /**
         * Read by HttpConverterFactory.code; a method without this annotation gets -1.
         */
        int value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface NOSECRET {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface NOVIEWMODEL {
    }
}
