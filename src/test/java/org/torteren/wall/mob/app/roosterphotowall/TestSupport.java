package org.torteren.wall.mob.app.roosterphotowall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.torteren.wall.mob.app.roosterphotowall.activity.MainActivity;

/**
 * Runs the main looper, and its clock, while the stub server and Picasso answer.
 */
public class TestSupport {

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("waited in vain for " + what, condition.call());
    }

    /**
     * Starts the app's launcher as a user does and waits until its grid shows the server's list.
     */
    public static ActivityController<MainActivity> startMainActivity() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the wallpapers grid", () -> grid(controller.get()) != null && grid(controller.get()).getChildCount() > 0);
        return controller;
    }

    public static RecyclerView grid(MainActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }
}
