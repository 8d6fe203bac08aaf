/*
 * Sets status-bar icons to dark or light per device. OSUtils ROM checks and the API level pick one
 * of four mode constants, and applyLightModeDefault or applyLightMode dispatches that constant to
 * a reflection path, a system-UI-visibility path or a flag path. setStatusBarLightMode makes the
 * bar transparent first and acts further only when dark is true. setFragmentStatusBarLightMode
 * handles both directions and checks the API level before any ROM. Several paths fall back to
 * painting the bar color_333333 through setStatusBarColor, which uses StatusBarTint below API 21.
 */
package com.dortania.consumerspeed.device.statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.dortania.consumerspeed.R;
import com.dortania.core.cores.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Switches the status bar between dark and light icons. It uses reflection on detected ROMs and
 * the API 23 flag otherwise, and failures fall back to setStatusBarColor with
 * R.color.color_333333.
 */
public class StatusBarLightMode {

    private static void setTransparentStatusBar(Activity activity) {
        // On API 21+ content is laid out under a transparent bar. On API 19–20 the translucent
        // flag is set instead. Below API 19 nothing changes. setSystemUiVisibility replaces the
        // whole flag set rather than adding to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0及以上API设置
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 打开透明状态栏的flag
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     *          M+原生模式
     */
    private static void setLightStatusBarFlag(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // This overwrites every system UI flag, so LAYOUT_STABLE set by
            // setTransparentStatusBar is dropped. Below API 23 nothing happens and there is no
            // fallback color.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            int uiVisibility;
            // Both branches overwrite every other visibility flag. The false branch clears light
            // icons simply by leaving out the light-status-bar flag.
            if (dark) {    //状态栏亮色且黑色字体
                uiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(uiVisibility);
            } else {  //状态栏暗色且白色字体
                uiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(uiVisibility);
            }
        }
    }

    /**
     * Flyme
     * <p>
     * <li> 修改 flag 实现
     */
    private static void setFlymeLightMode(Activity activity, boolean dark) {
        try {
            // The standard flag is applied first so that API 23+ gets it as well. Next, the icon
            // bit is read from a static field and set or cleared in the window's LayoutParams
            // field, and the result is written back with setAttributes. A missing field throws,
            // and the catch paints the fallback color.
            setLightStatusBarFlag(activity);
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
            LogUtil.e("LightModeException", "Failed to match Flyme");
            e.printStackTrace();
            setStatusBarColor(activity, activity.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * M+原生模式是对于6.0系统来说的，而6.0系统并非一定是M+原生模式，所以系统版本是大于M+时，我们可以根据框架的字段进行判断，
     * 如果是多种厂商的系统，我们可以对每种系统做相应的处理，现在比较稳妥的方法是结合系统类型处理。
     */

    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        // Runs before the mode calls so that the flags they write come last.
        setTransparentStatusBar(activity);

        // With dark false, only the transparent bar is applied and no earlier light mode is
        // cleared.
        if (dark) {
            /*
            自5.0开始，google就推荐使用 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 而不是FLAG_TRANSLUCENT_STATUS。
            而在Android6.0版本后，Android为我们提供了更改状态栏的api。同时，我们也可以根据各个厂商的通用方案，给予不同的处理。
             */
            if (OSUtils.isMIUI()) {
                applyLightModeDefault(activity, TYPE_LIGHT_MODE_FOR_XIAOMI);
            } else if (OSUtils.isFlyme()) {
                applyLightModeDefault(activity, TYPE_LIGHT_MODE_FOR_FLYME);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                applyLightModeDefault(activity, TYPE_LIGHT_MODE_FOR_ORIGINAL);
            } else if(OSUtils.isEMUI()){ // 华为
                applyLightModeDefault(activity, TYPE_LIGHT_MODE_FOR_HUANWEI);
            }
            else {
                setStatusBarColor(activity, activity.getResources().getColor(R.color.color_333333));
            }
        }
    }

    public static void setFragmentStatusBarLightMode(Fragment fragment, boolean dark) {
        // Unlike setStatusBarLightMode, the API check comes first here, so on API 23+ every device
        // uses setLightStatusBar whatever its ROM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyLightMode(fragment.getActivity(), TYPE_LIGHT_MODE_FOR_ORIGINAL, dark);
        } else if (OSUtils.isMIUI()) {
            applyLightMode(fragment.getActivity(), TYPE_LIGHT_MODE_FOR_XIAOMI, dark);
        } else if (OSUtils.isFlyme()) {
            applyLightMode(fragment.getActivity(), TYPE_LIGHT_MODE_FOR_FLYME, dark);
        } else if (OSUtils.isEMUI()) {
            applyLightMode(fragment.getActivity(), TYPE_LIGHT_MODE_FOR_HUANWEI, dark);
        } else {
            setStatusBarColor(fragment.getActivity(), fragment.getActivity().getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * 适用于小米。
     *          设置状态栏亮色、暗色
     * 使用 Java 反射
     */
    private static void setMiuiLightMode(Activity activity, boolean dark) {
        try {
            // Reads the dark-mode bit from a ROM-specific class and calls the window's
            // setExtraFlags(value, mask). Passing the bit as both arguments sets it, and passing 0
            // with the bit as mask clears it. On other ROMs Class.forName throws, and the catch
            // paints the fallback color.
            Window window = activity.getWindow();
            Class clazz = activity.getWindow().getClass();
            @SuppressLint("PrivateApi") Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("LightModeException", "Failed to match MIUI");
            setStatusBarColor(activity, activity.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * 设置 5.0+ 字体颜色
     */
    private static void setMarshmallowLightMode(Activity activity, boolean dark) {
        // Toggles bit 0x10 in the current visibility flags and keeps the other flags. For example,
        // 0x500 becomes 0x510 when dark is true, and 0x510 goes back to 0x500 when it is false.
        // Below API 21 only the fallback color is painted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            int changeColor;
            if (dark) changeColor = FLAG_CHANGE_STATUS_ICON_COLOR | systemUiVisibility;
            else changeColor = (~FLAG_CHANGE_STATUS_ICON_COLOR) & systemUiVisibility;
            window.getDecorView().setSystemUiVisibility(changeColor);
        } else setStatusBarColor(activity, activity.getResources().getColor(R.color.color_333333));
    }

    /**
     *  设置状态栏颜色
     */
    public static void setStatusBarColor(Activity act, int color) {
        // On API 21+ the window color is set directly. On API 19–20 a tint view is shown, which
        // StatusBarTint creates only when the window is translucent. Below API 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            act.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarTint statusBarTint = new StatusBarTint(act);
            statusBarTint.setTintVisible(true);
            statusBarTint.setTintColor(color);
        }
    }

    private static final int FLAG_CHANGE_STATUS_ICON_COLOR = 0x10;
    /**
     * These values only select a case in the two dispatch methods below, so each must stay
     * distinct; duplicate case labels would not compile.
     */
    private static final int TYPE_LIGHT_MODE_FOR_ORIGINAL = 2;
    private static final int TYPE_LIGHT_MODE_FOR_FLYME = 1;
    private static final int TYPE_LIGHT_MODE_FOR_XIAOMI = 0;
    private static final int TYPE_LIGHT_MODE_FOR_HUANWEI = 3;

    /**
     * Always asks for dark icons. On the XIAOMI path, MIUI V6–V8 use reflection, API 23+ uses the
     * standard flag, and otherwise nothing is done without any fallback color.
     */
    private static void applyLightModeDefault(Activity activity, int lightMode) {
        switch (lightMode) {
            case TYPE_LIGHT_MODE_FOR_ORIGINAL:
                setLightStatusBarFlag(activity);
                break;
            case TYPE_LIGHT_MODE_FOR_FLYME:
                setFlymeLightMode(activity, true);
                break;
            case TYPE_LIGHT_MODE_FOR_XIAOMI:
                // 指定 MIUI 版本使用反射，否则使用原生模式
                if (OSUtils.isMIUIV6() || OSUtils.isMIUIV7() || OSUtils.isMIUIV8()) {
                    setMiuiLightMode(activity, true);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setLightStatusBarFlag(activity);
                }
                break;
            case TYPE_LIGHT_MODE_FOR_HUANWEI:
                setMarshmallowLightMode(activity, true);
                break;
        }
    }

    /**
     * Same dispatch as applyLightModeDefault, but it passes dark through and uses
     * setLightStatusBar for the standard path, so light icons can also be restored.
     */
    private static void applyLightMode(Activity activity, int lightMode, boolean dark) {
        switch (lightMode) {
            case TYPE_LIGHT_MODE_FOR_ORIGINAL:
                setLightStatusBar(activity, dark);
                break;
            case TYPE_LIGHT_MODE_FOR_FLYME:
                setFlymeLightMode(activity, dark);
                break;
            case TYPE_LIGHT_MODE_FOR_XIAOMI:
                // 指定 MIUI 版本使用反射，否则使用原生模式
                if (OSUtils.isMIUIV6() || OSUtils.isMIUIV7() || OSUtils.isMIUIV8()) {
                    setMiuiLightMode(activity, dark);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setLightStatusBar(activity, dark);
                }
                break;
            case TYPE_LIGHT_MODE_FOR_HUANWEI:
                setMarshmallowLightMode(activity, dark);
                break;
        }
    }

}
