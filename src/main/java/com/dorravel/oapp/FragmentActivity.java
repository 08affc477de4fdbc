/*
 * Shows a rectangle banner and keeps the unlock button hidden until that banner finishes loading,
 * whether it loads or fails. Tapping unlock with a network connection loads an interstitial, and
 * its close or either failure destroys the banner and opens ActivityFragment. The back arrow and
 * the back key destroy the banner and open FragmentPrincipal instead. Each route calls finish, and
 * onDestroy destroys the banner once more. Resume and pause are forwarded to IronSource.
 */
package com.dorravel.oapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class FragmentActivity extends AppCompatActivity {

    /**
     * Both are set once in onCreate and read by every exit path to destroy and detach the banner.
     */
    private IronSourceBannerLayout bannerLayout;
    private FrameLayout bannerContainer;

    private Button unlockButton;

    /**
     * Same sequence as the back arrow: the banner is destroyed and removed from its container
     * before FragmentPrincipal starts and this activity finishes.
     */
    @Override
    public void onBackPressed() {
        IronSource.destroyBanner(bannerLayout);
        if (bannerLayout != null) {
            bannerContainer.removeView(bannerLayout);
        }
        startActivity(new Intent(this, FragmentPrincipal.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        unlockButton = findViewById(R.id.sdjindonw);

        findViewById(R.id.imageviewarrowback).setOnClickListener(v -> {
            IronSource.destroyBanner(bannerLayout);
            if (bannerLayout != null) {
                bannerContainer.removeView(bannerLayout);
            }
            startActivity(new Intent(this, FragmentPrincipal.class));
            finish();
        });

        findViewById(R.id.imageviewshare).setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Studio")));
        });

        unlockButton.setOnClickListener(v -> {
            // getActiveNetworkInfo is null when no network is active; without a connection only a
            // toast is shown and no ad is requested.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                showInterstitialAndNavigate();
            } else {
                Toast.makeText(this, "No connection", Toast.LENGTH_SHORT).show();
            }
        });

        // Hidden here and shown only by the banner listener, so unlock cannot be tapped before the
        // banner load has ended either way.
        unlockButton.setVisibility(View.GONE);

        bannerContainer = findViewById(R.id.mbzmnbmbvxzx);
        // Created once per activity instance. Every exit path, and onDestroy, destroys this banner.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.RECTANGLE);
        bannerContainer.addView(bannerLayout, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                // Either load outcome reveals the button, so a failed banner does not stop the
                // unlock path.
                if (unlockButton != null) {
                    unlockButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdLoadFailed(IronSourceError error) {
                if (unlockButton != null) {
                    unlockButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {}

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {}

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {}

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {}
        });

        IronSource.loadBanner(bannerLayout);
    }

    /**
     * A close, a load failure or a show failure leads to ActivityFragment, with the banner
     * destroyed first.
     */
    private void showInterstitialAndNavigate() {
        // Installed before the load so its callbacks are in place when the load result arrives;
        // onAdReady shows the ad at once.
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                IronSource.showInterstitial();
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                IronSource.destroyBanner(bannerLayout);
                if (bannerLayout != null) {
                    bannerContainer.removeView(bannerLayout);
                }

                startActivity(new Intent(FragmentActivity.this, ActivityFragment.class));
                finish();
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {}

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {}

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                // A show failure takes exactly the load-failure route.
                onAdLoadFailed(ironSourceError);
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {}

            @Override
            public void onAdClosed(AdInfo adInfo) {
                // Closing the ad follows the same steps as a failure: destroy and detach the
                // banner, start ActivityFragment, finish.
                IronSource.destroyBanner(bannerLayout);
                if (bannerLayout != null) {
                    bannerContainer.removeView(bannerLayout);
                }

                startActivity(new Intent(FragmentActivity.this, ActivityFragment.class));
                finish();
            }
        });

        IronSource.loadInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to IronSource, and onPause below forwards pause.
        IronSource.onResume(this);}

 @Override
protected void onPause() {
        super.onPause();
        IronSource.onPause(this);}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs however the activity ends, including exits that skip the routes above.
        IronSource.destroyBanner(bannerLayout);
    }
}
