/*
 * Robolectric tests that open the screen at drawer position 2 on a started main activity and click
 * its views. They check the version text, the cache clearing and its toast, the consent dialog,
 * the feedback mail chooser and the privacy page at position 3. Before each test,
 * TestSupport.startMainActivity waits until the grid has rows. After each test, the activity is
 * run down. showScreen clicks a drawer row by index and idles the main looper, so the screen
 * switch has run before views are looked up by id.
 */
package org.torteren.wall.mob.app.roosterphotowall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.torteren.wall.mob.app.roosterphotowall.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPrivacyTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openSettings() throws Exception {
        controller = TestSupport.startMainActivity();
        activity = controller.get();
        // Position 2 holds the version, cache, consent and feedback views that every test here
        // finds by id.
        showScreen(2);
    }

    @After
    public void closeActivity() {
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTheVersionOfTheManifest() {
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.versionNameTextView)).getText().toString());
    }

    @Test
    public void clearCacheDeletesThePicassoCacheAndTellsIt() throws Exception {
        File cache = new File(activity.getCacheDir(), "picasso-cache");
        // A nested directory holding a file, so the click must delete a non-empty tree, not just
        // an empty folder.
        assertTrue(new File(cache, "images").mkdirs());
        assertTrue(new File(cache, "images/entry").createNewFile());
        activity.findViewById(R.id.clearCacheTextView).performClick();
        // The picasso-cache directory itself must be gone, not only its contents.
        assertFalse(cache.exists());
        assertEquals("Image cache cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheWithoutACacheSaysNothing() {
        // Precondition: no cache exists yet, so the click has nothing to delete.
        assertFalse(new File(activity.getCacheDir(), "picasso-cache").exists());
        activity.findViewById(R.id.clearCacheTextView).performClick();
        // No toast is shown at all when there was nothing to clear.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void consentItemShowsTheConsentForm() {
        activity.findViewById(R.id.consentTextView).performClick();
        // The consent form is loaded and shown through tasks posted to the main looper, so idling
        // runs them before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the dismissal that the OK click started, so isShowing then reads false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowing());
    }

    @Test
    public void feedbackOpensAMailChooser() {
        activity.findViewById(R.id.feedbackLayout).performClick();
        // The click passes a chooser to startActivity, and the mail intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("FEED_BACK_Rooster Photo Wall", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacyShowsThePolicyPage() {
        showScreen(3);
        WebView page = activity.findViewById(R.id.privacy_webview);
        // The policy is given as HTML text through loadDataWithBaseURL, so the test reads that
        // text from the shadow instead of a rendered page.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<h1>Privacy policy</h1>"));
        assertTrue(html.contains("<h2>Information we collect</h2>"));
    }

    private void showScreen(int position) {
        ListView drawer = activity.findViewById(R.id.fragment_navigation_drawer);
        // No row view is passed; the index serves as both position and id.
        drawer.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
