/*
 * Returns the token stored under "USER_TOKEN_KEY" through CorePersistenceUtil, or "" when nothing
 * is stored.
 */
package com.dortania.consumerspeed.device;

import android.content.Context;

import com.dortania.core.cores.utils.CorePersistenceUtil;

public class UserTokenHelper {

    public static String getUserToken (Context context) {
        String token = (String) CorePersistenceUtil.getParam("USER_TOKEN_KEY", "");
        return token;

    }

}
