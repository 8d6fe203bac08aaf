/*
 * Keeps one process-wide share configuration behind fluent setters that each return the singleton.
 * The usual order is setCallback, setConfig, attachActivity and setShareType, then shareContent or
 * shareWithProvider, then show. A single share type builds a fresh currentHandler, while type 99
 * fills a shared map with one platform per type, created once and reused. Content calls load the
 * callback, config, activity and data into whichever platforms are active. show then either opens
 * ShareFragment (type 99), which reads the same map and listener, or shares at once through
 * currentHandler and notifies the listener.
 */
package com.dortania.module_share;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dortania.module_share.image.ShareConfig;
import com.dortania.module_share.listener.ResultListener;
import com.dortania.module_share.listener.ShareCallback;
import com.dortania.module_share.model.BasePlatform;
import com.dortania.module_share.model.ShareData;
import com.dortania.module_share.model.ShareDataSource;
import com.dortania.module_share.platform.LinkPlatform;
import com.dortania.module_share.platform.QqPlatform;
import com.dortania.module_share.platform.WeChatPlatform;
import com.dortania.module_share.platform.WeiboPlatform;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 统一管理第三方分享：
 * 1. 提供统一入口
 * 2. 屏蔽不同平台的实现
 */
public class ShareManager {

    /**
     * Required: shareWithContent does nothing while this is null.
     */
    private ShareCallback callback = null;
    private FragmentManager fragmentManager = null; //fragment管理器

    /**
     * Starts empty, so get() returns null until attachActivity is called.
     */
    private WeakReference<FragmentActivity> activityRef = new WeakReference<>(null);
    private ResultListener listener = null;
    /**
     * Keyed by share type, filled once by initHandlers and read by ShareFragment through
     * getHandlers.
     */
    private final Map<Integer, BasePlatform> handlers = new HashMap<>();
    // 分享类型：1 微信，2 朋友圈，3 QQ，4 QQ空间，5 微博，6 链接，99 全部
    private int shareType = 0;

    private BasePlatform currentHandler;
    private ShareConfig config;
    private boolean fullScreen = true;

    /**
     * Any key outside 1 to 6, such as 99 or 0, returns null, so applyHandler falls back to the
     * generic data.
     */
    private ShareData pickShareItem(ShareDataSource dataSource, int key) {
        switch (key) {
            case 6:
                return dataSource.getLinkData();
            case 5:
                return dataSource.getWeiboData();
            case 4:
                return dataSource.getQzoneData();
            case 1:
                return dataSource.getWechatData();
            case 2:
                return dataSource.getWechatMomentsData();
            case 3:
                return dataSource.getQqData();
        }
        return null;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and exactly once under the JVM's class-initialization rules.
     */
    private static class SingletonHolder {
        private static final ShareManager INSTANCE = new ShareManager();
    }

    // 提供单例入口
    public static ShareManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void initHandlers() {
        // Because of this check, later "all" rounds reuse the same platform objects and overwrite
        // their listener, config, activity and data.
        if (handlers.size() > 0) {
            return;
        }
        handlers.put(6, new LinkPlatform());
        handlers.put(3, QqPlatform.createQq());
        handlers.put(4, QqPlatform.createQzone());
        handlers.put(1, WeChatPlatform.createSession());
        handlers.put(2, WeChatPlatform.createTimeline());
        handlers.put(5, new WeiboPlatform());
    }

    /**
     * Listener and config are set even when the activity is gone, but init and data are skipped
     * then. Per-platform provider data wins: if the provider returns data for key 5, that data is
     * applied and the generic data is ignored. If the provider yields null and the generic data is
     * null too, nothing is applied.
     */
    private void applyHandler(BasePlatform handler, ShareData data, ShareDataSource provider, Integer key) {
        if (null != handler) {
            handler.setListener(callback);
            handler.setConfig(config);
            if (activityRef.get() == null) {
                return;
            }
            handler.setActivity(activityRef.get());
            handler.init();
            if (provider != null) {
                ShareData shareData = pickShareItem(provider, key);
                if (shareData != null) {
                    handler.applyShareData(shareData);
                    return;
                }
            }
            if (data != null) {
                handler.applyShareData(data);
            }
        }
    }

    private void selectHandler(Integer shareType) {
        // A type other than 1 to 6 or 99 matches no case, so currentHandler stays null after
        // resetCurrentHandler.
        if (shareType != 99) {
            switch (shareType) {
                case 6:
                    currentHandler = new LinkPlatform();
                    break;
                case 3:
                    currentHandler = QqPlatform.createQq();
                    break;
                case 4:
                    currentHandler = QqPlatform.createQzone();
                    break;
                case 1:
                    currentHandler = WeChatPlatform.createSession();
                    break;
                case 2:
                    currentHandler = WeChatPlatform.createTimeline();
                    break;
                case 5:
                    currentHandler = new WeiboPlatform();
                    break;
            }
        } else { // 全部
            initHandlers();
        }
    }

    private void notifyShareResult() {
        // Only single-type mode gets here (show opens the dialog in "all" mode), so the platform is
        // currentHandler. The listener is notified whether or not a platform was found.
        BasePlatform basePlatform = currentHandler;
        if (null != basePlatform) {
            basePlatform.share();
        }
        if (null != listener) {
            listener.onResult(shareType);
        }
    }

    private void resetCurrentHandler(int shareType) {
        // In "all" mode currentHandler keeps whatever an earlier single-type call left there; that
        // path reads the map instead.
        if (shareType != 99) {
            currentHandler = null;
        }
    }

    private void shareWithContent(ShareData data, ShareDataSource provider) {
        // Any missing prerequisite makes the call return silently with no platform configured, so
        // the later share runs with stale or no data.
        if (null == callback) {
            return;
        }
        if (null == config) {
            return;
        }
        if (activityRef.get() == null) {
            return;
        }
        if (shareType == 99) {
            // Every map entry gets the same generic data, while the provider can supply different
            // data for each key.
            Set<Map.Entry<Integer, BasePlatform>> entries = handlers.entrySet();
            Iterator<Map.Entry<Integer, BasePlatform>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, BasePlatform> next = iterator.next();
                applyHandler(next.getValue(), data, provider, next.getKey());
            }
        } else {
            applyHandler(currentHandler, data, provider, shareType);
        }
    }

    /**
     * Package-private and returns the live map, which ShareFragment uses to find platforms on
     * click.
     */
    Map<Integer, BasePlatform> getHandlers() {
        return handlers;
    }

    public BasePlatform getHandler(Integer shareType) {
        return handlers.get(shareType);
    }

    public ShareConfig getConfig() {
        return config;
    }

    public ResultListener getListener() {
        return listener;
    }

    public ShareCallback getCallback() {
        return callback;
    }

    /**
     * +------------------------------------------------------------+
     * | 提供用户调用接口：                                              |
     * +------------------------------------------------------------+
     */

    public ShareManager setCallback(ShareCallback callback) {
        this.callback = callback;
        // Returns the singleton, which is the same object as this, so calls can be chained.
        return SingletonHolder.INSTANCE;
    }

    public ShareManager setConfig(ShareConfig config) {
        this.config = config;
        return SingletonHolder.INSTANCE;
    }

    /**
     * 绑定 Activity，并取其 FragmentManager 用于显示分享弹窗
     *
     * @param activity 当前界面
     * @return 单例
     */
    public ShareManager attachActivity(FragmentActivity activity) {
        // The latest activity and its FragmentManager replace the previous ones.
        activityRef = new WeakReference<>(activity);
        // The activity must be non-null because its FragmentManager is read here; that manager is
        // what show passes to the dialog.
        this.fragmentManager = activity.getSupportFragmentManager();
        return SingletonHolder.INSTANCE;
    }

    public ShareManager shareContent(ShareData data) {
        shareWithContent(data, null);
        return SingletonHolder.INSTANCE;
    }

    public ShareManager shareWithProvider(ShareDataSource provider) {
        shareWithContent(null, provider);
        return SingletonHolder.INSTANCE;
    }

    public ShareManager setListener(ResultListener listener) {
        this.listener = listener;
        return SingletonHolder.INSTANCE;
    }

    public ShareManager setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return SingletonHolder.INSTANCE;
    }

    public ShareManager show() {
        if (99 == shareType) {
            // If attachActivity was never called, fragmentManager is null and showShareDialog
            // throws.
            ShareFragment.showShareDialog(fragmentManager, fullScreen);
        } else {
            notifyShareResult();
        }
        return SingletonHolder.INSTANCE;
    }

    public ShareManager setShareType(int shareType) {
        // Clearing comes before the new type is stored and the handler is selected, so a single
        // type always gets a fresh platform rather than the previous one.
        resetCurrentHandler(shareType);
        this.shareType = shareType;
        selectHandler(shareType);
        return SingletonHolder.INSTANCE;
    }

    // QQ / QQ空间分享的结果交给 QQ 平台处理
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are forwarded: to the map's QQ platform in "all" mode, else
        // to currentHandler when it is a QQ platform.
        if (requestCode == 10103 || requestCode == 10104) {
            // In "all" mode the result always goes to the type-3 map entry, even when the Qzone
            // button started the share.
            BasePlatform platform = shareType == 99 ? getHandler(3) : currentHandler;
            if (platform instanceof QqPlatform) {
                ((QqPlatform) platform).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
