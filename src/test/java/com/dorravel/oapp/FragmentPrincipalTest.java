/*
 * Checks that the manifest's launch intent targets FragmentPrincipal, then builds the activity
 * from that same intent and checks that its start button opens FragmentActivity.
 */
package com.dorravel.oapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentPrincipalTest {

    /** Job 1: the app starts as Android starts it, from the manifest's launcher activity. */
    @Test
    public void launcherOpensAndItsButtonOpensFragmentActivity() {
        Context context = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, and then the next line
        // throws a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(FragmentPrincipal.class.getName(), launch.getComponent().getClassName());

        FragmentPrincipal activity = Robolectric.buildActivity(FragmentPrincipal.class, launch).setup().get();
        activity.findViewById(R.id.buttonstart).performClick();

        // Without activity checking, Robolectric records the started intent instead of running it,
        // so the target's class name can be read here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), started.getComponent().getClassName());
    }
}
