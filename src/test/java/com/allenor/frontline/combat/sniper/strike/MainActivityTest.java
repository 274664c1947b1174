/*
 * Finds the launcher activity through the package manager instead of naming a class, then drives
 * it through its lifecycle and checks the text shown and the options menu.
 */
package com.allenor.frontline.combat.sniper.strike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Starts the app the way a launcher does; run alone, this is the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherActivityShowsHelloWorldAndSettingsMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // get(0) throws if no activity answers the MAIN/LAUNCHER intent, so a missing launcher
        // entry fails here.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);

        // setup runs create, start and resume, so the content view is in place.
        Activity activity = Robolectric.buildActivity(launcher).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast requires the layout's root to be the TextView itself.
        TextView text = (TextView) content.getChildAt(0);
        assertEquals("Hello world!", text.getText().toString());
        // onCreateOptionsMenu is called directly on a RoboMenu because no real menu is shown.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertNotNull(settings);
        assertEquals("Settings", settings.getTitle().toString());
    }
}
