package org.torteren.wall.mob.app.roosterphotowall;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.torteren.wall.mob.app.roosterphotowall.activity.MainActivity;

/**
 * Not a test: starts the app as a user does (MyApplication, then MainActivity from the manifest)
 * against the stub wallpaper server and saves what the window shows to target/app.png.
 * Run: ./with-stub-server.sh mvn test -Dtest=StartApp (native graphics: x86_64 only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = TestSupport.startMainActivity().get();
        ImageView firstThumb = TestSupport.grid(activity).getChildAt(0).findViewById(R.id.imageview);
        TestSupport.waitFor("the first thumbnail", () -> firstThumb.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) firstThumb.getDrawable()).getBitmap().getWidth() == 120);
        // Past Picasso's fade-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/app.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
