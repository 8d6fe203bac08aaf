/*
 * One method, so a lambda can supply the parsing of stored text.
 */
package consumer.ttpc.com.httpmodule.httpcore.cache;

/** Turns a cached answer's text back into its object. */
public interface ObjectConverter<T> {
    T stringToObj(String text);
}
