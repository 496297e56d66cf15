/*
 * Drives PagerActivity under Robolectric the way a user reaches it: a drawer screen is picked in
 * MainActivity, a grid cell is tapped, and the started intent builds the pager. The main looper's
 * clock is advanced by hand, so timers, image loads and fragment commits run only inside idle.
 * Both controllers are stored in fields so that the After method closes them whatever the test
 * left open. The Gallery provider, registered under the media authority, records what the pager
 * inserts for save, set and share, and can be made to refuse an insert or fail on opening the
 * file.
 */
package org.torteren.wall.mob.app.roosterphotowall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.torteren.wall.mob.app.roosterphotowall.activity.MainActivity;
import org.torteren.wall.mob.app.roosterphotowall.activity.PagerActivity;
import org.torteren.wall.mob.app.roosterphotowall.adapter.MyZoomablePagerAdapter;
import org.torteren.wall.mob.app.roosterphotowall.adapter.ThumbsAdapter;
import org.torteren.wall.mob.app.roosterphotowall.model.WallpapersManager;

@RunWith(RobolectricTestRunner.class)
public class PagerActivityTest {

    /**
     * Set by openFromGrid or by the test itself; closeActivities reads both.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<PagerActivity> pager;

    @After
    public void closeActivities() {
        // A test may already have destroyed the pager, and destroying it twice would fail.
        if (!pager.get().isDestroyed()) {
            pager.pause().stop().destroy();
        }
        main.pause().stop().destroy();
    }

    @Test
    public void opensOnTheTappedWallpaperWithItsFullImageAndSwipes() throws Exception {
        PagerActivity activity = openFromGrid(0, 1);
        MyZoomablePagerAdapter adapter = adapter(activity);
        // With the wallpaper list the tests see, index 1 is rooster_green.png and index 2 is
        // rooster_blue.png.
        assertEquals("rooster_green.png", adapter.getCurrentWallpaper());
        assertEquals("Rooster Photo Wall", activity.getTitle().toString());
        // The thumbnail is 120 px wide, the full image 480 px: the page ends on the full image.
        waitForFullImage(adapter);

        // Moving the pager must change the wallpaper the adapter reports as current.
        viewPager(activity).setCurrentItem(2);
        idle(0);
        assertEquals("rooster_blue.png", adapter.getCurrentWallpaper());
    }

    @Test
    public void heartAddsAndRemovesTheShownFavoriteAndIsSavedOnPause() throws Exception {
        PagerActivity activity = openFromGrid(0, 2);
        WallpapersManager manager = MyApplication.getInstance().wallpapersManager;
        // The heart shows the plus icon while the shown wallpaper is not a favorite.
        assertEquals(R.drawable.ic_favorite_plus, iconOf(activity, R.id.fav));

        clickMenuItem(activity, R.id.fav);
        assertTrue(manager.isInFavorites("rooster_blue.png"));
        assertEquals(R.drawable.ic_favorite_minus, iconOf(activity, R.id.fav));

        // The icon follows the page: page 3 is not a favorite, and back on page 2 the minus icon
        // returns.
        viewPager(activity).setCurrentItem(3);
        idle(0);
        assertEquals(R.drawable.ic_favorite_plus, iconOf(activity, R.id.fav));
        viewPager(activity).setCurrentItem(2);
        idle(0);
        assertEquals(R.drawable.ic_favorite_minus, iconOf(activity, R.id.fav));

        // Pausing the pager saves favorites as a JSON array of names in the preferences.
        pager.pause();
        assertEquals("[\"rooster_blue.png\"]", MyApplication.getInstance().sharedPreferences.getString(MyConstants.favoriteWallpapersKey, null));
        pager.resume();
        clickMenuItem(activity, R.id.fav);
        assertFalse(manager.isInFavorites("rooster_blue.png"));
    }

    @Test
    public void removingAFavoriteInTheFavoritesPagerDropsItsPage() throws Exception {
        WallpapersManager manager = MyApplication.getInstance().wallpapersManager;
        // Favorites are added before opening so that the favorites grid shows exactly these two,
        // red at cell 0.
        manager.addToFavorites("rooster_red.png");
        manager.addToFavorites("rooster_yellow.png");
        PagerActivity activity = openFromGrid(1, 0);
        // The favorites pager appends "(fav)" to the title.
        assertEquals("Rooster Photo Wall(fav)", activity.getTitle().toString());
        assertEquals(2, adapter(activity).getCount());

        // Removing the shown favorite drops its page, leaving one page; yellow becomes current
        // and, still a favorite, keeps the minus icon.
        clickMenuItem(activity, R.id.fav);
        assertEquals(1, adapter(activity).getCount());
        assertEquals("rooster_yellow.png", adapter(activity).getCurrentWallpaper());
        assertEquals(R.drawable.ic_favorite_minus, iconOf(activity, R.id.fav));
        pager.pause();
        // Pausing and resuming MainActivity must shrink its favorites grid to the one remaining
        // cell.
        main.pause().resume();
        idle(100);
        assertEquals(1, TestSupport.grid(main.get()).getChildCount());
        pager.resume();
    }

    @Test
    public void slideshowMovesEachPageAndStopsAtTheLastOrOnATap() throws Exception {
        PagerActivity activity = openFromGrid(0, 3);
        clickMenuItem(activity, R.id.action_play);
        // Starting on page 3, one step reaches page 4, the last, and the slideshow ends by
        // clearing playTimer.
        TestSupport.waitFor("the next page", () -> adapter(activity).getCurrentPosition() == 4);
        TestSupport.waitFor("the end of the slideshow", () -> activity.playTimer == null);
        assertEquals(4, adapter(activity).getCurrentPosition());

        viewPager(activity).setCurrentItem(0);
        idle(0);
        clickMenuItem(activity, R.id.action_play);
        TestSupport.waitFor("the next page", () -> adapter(activity).getCurrentPosition() == 1);
        // A tap on the photo stops a running slideshow and leaves the bars shown.
        tapPhoto(activity);
        assertNull(activity.playTimer);
        View topLayout = activity.findViewById(R.id.topLayout);
        assertEquals(View.VISIBLE, topLayout.getVisibility());

        // Closing the screen ends its slideshow.
        clickMenuItem(activity, R.id.action_play);
        // Destroying the pager must clear playTimer.
        pager.pause().stop().destroy();
        assertNull(activity.playTimer);
    }

    @Test
    public void scaleTogglesAndATapHidesAndShowsTheBars() throws Exception {
        PagerActivity activity = openFromGrid(0, 0);
        // The scale item switches between FIT_XY and FIT_CENTER, with the icon showing the next
        // action.
        clickMenuItem(activity, R.id.scale);
        assertEquals(ImageView.ScaleType.FIT_XY, adapter(activity).mCurrentPhotoView.getScaleType());
        assertEquals(R.drawable.ic_scale_down, iconOf(activity, R.id.scale));
        clickMenuItem(activity, R.id.scale);
        assertEquals(ImageView.ScaleType.FIT_CENTER, adapter(activity).mCurrentPhotoView.getScaleType());
        assertEquals(R.drawable.ic_scale_up, iconOf(activity, R.id.scale));

        View topLayout = activity.findViewById(R.id.topLayout);
        // Each tap flips the bars: the first hides them, the second shows them again.
        tapPhoto(activity);
        assertEquals(View.GONE, topLayout.getVisibility());
        tapPhoto(activity);
        assertEquals(View.VISIBLE, topLayout.getVisibility());
    }

    @Test
    public void saveSetAndShareInsertTheShownImageAndOpenTheirChoosers() throws Exception {
        // Registering Gallery under MediaStore.AUTHORITY routes the pager's media inserts to it.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        PagerActivity activity = openFromGrid(0, 4);
        waitForFullImage(adapter(activity));

        clickMenuItem(activity, R.id.action_save_image);
        assertEquals("Image saved to the gallery", ShadowToast.getTextOfLatestToast());
        assertEquals("Rooster wallpaper", gallery.titles.get(0));
        // The first insert gets id 1, so its bytes land in gallery-1, which must not be empty.
        assertTrue(new File(activity.getCacheDir(), "gallery-1").length() > 0);

        clickMenuItem(activity, R.id.action_set_wallpaper);
        // The chooser wraps the real intent in EXTRA_INTENT; set wallpaper makes a second insert,
        // so its URI ends in 2.
        Intent attach = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content://media/external/images/media/2", attach.getData().toString());

        clickMenuItem(activity, R.id.share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share makes the third insert, id 3, as the count of three titles confirms.
        assertEquals("content://media/external/images/media/3", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals(3, gallery.titles.size());
    }

    @Test
    public void saveTellsWhenTheGalleryRefusesOrCannotStoreTheImage() throws Exception {
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // With refuse set, insert throws SecurityException, and the pager must show the failure
        // toast.
        gallery.refuse = true;
        PagerActivity activity = openFromGrid(0, 0);
        waitForFullImage(adapter(activity));
        clickMenuItem(activity, R.id.action_save_image);
        assertEquals("The image could not be saved", ShadowToast.getTextOfLatestToast());

        gallery.refuse = false;
        // With full set, the insert succeeds but openFile throws, and the same toast must appear.
        gallery.full = true;
        // Clearing the toasts makes the next assertion see only the second attempt's toast.
        ShadowToast.reset();
        clickMenuItem(activity, R.id.action_save_image);
        assertEquals("The image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jumpToAWallpaperOpensThePagerOnIt() throws Exception {
        main = TestSupport.startMainActivity();
        ((ThumbsAdapter) TestSupport.grid(main.get()).getAdapter()).jumpToWallpaperWithID("rooster_blue.png");
        pager = Robolectric.buildActivity(PagerActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        idle(100);
        assertEquals("rooster_blue.png", adapter(pager.get()).getCurrentWallpaper());
    }

    @Test
    public void bannerShowsUnderThePagerOnceLoaded() throws Exception {
        PagerActivity activity = openFromGrid(0, 0);
        RelativeLayout banner = activity.findViewById(R.id.admobBannerLayout);
        // The banner layout holds one child once the ad view is added.
        assertEquals(1, banner.getChildCount());
    }

    /**
     * Shows the screen at that drawer position, taps the grid's cell at that index and starts the
     * pager that the tap asks for.
     */
    private PagerActivity openFromGrid(int screen, int cell) throws Exception {
        main = TestSupport.startMainActivity();
        MainActivity activity = main.get();
        ListView drawer = activity.findViewById(R.id.fragment_navigation_drawer);
        // The drawer's listener uses only the position, so a null view is enough.
        drawer.performItemClick(null, screen, screen);
        idle(0);
        RecyclerView grid = TestSupport.grid(activity);
        // Scrolling first and idling lays out the cell, since findViewHolderForAdapterPosition
        // returns null for a cell not laid out.
        grid.scrollToPosition(cell);
        idle(0);
        grid.findViewHolderForAdapterPosition(cell).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // setup takes the pager through create, start and resume with the tap's intent.
        pager = Robolectric.buildActivity(PagerActivity.class, intent).setup();
        // A short idle lets the pager's pages and their images load.
        idle(100);
        return pager.get();
    }

    private static MyZoomablePagerAdapter adapter(PagerActivity activity) {
        return (MyZoomablePagerAdapter) viewPager(activity).getAdapter();
    }

    private static ViewPager viewPager(PagerActivity activity) {
        return activity.findViewById(R.id.pager);
    }

    private static void clickMenuItem(PagerActivity activity, int id) throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.topbar);
        // Runs the menu item's action as a tap would, then idles so posted work and short timers
        // finish.
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle(150);
    }

    private static int iconOf(PagerActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.topbar);
        // Compares icons by the drawable resource they were created from.
        return shadowOf(toolbar.getMenu().findItem(id).getIcon()).getCreatedFromResId();
    }

    private static void tapPhoto(PagerActivity activity) throws Exception {
        View photo = adapter(activity).mCurrentPhotoView;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a single tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A second of idle time runs whatever the tap posted with a delay before the bars are
        // checked.
        idle(1000);
    }

    private static void waitForFullImage(MyZoomablePagerAdapter adapter) throws Exception {
        // The width tells the full image from the thumbnail, since both are BitmapDrawables.
        TestSupport.waitFor("the full image", () -> adapter.mCurrentPhotoView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) adapter.mCurrentPhotoView.getDrawable()).getBitmap().getWidth() == 480);
    }

    private static void idle(long millis) {
        // idleFor advances the clock and runs tasks as they come due; idle then runs anything they
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The device's media provider, which Robolectric lacks: it keeps each image's title and writes
     * its bytes to gallery-N in the cache folder, or refuses every image, or takes it but cannot
     * store its bytes, as a full storage does.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Titles in insert order; an image's id is its index plus one.
         */
        final List<String> titles = new ArrayList<>();
        boolean refuse;
        boolean full;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Refusing at insert time stops the image before any row or file exists.
            if (refuse) {
                throw new SecurityException("the gallery refuses the image");
            }
            titles.add(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
            // The id is the count after adding, so ids run 1, 2, 3 in insert order.
            return ContentUris.withAppendedId(uri, titles.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Failing here models an insert that succeeded with nowhere to write the bytes.
            if (full) {
                throw new FileNotFoundException("no space left");
            }
            File file = new File(getContext().getCacheDir(), "gallery-" + ContentUris.parseId(uri));
            // parseMode turns the mode string, such as "w", into the file descriptor's flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed to any update.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Gives no rows to any query.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
