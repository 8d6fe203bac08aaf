/*
 * Static helpers for phone-number checks, dp and percent to pixel conversion, app and screen
 * information, pinyin conversion and a persistent user id. getUserId links several of them: it
 * tries the telephony device id first, then a value stored under "uu_user_id" through
 * CorePersistenceUtil, and finally a new random UUID that it stores under that key. Because of
 * that final step, later calls return the same id even when the device id stays unavailable.
 */
package com.dortania.consumerspeed.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.core.cores.utils.CorePersistenceUtil;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 类描述：工具类
 */
public class CommonUtils {

    private static final Pattern PATTERN_MOBILE = Pattern.compile("^1(0|1|2|3|4|5|6|7|8|9)\\d{9}$");

    /**
     * 检查手机号
     */
    public static boolean isValidPhone(String strPhone) {
        // Only emptiness, length and prefix are checked. For example "13800000000" passes, and
        // "12345" fails on length before the prefix is looked at.
        if (TextUtils.isEmpty(strPhone)) {
            return false;
        } else {
            if (strPhone.length() != 11) {
                return false;
            }
        }
        return strPhone.startsWith("666") || strPhone.startsWith("1");
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Converts a percentage of R.dimen.app_width into pixels. For example, with app_width 1080 px
     * a percent of 50 gives 540. With a null context, the percent value itself is returned,
     * truncated to an int.
     */
    public static int percentToPx(Context context, float percent) {
        if (context == null) {
            return (int) percent;
        } else {
            float appWidth = context.getResources().getDimensionPixelSize(R.dimen.app_width);
            return (int) (percent / 100 * appWidth);
        }
    }

    public static String getAppVersionName(Context context) {
        // Stays "" when the package lookup throws or the info is null. If versionName itself is
        // null, null is returned.
        String appVersionName = "";
        PackageInfo pi;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                appVersionName = pi.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }


    public static int getScreenHeight(Context context) {
        // A null context falls back to the application context, so callers without an Activity can
        // still get the default display height.
        if (context == null) {
            context = BaseSpeedApplicationLike.getAppContext();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    private static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String didString = null;
        // Without the READ_PHONE_STATE grant, or when getDeviceId throws, the method returns null,
        // and getUserId then moves on to the stored id.
        int readPhoneStatePermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (readPhoneStatePermissionCheck == PackageManager.PERMISSION_GRANTED) {
            try {
                didString = telephonyManager.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return didString;
    }

    /**
     * 汉字转换为汉语拼音，英文字符不变
     */
    public static String toPinyin(String chines) {
        StringBuffer pinyinName = new StringBuffer();
        pinyinName.setLength(0);
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            // Characters above code 128 are looked up through pinyin4j, and the first reading is
            // appended in lowercase without tone, so "中a" becomes "zhonga". If a lookup throws,
            // the stack trace is printed and that character is left out of the result. Other
            // characters are copied unchanged.
            if (nameChar[i] > 128) {
                try {
                    pinyinName.append(PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName.append(nameChar[i]);
            }
        }
        return pinyinName.toString();
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the platform dimen "status_bar_height". The result is 0 when the resource id is
        // not found, 20dp converted to pixels when reading throws an Exception, and 0 on any other
        // Throwable.
        try {
            int result = 0;
            try {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    result = context.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                result = (int) dpToPx(context, 20);
            }
            return result;
        } catch (Throwable throwable) {
            return 0;
        }
    }

    public static String getUserId(Context context) {
        // The order matters: device id, then stored id, then a new id. Only the newly generated id
        // is written back, so a device id never replaces a value already stored.
        String did = getDeviceId(context);
        if (TextUtils.isEmpty(did)) {
            did = (String) CorePersistenceUtil.getParam("uu_user_id", "");
        }
        if (TextUtils.isEmpty(did)) {
            did = generateUuid();
            CorePersistenceUtil.setParam("uu_user_id", did);
        }
        return did;
    }

    private static String generateUuid() {
        // Removing the hyphens leaves a 32-character lowercase hex string.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static int parseIntSafe(String str) {
        try {
            // Null, empty, non-numeric and out-of-range input all give 0, so a real "0" cannot be
            // told apart from a parse failure.
            return Integer.parseInt(str);
        } catch (Exception ex) {
            return 0;
        }
    }

}
