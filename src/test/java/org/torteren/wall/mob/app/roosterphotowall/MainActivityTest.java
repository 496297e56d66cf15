/*
 * Checks under Robolectric that MainActivity opens on the wallpapers grid and that each drawer row
 * shows its screen with the matching title or view. The last test returns to the first row and
 * waits until the recreated grid has cells again.
 */
package org.torteren.wall.mob.app.roosterphotowall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.torteren.wall.mob.app.roosterphotowall.activity.MainActivity;
import org.torteren.wall.mob.app.roosterphotowall.activity.PrivacyFragment;
import org.torteren.wall.mob.app.roosterphotowall.activity.SettingsFragment;
import org.torteren.wall.mob.app.roosterphotowall.activity.ThumbFragment;
import org.torteren.wall.mob.app.roosterphotowall.model.WallpapersManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheWallpapersGrid() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.startMainActivity();
        MainActivity activity = controller.get();
        ThumbFragment shown = (ThumbFragment) shownFragment(activity);
        // The first screen is the grid whose type was left at the default.
        assertEquals(WallpapersManager.Type.Normal, shown.type);
        // The home drawer title reads as the app's name.
        assertEquals("Rooster Photo Wall", activity.getTitle().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void drawerMovesToEachScreen() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.startMainActivity();
        MainActivity activity = controller.get();
        ListView drawer = activity.findViewById(R.id.fragment_navigation_drawer);

        clickDrawerItem(drawer, 1);
        // Identity shows that the favorites fragment built once in onCreate is reused.
        assertTrue(shownFragment(activity) == activity.favThumbsFragment);
        assertEquals("Favorites", activity.getTitle().toString());

        clickDrawerItem(drawer, 2);
        assertTrue(shownFragment(activity) instanceof SettingsFragment);
        // The settings layout has been inflated into the container.
        assertNotNull(activity.findViewById(R.id.versionNameTextView));

        clickDrawerItem(drawer, 3);
        assertTrue(shownFragment(activity) instanceof PrivacyFragment);
        assertNotNull(activity.findViewById(R.id.privacy_webview));

        clickDrawerItem(drawer, 0);
        assertEquals(WallpapersManager.Type.Normal, ((ThumbFragment) shownFragment(activity)).type);
        // Returning to the reused grid fragment builds its view again, and the cells appear only
        // after the adapter binds.
        TestSupport.waitFor("the grid again", () -> TestSupport.grid(activity).getChildCount() > 0);
        controller.pause().stop().destroy();
    }

    private static void clickDrawerItem(ListView drawer, int position) {
        // Builds the row view so that performItemClick receives a real view, as a tap would.
        View item = drawer.getAdapter().getView(position, null, drawer);
        drawer.performItemClick(item, position, position);
        // Idling runs the asynchronous fragment commit that displayView started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shownFragment(MainActivity activity) {
        // Whatever fragment currently sits in the drawer's content container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }
}
