/*
 * Drives FragmentActivity under Robolectric: its banner, and the unlock button that appears once
 * the banner reports. It checks the interstitial that leads to ActivityFragment, the toast shown
 * when there is no connection, and the back and arrow routes to FragmentPrincipal. It also checks
 * the share icon here and on ActivityFragment. Ad callbacks are posted to the main looper, so
 * tests idle it before checking their effects.
 */
package com.dorravel.oapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentActivityTest {

    /**
     * Both screens' share intents must carry exactly this URI, query included.
     */
    private static final Uri DEVELOPER_PAGE =
            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Studio");

    private static FragmentActivity launch() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Job 2. */
    @Test
    public void unlockButtonShowsOnceTheBannerReports() {
        // Only create runs, yet the banner is already in the container and its load has started,
        // since idle alone later shows unlock.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        FrameLayout container = activity.findViewById(R.id.mbzmnbmbvxzx);
        View unlock = activity.findViewById(R.id.sdjindonw);
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, unlock.getVisibility());

        idle();

        assertEquals(View.VISIBLE, unlock.getVisibility());
    }

    /** Job 3, with and without a connection. */
    @Test
    public void unlockPlaysTheInterstitialThenOpensActivityFragment() {
        FragmentActivity activity = launch();
        idle();
        activity.findViewById(R.id.sdjindonw).performClick();
        // Nothing starts on the click itself; ActivityFragment opens only after the posted
        // interstitial callbacks run.
        assertNull(shadowOf(activity).getNextStartedActivity());

        idle();

        assertEquals(ActivityFragment.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
        // The banner is destroyed on the way out, which leaves the container empty.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.mbzmnbmbvxzx)).getChildCount());
    }

    @Test
    public void unlockWithoutConnectionOnlyToasts() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        FragmentActivity activity = launch();
        // Idle first, so unlock is shown as a user would see it before the offline click.
        idle();

        activity.findViewById(R.id.sdjindonw).performClick();
        idle();

        assertEquals("No connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Job 4: back and the arrow take the same way out. */
    @Test
    public void backAndArrowDestroyTheBannerAndOpenFragmentPrincipal() {
        FragmentActivity byBack = launch();
        byBack.onBackPressed();
        FragmentActivity byArrow = launch();
        byArrow.findViewById(R.id.imageviewarrowback).performClick();

        for (FragmentActivity activity : new FragmentActivity[] {byBack, byArrow}) {
            assertEquals(FragmentPrincipal.class.getName(), nextStarted(activity));
            assertTrue(activity.isFinishing());
            assertEquals(0, ((FrameLayout) activity.findViewById(R.id.mbzmnbmbvxzx)).getChildCount());
        }
    }

    /** Job 5, on both screens that have the share icon. */
    @Test
    public void shareOpensTheDeveloperPage() {
        // ActivityFragment is built without the rated flag, so its rate dialog may be showing; the
        // share icon is clicked directly on the activity's view anyway.
        Activity[] screens = {launch(), Robolectric.buildActivity(ActivityFragment.class).setup().get()};
        for (Activity activity : screens) {
            activity.findViewById(R.id.imageviewshare).performClick();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(DEVELOPER_PAGE, started.getData());
        }
    }
}
