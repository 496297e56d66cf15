/*
 * Robolectric tests of the wallpaper grid and of WallpapersManager against the stub server. They
 * cover the file list the grid shows and its thumbnails, the column count under screen qualifiers,
 * favorites saved and read back, and an empty grid when the server cannot be reached. The tests
 * share the MyApplication instance, whose wallpapersManager and myServerInfo fields some of them
 * replace or change.
 */
package org.torteren.wall.mob.app.roosterphotowall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.torteren.wall.mob.app.roosterphotowall.activity.MainActivity;
import org.torteren.wall.mob.app.roosterphotowall.model.WallpapersManager;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    @Test
    public void gridShowsTheServersThumbnails() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.startMainActivity();
        RecyclerView grid = TestSupport.grid(controller.get());
        // The server's five names, in the order it gives them.
        assertEquals(Arrays.asList("rooster_red.png", "rooster_green.png", "rooster_blue.png", "rooster_yellow.png", "rooster_purple.png"),
                MyApplication.getInstance().wallpapersManager.normalWallpapers);
        assertEquals(5, grid.getAdapter().getItemCount());
        // Default qualifiers give one column; the next test sets others.
        assertEquals(1, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Child 0 is the first laid-out row of the grid.
        ImageView firstThumb = grid.getChildAt(0).findViewById(R.id.imageview);
        // The placeholder is 48 px wide, the stub server's thumbnails 120 px.
        TestSupport.waitFor("the first thumbnail", () -> firstThumb.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) firstThumb.getDrawable()).getBitmap().getWidth() == 120);
        controller.pause().stop().destroy();
    }

    @Test
    public void gridColumnsFollowTheScreen() throws Exception {
        // Qualifiers are set before the activity is built, so it starts in landscape and the grid
        // gets 2 columns.
        RuntimeEnvironment.setQualifiers("land");
        ActivityController<MainActivity> phone = TestSupport.startMainActivity();
        assertEquals(2, ((GridLayoutManager) TestSupport.grid(phone.get()).getLayoutManager()).getSpanCount());
        phone.pause().stop().destroy();
        // An extra-large landscape screen gets 4 columns.
        RuntimeEnvironment.setQualifiers("xlarge-land");
        ActivityController<MainActivity> tablet = TestSupport.startMainActivity();
        assertEquals(4, ((GridLayoutManager) TestSupport.grid(tablet.get()).getLayoutManager()).getSpanCount());
        tablet.pause().stop().destroy();
    }

    @Test
    public void favoritesAreSavedAndReadBackAtTheNextStart() throws Exception {
        MyApplication application = MyApplication.getInstance();
        WallpapersManager manager = application.wallpapersManager;
        manager.addToFavorites("rooster_blue.png");
        manager.addToFavorites("rooster_red.png");
        // Blue is added a second time, but the read-back list holds it once, in first place. So a
        // duplicate is dropped, and insertion order is kept.
        manager.addToFavorites("rooster_blue.png");
        manager.saveAllFavorites();

        // With the field nulled, getSharedInstance builds a new manager, as at a fresh start, and
        // that manager must read the saved favorites.
        application.wallpapersManager = null;
        WallpapersManager nextStart = WallpapersManager.getSharedInstance();
        assertEquals(Arrays.asList("rooster_blue.png", "rooster_red.png"), nextStart.favoriteWallpapers);
        application.wallpapersManager = nextStart;
        // Once the field is set again, getSharedInstance hands back that same object.
        assertSame(nextStart, WallpapersManager.getSharedInstance());
        // Index in the favorites list: blue 0, red 1.
        assertEquals(1, nextStart.arrayPosition("rooster_red.png", WallpapersManager.Type.Fav));
    }

    @Test
    public void serverDownLeavesAnEmptyGrid() throws Exception {
        MyApplication application = MyApplication.getInstance();
        // Waits for the start's own list first, so that a late response cannot refill the list
        // after it is cleared.
        TestSupport.waitFor("the start's list", () -> !application.wallpapersManager.normalWallpapers.isEmpty());
        application.wallpapersManager.normalWallpapers.clear();
        // Port 9 on the local host, where the connection is expected to fail; update applies the
        // new address.
        application.myServerInfo.serverAddress = "http://127.0.0.1:9/";
        application.myServerInfo.update();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A fixed 1 s of looper clock in twenty 50 ms steps, not waitFor, because the expected
        // state, an empty grid, is already true at once.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(0, TestSupport.grid(controller.get()).getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }
}
