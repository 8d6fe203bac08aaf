/*
 * Declares a per-call body hook: getServiceCode picks the calls, and toJsonBefore returns what is
 * sent in place of the given object, and may throw.
 */
package consumer.ttpc.com.httpmodule.gsonConverInfoFactory;

import java.util.List;

/** Rewrites the body of the calls whose service codes it names before it is sent in plain text. */
public interface HttpRequestGsonConverterFactory {
    List<Integer> getServiceCode();

    Object toJsonBefore(Object o) throws Exception;
}
