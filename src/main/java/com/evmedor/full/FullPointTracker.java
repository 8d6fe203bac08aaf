/*
 * Single shared instance that turns a tracking point into one Umeng analytics event, sent with the
 * context held by CommonApplicationLike.
 */
package com.evmedor.full;

import com.dortania.newcore.patchmanager.base.CommonApplicationLike;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/** Reports full tracking points (page and action events sent from Flutter pages). */
public class FullPointTracker {
    private static final FullPointTracker INSTANCE = new FullPointTracker();

    public static FullPointTracker getInstance() {
        return INSTANCE;
    }

    /** Sends the point as an analytics event named by its action id, its fields as parameters. */
    public void fullPoint(int eventType, String actionId, Integer actionType, String pageId, String parentPage,
                          String content, String parentEventId, Map<String, Object> params) {
        // Extra params go in first, so the fixed fields put after them win when a key clashes.
        // Values become text through String.valueOf, so a null value becomes "null".
        Map<String, String> fields = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                fields.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        fields.put("eventType", String.valueOf(eventType));
        // A null actionType is sent as the text "null", while a null pageId, parentPage, content
        // or parentEventId stays a null entry.
        fields.put("actionType", String.valueOf(actionType));
        fields.put("pageId", pageId);
        fields.put("parentPage", parentPage);
        fields.put("content", content);
        fields.put("parentEventId", parentEventId);
        MobclickAgent.onEvent(CommonApplicationLike.context, actionId, fields);
    }
}
