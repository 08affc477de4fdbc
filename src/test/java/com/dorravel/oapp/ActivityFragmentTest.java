/*
 * Drives ActivityFragment under Robolectric, checking its rate dialog, its six step buttons and
 * their dialogs, the seventh button that leads on, the back routes and what happens with no
 * network. Each test builds the screen through launch, which can first store the rated flag, then
 * clicks views and moves the paused main looper with idle or wait. That lets posted ad callbacks
 * and delayed panel swaps run. Dialogs are reached through ShadowDialog.getLatestDialog, and a
 * step counts as recorded when its button's background turns white. completeStep bundles the
 * click, continue and close sequence that several tests repeat.
 */
package com.dorravel.oapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Robolectric gives each test a fresh application, so preferences and started-activity records
 * from one test don't reach the next.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

    /**
     * Indexed by step minus one, so BUTTONS[0] is step 1 and BUTTONS[6] is the seventh button that
     * opens the final screen.
     */
    private static final int[] BUTTONS = {R.id.oneclockobtain1, R.id.oneclockobtain2,
            R.id.oneclockobtain3, R.id.oneclockobtain4, R.id.oneclockobtain5, R.id.oneclockobtain6,
            R.id.oneclockobtain7};
    private static final String STORE_PAGE = "play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // The rate test reads its flag back from this file, so the name and mode must match what
        // the activity writes.
        return context().getSharedPreferences("namestmp18", Context.MODE_PRIVATE);
    }

    /** Opens the screen; a user who has rated the app no longer sees the rate dialog. */
    private static ActivityFragment launch(boolean rated) {
        if (rated) {
            // commit writes synchronously, so the flag is stored before the activity below is
            // created and decides whether to show the dialog.
            prefs().edit().putBoolean("r", true).commit();
        }
        // setup runs create, start, postCreate, resume and visible, so the rate dialog is already
        // showing when this returns; posted callbacks still wait for idle.
        return Robolectric.buildActivity(ActivityFragment.class).setup().get();
    }

    private static void idle() {
        // Runs each task already due on the paused main looper without moving the clock, so posted
        // callbacks run but delayed ones don't.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int seconds) {
        // Moves the looper clock forward and runs each task that falls due on the way, such as the
        // 3 s and 4 s panel swaps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int color(ActivityFragment activity, int step) {
        // Step 1 reads BUTTONS[0]. The cast throws ClassCastException if the background is not a
        // plain colour.
        return ((ColorDrawable) activity.findViewById(BUTTONS[step - 1]).getBackground()).getColor();
    }

    /** The continue panel, the spinner and the cooldown panel of a step dialog. */
    private static void assertPanels(Dialog dialog, int continuePanel, int spinner, int cooldown) {
        // Each expected value is a View visibility constant; for example, GONE, VISIBLE, GONE
        // means only the spinner shows.
        assertEquals(continuePanel, dialog.findViewById(R.id.fwf5y5u69).getVisibility());
        assertEquals(spinner, dialog.findViewById(R.id.fet8wgyfebdsfdsf).getVisibility());
        assertEquals(cooldown, dialog.findViewById(R.id.asdaiwrbtdg8f).getVisibility());
    }

    /**
     * Click, then idle so the dialog appears, then continue, then idle so the step is recorded,
     * then close; skipping either idle would leave the dialog or the white colour missing.
     */
    private static void completeStep(ActivityFragment activity, int step) {
        activity.findViewById(BUTTONS[step - 1]).performClick();
        idle();
        // Read only after idle, since for steps 2 to 6 the dialog appears once the interstitial
        // callbacks have run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dsfy544545y).performClick();
        idle();
        dialog.findViewById(R.id.cvvve44457).performClick();
    }

    /** Job 6: the two buttons that close the dialog leave it to show again. */
    @Test
    public void rateDialogShowsItsButtonsAfterThreeSecondsAndComesBackUntilRated() {
        // Each round relaunches with launch(false) and expects a showing dialog again, which holds
        // only if the previous close left the flag unset.
        for (int closer : new int[] {R.id.nmxvccc, R.id.mnmnmmnm}) {
            launch(false);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.mcbxvzczxc).getVisibility());
            assertEquals(View.INVISIBLE, dialog.findViewById(R.id.mnvcxvc).getVisibility());
            // performClick returns false when no click listener ran, so the closer does nothing
            // during the first three seconds.
            assertFalse(dialog.findViewById(closer).performClick());

            // Three seconds on the looper clock fire the swap that hides mcbxvzczxc and shows
            // mnvcxvc.
            wait(3);
            assertEquals(View.INVISIBLE, dialog.findViewById(R.id.mcbxvzczxc).getVisibility());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.mnvcxvc).getVisibility());
            dialog.findViewById(closer).performClick();

            assertFalse(dialog.isShowing());
            assertFalse(prefs().getBoolean("r", false));
        }
    }

    @Test
    public void rateButtonOpensTheMarketPageAndTheDialogStaysAway() {
        ActivityFragment activity = launch(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        wait(3);
        // The rate button is clicked after the 3 s swap.
        dialog.findViewById(R.id.bnvcccc).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean("r", false));
        // Without activity checking, startActivity records any intent, so the market URI shows up
        // as the first choice.
        assertEquals(Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID),
                shadowOf(activity).getNextStartedActivity().getData());

        // A second launch adds no dialog: the latest one is still the first, because the rated
        // flag is now stored.
        launch(false);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateButtonOpensTheWebPageWhenNothingHandlesMarket() {
        // With activity checking on, an intent nothing resolves throws ActivityNotFoundException,
        // so the market intent fails and only the http page below has a handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE_PAGE)), browser);
        ActivityFragment activity = launch(false);
        wait(3);

        ShadowDialog.getLatestDialog().findViewById(R.id.bnvcccc).performClick();

        // Getting the http URI shows that the fallback ran after the market intent failed.
        assertEquals(Uri.parse("http://" + STORE_PAGE), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** Job 7. */
    @Test
    public void stepOneOpensItsDialogAtOnceAndContinueRecordsIt() {
        // A rated launch keeps the rate dialog away, so the latest dialog is the step dialog.
        ActivityFragment activity = launch(true);
        activity.findViewById(R.id.oneclockobtain1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The step 1 dialog shows right after the click with no idle, starting with only the
        // spinner visible.
        assertPanels(dialog, View.GONE, View.VISIBLE, View.GONE);

        // A single idle brings up the continue panel, so that swap is posted with no delay.
        idle();
        assertPanels(dialog, View.VISIBLE, View.GONE, View.GONE);
        dialog.findViewById(R.id.dsfy544545y).performClick();
        // Straight after continue the button is not white yet; the recording waits for the next
        // idle.
        assertNotEquals(Color.WHITE, color(activity, 1));

        idle();
        assertEquals(Color.WHITE, color(activity, 1));
        assertPanels(dialog, View.GONE, View.VISIBLE, View.GONE);
        // The cooldown panel appears four seconds after the step is recorded.
        wait(4);
        assertPanels(dialog, View.GONE, View.GONE, View.VISIBLE);
    }

    /** Jobs 6 and 7: the rate dialog's 3 s swap stays on that dialog after a user cancels it. */
    @Test
    public void rateDialogCancelledEarlyLeavesStepOneWorking() {
        ActivityFragment activity = launch(false);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.onBackPressed();
        activity.findViewById(R.id.oneclockobtain1).performClick();
        Dialog step = ShadowDialog.getLatestDialog();

        // By 3 s the step dialog's own immediate swap has run; the rate dialog's delayed task must
        // not hide its continue panel.
        wait(3);
        assertFalse(rate.isShowing());
        assertPanels(step, View.VISIBLE, View.GONE, View.GONE);
    }

    /** Job 7: a step dialog closed during its 4 s spinner leaves the next dialog's panels alone. */
    @Test
    public void stepReopenedDuringTheSpinnerKeepsItsContinuePanel() {
        ActivityFragment activity = launch(true);
        // completeStep closes the dialog while its 4 s spinner task is still pending; the reopened
        // dialog must not be changed by that old task.
        completeStep(activity, 1);
        idle();
        activity.findViewById(R.id.oneclockobtain1).performClick();
        Dialog next = ShadowDialog.getLatestDialog();

        wait(4);
        assertPanels(next, View.VISIBLE, View.GONE, View.GONE);
    }

    /** Job 8. */
    @Test
    public void stepsTwoToSixPlayAnInterstitialBeforeTheirDialog() {
        ActivityFragment activity = launch(true);
        // On step 2, previous is null, because a rated launch shows no dialog.
        for (int step = 2; step <= 6; step++) {
            Dialog previous = ShadowDialog.getLatestDialog();
            activity.findViewById(BUTTONS[step - 1]).performClick();
            // The click alone adds no dialog; the new one appears only after the interstitial's
            // posted callbacks have run.
            assertSame(previous, ShadowDialog.getLatestDialog());

            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotSame(previous, dialog);
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.dsfy544545y).performClick();
            idle();

            // One idle after continue is enough for the step's button to turn white.
            assertEquals(Color.WHITE, color(activity, step));
            dialog.findViewById(R.id.cvvve44457).performClick();
        }
    }

    /** Job 9. */
    @Test
    public void stepDialogClosesOnlyByItsCloseButtonAndDropsItsBanner() {
        ActivityFragment activity = launch(true);
        activity.findViewById(R.id.oneclockobtain1).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        FrameLayout container = dialog.findViewById(R.id.mbzmnbmbvxzx);
        // Once open, the step dialog holds exactly one banner view in this container.
        assertEquals(1, container.getChildCount());

        // Back leaves the dialog showing, so only the close button dismisses it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cvvve44457).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // After close and an idle, the banner view has been removed from the container.
        assertEquals(0, container.getChildCount());
    }

    /** Job 10: a step missing keeps the user here, and the steps belong to one instance. */
    @Test
    public void seventhButtonNeedsAllSixStepsOfThisScreen() {
        ActivityFragment activity = launch(true);
        // With five of six steps done, the seventh button must show a toast and start nothing.
        for (int step = 1; step <= 5; step++) {
            completeStep(activity, step);
        }
        activity.findViewById(R.id.oneclockobtain7).performClick();
        assertEquals("Complete all", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The sixth step completes the set; the seventh button then starts the final screen and
        // finishes this one.
        completeStep(activity, 6);
        activity.findViewById(R.id.oneclockobtain7).performClick();
        assertEquals(Fragmenttivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A new instance starts with no steps recorded, even though all six were done above in the
        // same application.
        ActivityFragment again = launch(true);
        again.findViewById(R.id.oneclockobtain7).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** Job 11. */
    @Test
    public void withoutConnectionEveryButtonOnlyToasts() {
        // A null active network makes the connection check fail before any button acts.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ActivityFragment activity = launch(true);
        for (int button : BUTTONS) {
            // Reset each round so the asserted toast comes from this click and not from an earlier
            // one.
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            // Idle so that any posted ad callback would have opened a dialog if the click had got
            // past the check.
            idle();

            assertEquals("No connection", ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Job 12: back and the arrow take the same way out. */
    @Test
    public void backAndArrowOpenFragmentActivity() {
        ActivityFragment byBack = launch(true);
        // Back and the arrow are each tried on their own instance, so one path's finish can't hide
        // the other's.
        byBack.onBackPressed();
        ActivityFragment byArrow = launch(true);
        byArrow.findViewById(R.id.imageviewarrowback).performClick();

        for (ActivityFragment activity : new ActivityFragment[] {byBack, byArrow}) {
            assertEquals(FragmentActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    /** Job 13: the final screen is declared, so the seventh button's intent resolves and it opens. */
    @Test
    public void finalScreenOpens() {
        Intent intent = new Intent(context(), Fragmenttivity.class);
        // resolveActivity returns null unless the manifest declares the activity, which
        // Robolectric reads.
        assertNotNull(context().getPackageManager().resolveActivity(intent, 0));

        Fragmenttivity activity = Robolectric.buildActivity(Fragmenttivity.class, intent).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }
}
