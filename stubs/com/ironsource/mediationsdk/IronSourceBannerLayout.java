/*
 * Stand-in for the ironSource ad SDK, which no registry here serves: only what the app calls.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/** A banner: once loaded, a plain solid block of its own colour, as tall as its size. */
public class IronSourceBannerLayout extends FrameLayout {

    private static final int BLANK_AD_COLOR = 0xFF9E9E9E;

    private final ISBannerSize size;
    private LevelPlayBannerListener listener;
    private boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    void onLoaded() {
        if (destroyed) {
            return;
        }
        setBackgroundColor(BLANK_AD_COLOR);
        setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
        if (listener != null) {
            listener.onAdLoaded(new AdInfo());
        }
    }

    void destroy() {
        destroyed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
