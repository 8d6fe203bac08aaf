/*
 * Persists the chosen city name: setCityName drops one trailing "市", and getCityName returns "请选择"
 * when nothing is stored, or an empty string for an empty or "null" value.
 */
package com.dortania.consumerspeed.manager;

import android.text.TextUtils;

import com.dortania.core.cores.utils.CorePersistenceUtil;

public class CityStore {
    public static String getCityName() {
        String name = (String) CorePersistenceUtil.getParam("cityname", "请选择");
        if (TextUtils.isEmpty(name) || "null".equals(name)) {
            name = "";
        }
        return name;
    }

    public static void setCityName(String name) {
        if (!TextUtils.isEmpty(name) && name.endsWith("市")) {
            name = name.substring(0, name.length() - 1);
        }
        CorePersistenceUtil.setParam("cityname", name);
    }
}
