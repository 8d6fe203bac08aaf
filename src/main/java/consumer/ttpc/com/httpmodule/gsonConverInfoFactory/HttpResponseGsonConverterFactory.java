/*
 * Declares a per-call envelope hook: getServiceCode picks the calls, and fromJsonBefore gets the
 * BaseResult, returns nothing and may throw.
 */
package consumer.ttpc.com.httpmodule.gsonConverInfoFactory;

import consumer.ttpc.com.httpmodule.bean.BaseResult;

import java.util.List;

/** Sees the answer envelope of the calls whose service codes it names before it is read. */
public interface HttpResponseGsonConverterFactory {
    List<Integer> getServiceCode();

    void fromJsonBefore(BaseResult result) throws Exception;
}
