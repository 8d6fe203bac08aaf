/*
 * Passes Tinker every feature flag, the delegate and loader named as full class-name strings, and
 * false for load verification. Renaming or moving BaseSpeedApplicationLike means updating the
 * string.
 */
package com.dortania.consumerspeed.base;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The manifest's Application: Tinker's shell, which loads any installed patch and then delegates
 * to BaseSpeedApplicationLike.
 */
public class SpeedApplication extends TinkerApplication {
    public SpeedApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.dortania.consumerspeed.base.BaseSpeedApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
