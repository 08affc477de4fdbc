/*
 * Runs a six-step flow in which each step passes through ad screens before a final button opens
 * Fragmenttivity. A step button, with a network connection, stores its number in stage and then
 * either calls onAdHidden at once (step 1) or loads an interstitial whose close or failure calls
 * it. onAdHidden opens a step dialog holding a rectangle banner; the dialog's continue button
 * raises stage by 6 and runs another interstitial, after which onAdHidden marks the step done and
 * switches the dialog to its cooldown panel. Until the rate button has been tapped once, a rate
 * dialog also opens on each create. Resume and pause are forwarded to IronSource.
 */
package com.dorravel.oapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.Objects;

public class ActivityFragment extends AppCompatActivity {

    // UI References
    private Dialog dialog;
    /**
     * Holds the single key "r", which becomes true only when the rate button is tapped and from
     * then on skips the rate dialog in onCreate.
     */
    private SharedPreferences prefs;
    /**
     * Both refer to the step dialog opened most recently, since each run of onAdHidden's first
     * branch overwrites them; the dismiss listener and onDestroy read them when they run, not when
     * their dialog was built.
     */
    private IronSourceBannerLayout bannerLayout;
    private FrameLayout bannerContainer;
    /**
     * Each visibility change below leaves exactly one of adPanel, loadingSpinner and cooldownPanel
     * visible: the spinner while the banner loads, adPanel once it loads or fails, and
     * cooldownPanel 4000 ms after the step is marked done.
     */
    private LinearLayout adPanel, cooldownPanel;
    private ProgressBar loadingSpinner;

    // Logic variables
    /**
     * stage is 0 before any tap, 1..6 while step n's dialog is open, and n + 6 (7..12) once that
     * dialog's continue button is tapped. onAdHidden branches on these two ranges, so the offset
     * of 6 must stay the same everywhere.
     */
    private int stage = 0;
    /**
     * Each flag is set only in onAdHidden's second branch and never cleared; none is saved, so a
     * new instance of this activity starts with all six false.
     */
    private boolean stepDone1 = false, stepDone2 = false, stepDone3 = false;
    private boolean stepDone4 = false, stepDone5 = false, stepDone6 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        prefs = getSharedPreferences("namestmp18", MODE_PRIVATE);
        // A missing key reads as false, so the rate dialog opens on a fresh install and keeps
        // opening on every create until the rate button is tapped.
        if (!prefs.getBoolean("r", false)) {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_alert);
            dialog.findViewById(R.id.mcbxvzczxc).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.mnvcxvc).setVisibility(View.INVISIBLE);

            // For the first 3000 ms only the first view is visible and no button has a listener,
            // so taps do nothing until this swap runs. A step dialog may have replaced the dialog
            // field by then, so the swap keeps its own reference.
            Dialog rateDialog = dialog;
            new Handler().postDelayed(() -> {
                rateDialog.findViewById(R.id.mcbxvzczxc).setVisibility(View.INVISIBLE);
                rateDialog.findViewById(R.id.mnvcxvc).setVisibility(View.VISIBLE);

                // Both close buttons only dismiss; neither writes the preference.
                rateDialog.findViewById(R.id.nmxvccc).setOnClickListener(v -> rateDialog.dismiss());
                rateDialog.findViewById(R.id.mnmnmmnm).setOnClickListener(v -> rateDialog.dismiss());
                rateDialog.findViewById(R.id.bnvcccc).setOnClickListener(v -> {
                    rateDialog.dismiss();
                    // The key is written before either store intent is started, so the rate dialog
                    // stays off from the next create on.
                    prefs.edit().putBoolean("r", true).apply();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    // NO_HISTORY drops the store screen once the user leaves it, and NEW_DOCUMENT
                    // with MULTIPLE_TASK start it as a separate task rather than on top of this
                    // one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                });
            }, 3000L);

            // The dialog is shown only while the activity is not finishing; otherwise it is built
            // but never shown.
            if (!isFinishing()) {
                dialog.show();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 80% of the screen width, with the content's height. For example, 1080 px
                // wide gives 864 px.
                dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }


        // The back arrow, like onBackPressed, opens FragmentActivity and finishes this activity,
        // so stage and all step flags are lost.
        findViewById(R.id.imageviewarrowback).setOnClickListener(v -> {
            startActivity(new Intent(this, FragmentActivity.class));
            finish();
        });

        // Opens the developer's store page in whatever app handles the link; unlike the step
        // buttons it does not check the connection.
        findViewById(R.id.imageviewshare).setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Studio")));
        });

        // Step 1 opens its dialog directly. Steps 2 to 6 first go through an interstitial, and
        // onAdHidden then runs from its callbacks with the stage set here.
        findViewById(R.id.oneclockobtain1).setOnClickListener(v -> {
            // getActiveNetworkInfo returns null when no network is active, so the null test must
            // come before isConnected; the same check guards each of the seven buttons.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                stage = 1;
                onAdHidden();
            } else {
                Toast.makeText(this, "No connection", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.oneclockobtain2).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                // A tap on another step before this ad's callback arrives overwrites stage, and
                // that callback then opens the dialog for the step tapped last.
                stage = 2;
                showInterstitial();
            } else {
                Toast.makeText(this, "No connection", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.oneclockobtain3).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                stage = 3;
                showInterstitial();
            } else {
                Toast.makeText(this, "No connection", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.oneclockobtain4).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                stage = 4;
                showInterstitial();
            } else {
                Toast.makeText(this, "No connection", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.oneclockobtain5).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                stage = 5;
                showInterstitial();
            } else {
                Toast.makeText(this, "No connection", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.oneclockobtain6).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                stage = 6;
                showInterstitial();
            } else {
                Toast.makeText(this, "No connection", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.oneclockobtain7).setOnClickListener(v -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                // Every flag must be true; with five steps done, for example, the tap only shows
                // "Complete all".
                if (stepDone1 && stepDone2 && stepDone3 && stepDone4 && stepDone5 && stepDone6) {
                    startActivity(new Intent(this, Fragmenttivity.class));
                    finish();
                } else {
                    Toast.makeText(this, "Complete all", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "No connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * A new interstitial listener is installed before every load, and its callbacks read stage
     * when they fire. onAdHidden is reached through a close, a load failure or a show failure.
     */
    private void showInterstitial() {
    IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
        @Override
        public void onAdReady(AdInfo adInfo) {
            // The ad is shown as soon as it loads; opening and show success do nothing, so the
            // flow continues only from a close or a failure.
            IronSource.showInterstitial();
        }

        @Override
        public void onAdLoadFailed(IronSourceError ironSourceError) {
            // A failed load still calls onAdHidden, so a missing ad does not stop a step.
            onAdHidden();
        }

        @Override
        public void onAdOpened(AdInfo adInfo) {}

        @Override
        public void onAdShowSucceeded(AdInfo adInfo) {}

        @Override
        public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
            onAdHidden();
        }

        @Override
        public void onAdClicked(AdInfo adInfo) {}

        @Override
        public void onAdClosed(AdInfo adInfo) {
             onAdHidden();
        }
    });
    IronSource.loadInterstitial();}

    /**
     * Chooses its work from stage alone: 1 to 6 builds and shows that step's dialog, 7 to 12 marks
     * step stage minus 6 done, and 0 does nothing. stage does not change during the call, so at
     * most one branch runs. For example, stage 9 sets stepDone3 and whitens the third step button.
     */
    private void onAdHidden() {
        if (stage == 1 || stage == 2 || stage == 3 || stage == 4 || stage == 5 || stage == 6) {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_alert_done);
            // Not cancelable, so back and outside taps leave it open; only the close button
            // dismisses it.
            dialog.setCancelable(false);

            adPanel = dialog.findViewById(R.id.fwf5y5u69);
            loadingSpinner = dialog.findViewById(R.id.fet8wgyfebdsfdsf);
            cooldownPanel = dialog.findViewById(R.id.asdaiwrbtdg8f);

            dialog.findViewById(R.id.dsfy544545y).setOnClickListener(v -> {
                // Moving stage to n + 6 before loading the ad is what makes the later onAdHidden
                // call from the ad callback take the second branch.
                if (stage == 1) stage = 7;
                else if (stage == 2) stage = 8;
                else if (stage == 3) stage = 9;
                else if (stage == 4) stage = 10;
                else if (stage == 5) stage = 11;
                else if (stage == 6) stage = 12;
                showInterstitial();
            });

            // Closing does not mark the step and runs the dismiss listener below, which destroys
            // the banner; the step must be started again.
            dialog.findViewById(R.id.cvvve44457).setOnClickListener(v -> dialog.dismiss());

            // Banner logic
            adPanel.setVisibility(View.GONE);
            // Starting state for each new step dialog; the banner listener below replaces the
            // spinner with adPanel once loading ends.
            loadingSpinner.setVisibility(View.VISIBLE);
            cooldownPanel.setVisibility(View.GONE);

            bannerContainer = dialog.findViewById(R.id.mbzmnbmbvxzx);
            // Each step dialog gets its own rectangle banner, added at index 0 so it comes before
            // any other child of the container and spans its width.
            bannerLayout = IronSource.createBanner(this, ISBannerSize.RECTANGLE);
            bannerContainer.addView(bannerLayout, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            bannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
                @Override
                public void onAdLoaded(AdInfo adInfo) {
                    // Success and failure both reveal adPanel, so the step can go on without a
                    // banner.
                    if (adPanel != null) {
                        adPanel.setVisibility(View.VISIBLE);
                        loadingSpinner.setVisibility(View.GONE);
                        cooldownPanel.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdLoadFailed(IronSourceError error) {
                    if (adPanel != null) {
                        adPanel.setVisibility(View.VISIBLE);
                        loadingSpinner.setVisibility(View.GONE);
                        cooldownPanel.setVisibility(View.GONE);
                    }
                }

                @Override public void onAdClicked(AdInfo adInfo) {}
                @Override public void onAdLeftApplication(AdInfo adInfo) {}
                @Override public void onAdScreenPresented(AdInfo adInfo) {}
                @Override public void onAdScreenDismissed(AdInfo adInfo) {}
            });

            IronSource.loadBanner(bannerLayout);

            // Reads the fields, not locals, so it destroys and detaches whichever banner was
            // created last, which is this dialog's as long as no later step dialog has been
            // opened.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    IronSource.destroyBanner(bannerLayout);
                    if (bannerLayout != null) {
                        bannerContainer.removeView(bannerLayout);
                    }
                }
            });

            if (!isFinishing()) {
                dialog.show();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Full screen width here, against 80% for the rate dialog.
                dialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

        }

        // Reached from the interstitial callbacks after continue; each value from 7 to 12 matches
        // one of the six blocks below.
        if (stage == 7 || stage == 8 || stage == 9 || stage == 10 || stage == 11 || stage == 12) {
            if (stage == 7) {
                // The white background is the only visual mark of a finished step; the flag set
                // next to it is what the final button checks.
                findViewById(R.id.oneclockobtain1).setBackgroundColor(getResources().getColor(R.color.white));
                stepDone1 = true;
            }
            if (stage == 8) {
                findViewById(R.id.oneclockobtain2).setBackgroundColor(getResources().getColor(R.color.white));
                stepDone2 = true;
            }
            if (stage == 9) {
                findViewById(R.id.oneclockobtain3).setBackgroundColor(getResources().getColor(R.color.white));
                stepDone3 = true;
            }
            if (stage == 10) {
                findViewById(R.id.oneclockobtain4).setBackgroundColor(getResources().getColor(R.color.white));
                stepDone4 = true;
            }
            if (stage == 11) {
                findViewById(R.id.oneclockobtain5).setBackgroundColor(getResources().getColor(R.color.white));
                stepDone5 = true;
            }
            if (stage == 12) {
                findViewById(R.id.oneclockobtain6).setBackgroundColor(getResources().getColor(R.color.white));
                stepDone6 = true;
            }

            // The step is recorded before the delay. The spinner shows for 4000 ms, then the
            // cooldown panel replaces it, in this dialog even if another has replaced the fields.
            adPanel.setVisibility(View.GONE);
            loadingSpinner.setVisibility(View.VISIBLE);
            cooldownPanel.setVisibility(View.GONE);
            LinearLayout panel = adPanel, cooldown = cooldownPanel;
            ProgressBar spinner = loadingSpinner;
            new Handler().postDelayed(() -> {
                panel.setVisibility(View.GONE);
                spinner.setVisibility(View.GONE);
                cooldown.setVisibility(View.VISIBLE);
            }, 4000L);}
    }

    @Override
    public void onBackPressed() {
        // Same route as the back arrow.
        startActivity(new Intent(this, FragmentActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to IronSource, and onPause below forwards its pause.
        IronSource.onResume(this);}

 @Override
protected void onPause() {
        super.onPause();
        IronSource.onPause(this);}

    /**
     * A step dialog still open when the activity goes, as on rotation, never runs its dismiss
     * listener, so its banner is destroyed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        IronSource.destroyBanner(bannerLayout);
    }
}
