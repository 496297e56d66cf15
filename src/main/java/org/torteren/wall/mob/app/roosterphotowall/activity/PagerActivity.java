/*
 * Shows wallpapers full-screen in a swipeable pager, starting at the wallpaper whose id and list
 * type arrive in the launching intent. From there the user can toggle favorites, switch the image
 * scaling, share, save to the gallery, set as wallpaper, run a slideshow, and hide or show the
 * bars. Share, save and set-wallpaper all go through the same color-filtered bitmap copy. When
 * storage permission is missing they record a pending action, which onRequestPermissionsResult
 * replays once permission is granted. The favorite icon follows the visible page through a
 * notification observer that is active only between onResume and onPause. Changed favorites are
 * written out on pause.
 */
package org.torteren.wall.mob.app.roosterphotowall.activity;

import static org.torteren.wall.mob.app.roosterphotowall.MyConstants.KEY_ID;
import static org.torteren.wall.mob.app.roosterphotowall.MyConstants.KEY_TYPE;
import static org.torteren.wall.mob.app.roosterphotowall.MyConstants.Notification_PagerAdapterPrimaryItemChanged;
import static org.torteren.wall.mob.app.roosterphotowall.MyConstants.REQUEST_CODE_FOR_PERMISSION_REQUEST_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.torteren.wall.mob.app.roosterphotowall.MyApplication;
import org.torteren.wall.mob.app.roosterphotowall.R;
import org.torteren.wall.mob.app.roosterphotowall.adapter.MyZoomablePagerAdapter;
import org.torteren.wall.mob.app.roosterphotowall.model.WallpapersManager;
import org.torteren.wall.mob.app.roosterphotowall.utils.HackyViewPager;
import org.torteren.wall.mob.app.roosterphotowall.utils.MyBounceInterpolator;
import org.torteren.wall.mob.app.roosterphotowall.utils.NotificationCenter;

public class PagerActivity extends AppCompatActivity {


    /**
     * Remember the ColorFilter applied last time to the composed image, used when we are saving it
     */
    public static ColorFilter currentlyAppliedColorFilter = null;
    /**
     * Pager View
     */
    private HackyViewPager pager ;

    /**
     * Passed to the pager in onCreate so that one page on each side of the visible one is kept
     * built.
     */
    private final int pagerOffscreenPageLimit = 1;
    public RelativeLayout myToolbar;
    /**
     * Allows to know if we need to save favorites or not
     */
    private boolean favoritesChangeOccur = false;
    /**
     * Run consumed actions if permission for WRITE_EXTERNAL_STORAGE was authorized
     */
    private ActionsRequiringPermission actionsRequiringPermission = ActionsRequiringPermission.NONE;
    private MyZoomablePagerAdapter adapter;
    /**
     * Favorite item Menu to set icon according to favorite state
     */
    MenuItem favMenuItem;
    /**
     * Slideshow timer
     */
    public Timer playTimer = null;
    public TimerTask playTimerTask;
    private RelativeLayout topLayout;
    Animation animTranslate;
    Animation animAlpha;

    Animation animRotate;
    Animation animShrinkToMiddle;
    Animation animGrowFromMiddle;
    Animation animBounce;
    Random random;
    Random randomSign;
    /**
     * Set from the application context when the field is initialised, then reassigned from this
     * activity's resources in onCreate; defaultImageDescription below keeps the value read here.
     */
    String appName = MyApplication.getInstance().getString(R.string.app_name);
    String defaultImageTitle = MyApplication.getInstance().getString(R.string.app_name);
    String defaultImageDescription = MyApplication.getInstance().getString(R.string.default_image_description) + appName;
    /**
     * Type of wallpapers that we are currently watching
     */
    public WallpapersManager.Type type = WallpapersManager.Type.Normal;


    /**
     * Initial wallpaper position
     */
    int initialWallpaperPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        // Holds the screen ON while display this activity
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Toolbar ourToolbar = findViewById(R.id.topbar);
        setSupportActionBar(ourToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        topLayout = findViewById(R.id.topLayout);

        // animtion
        final double amplitude = 0.20;
        final double frequency = 20;
        final MyBounceInterpolator interpolator = new MyBounceInterpolator(amplitude,
                frequency);
        animTranslate = AnimationUtils.loadAnimation(this,
                R.anim.anim_translate);
        animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        animBounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animBounce.setInterpolator(interpolator);
        animRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        animShrinkToMiddle = AnimationUtils.loadAnimation(this,
                R.anim.shrink_to_middle);
        animGrowFromMiddle = AnimationUtils.loadAnimation(this,
                R.anim.grow_from_middle);

        // Both the wallpaper id and the list type come from the launching intent; the id is turned
        // into an array position for that type.
        Bundle bundle = getIntent().getExtras();
        type = (WallpapersManager.Type) getIntent().getSerializableExtra(KEY_TYPE);
        String wallpaperId = bundle.getString(KEY_ID, "");
        initialWallpaperPosition = MyApplication.getInstance().wallpapersManager.arrayPosition(wallpaperId, type);
        appName = getResources().getString(R.string.app_name);
        String title = "";
        // Normal gives the bare app name as the title; Fav appends "(fav)" to it.
        switch (type) {
            case Normal:
                title = appName;
                break;
            case Fav:
                title = appName + "(fav)";
                break;
        }

        // set Title according to wallpapers type
        setTitle(title);

        adapter = new MyZoomablePagerAdapter(this, type);

        // Setting view pager


        pager = findViewById(R.id.pager);
        pager.setOffscreenPageLimit(pagerOffscreenPageLimit);
        pager.setAdapter(adapter);

        // Called after setAdapter, because the pager can only move to a position once it has
        // pages.
        pager.setCurrentItem(initialWallpaperPosition);


        createAndLoadBanner();

    }


    @Override
    protected void onResume() {
        super.onResume();

        NotificationCenter.defaultCenter().addFunctionForNotification(Notification_PagerAdapterPrimaryItemChanged, primaryItemChangedRunnable);

    }


    @Override
    protected void onPause() {
        // Writes favorites only when this visit toggled one, so simply paging through images never
        // triggers a save.
        if (favoritesChangeOccur) {
            //Save favorites to Android Device.
            WallpapersManager.getSharedInstance().saveAllFavorites();
            favoritesChangeOccur = false;

        }


        // Unregistered here, before super.onPause, so icon updates stop while the screen is not in
        // front; onResume registers the observer again.
        NotificationCenter.defaultCenter().removeFunctionForNotification(Notification_PagerAdapterPrimaryItemChanged, primaryItemChangedRunnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A running slideshow would otherwise keep paging this closed screen.
        cancelPlayTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom push-up transition replaces the default one for the finish that
        // super.onBackPressed starts.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    /**
     * Flips the adapter between stretching the image to fill the view (FIT_XY) and fitting it
     * inside while keeping proportions (FIT_CENTER), and swaps the menu icon with it.
     */
    private void togglePhotoviewScale(MenuItem item) {
        MyZoomablePagerAdapter adapter = (MyZoomablePagerAdapter) pager.getAdapter();
        if (adapter.getScaleType() == ImageView.ScaleType.FIT_XY) {
            item.setIcon(R.drawable.ic_scale_up);
            adapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            item.setIcon(R.drawable.ic_scale_down);
            adapter.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    // MARK : ViewPager Control
    public boolean moveToNextItem() {
        // Last valid index. With 5 wallpapers, size is 4: from position 3 the pager animates to 4
        // and this returns true; from 4 it returns false, which stops the slideshow.
        int size = adapter.getCount() - 1;
        int pos = adapter.getCurrentPosition();
        if (pos < size) {
            pager.setCurrentItem(pos + 1, true);
            return true;
        }
        return false;
    }

    /**
     * Runs on each primary-item change while registered, and once from onCreateOptionsMenu so the
     * first icon matches the opening wallpaper; the icon is minus when the wallpaper is already a
     * favorite and plus otherwise.
     */
    public Runnable primaryItemChangedRunnable = new Runnable() {

        @Override
        public void run() {
            MyZoomablePagerAdapter myAdapter = (MyZoomablePagerAdapter) pager.getAdapter();
            String wallpaper = myAdapter.getCurrentWallpaper();

            WallpapersManager walps = WallpapersManager.getSharedInstance();
            if (favMenuItem != null) {
                if (walps.isInFavorites(wallpaper)) {
                    favMenuItem.setIcon(R.drawable.ic_favorite_minus);
                } else // not in favorites
                {
                    favMenuItem.setIcon(R.drawable.ic_favorite_plus);
                }
            }
        }
    };

    /**
     * Toggle favorite of currently visible image
     */
    private void toggleFavorite() {
        favoritesChangeOccur = true;
        try {
            MyZoomablePagerAdapter adapter = (MyZoomablePagerAdapter) pager.getAdapter();
            String wallpaper = adapter.getCurrentWallpaper();


            WallpapersManager walps = WallpapersManager.getSharedInstance();
            // The same favorite check decides both the action and the new icon, so the icon always
            // offers the reverse of what was just done.
            if (walps.isInFavorites(wallpaper)) // remove from favorites
            {
                walps.removeFromFavorites(wallpaper);
                favMenuItem.setIcon(R.drawable.ic_favorite_plus);
                // Only in the favorites list does removal shrink the data behind the pager, so
                // only then are this adapter and the favorites thumbnail adapter in MainActivity
                // told to refresh.
                if (type == WallpapersManager.Type.Fav) {
                    // we need to update adapter to reflect change
                    adapter.notifyDataSetChanged();
                    pager.setOffscreenPageLimit(0);
                    MainActivity.getInstance().favThumbsFragment.thumbsAdapter.notifyDataSetChanged();


                }

            } else // add to favorites
            {
                walps.addToFavorites(wallpaper);
                favMenuItem.setIcon(R.drawable.ic_favorite_minus);


            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Set current image shown in ViewPager as Wallpaper
     */
    public void setCurrentImageAsWallpaper() {
        // Without the permission, the pending action is recorded and onRequestPermissionsResult
        // replays it once the request is granted.
        if (!hasExternalStoragePermission()) {
            actionsRequiringPermission = ActionsRequiringPermission.WALLPAPER;
            return;
        }
        try {

            // The copy with the color filter applied is what gets inserted into the media store,
            // and the returned path is handed to the system's set-as chooser with an image MIME
            // type.
            Bitmap b = getCurrentBitmap(true);
            String insertedPath = MediaStore.Images.Media.insertImage(getContentResolver(), b, defaultImageTitle, defaultImageDescription);
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.parse(insertedPath), "image/*");
            startActivity(Intent.createChooser(intent, MyApplication.getInstance().getString(R.string.set_wallpaper_title)));
        } catch (Exception e) {
            Toast.makeText(this, MyApplication.getInstance().getString(R.string.error_setwallpaper), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Saves the currently shown image to the gallery of the device.
     */
    public void saveCurrentImageToGallery() {
        if (!hasExternalStoragePermission()) {
            actionsRequiringPermission = ActionsRequiringPermission.GALLERY;
            return;
        }
        try {
            Bitmap b = getCurrentBitmap(true);
            // Every call inserts a new gallery entry, so saving twice stores two copies. A failed
            // insert returns null.
            String insertedPath = MediaStore.Images.Media.insertImage(getContentResolver(), b, MyApplication.getInstance().getString(R.string.mediastore_title), MyApplication.getInstance().getString(R.string.mediastore_description));
            Toast.makeText(PagerActivity.this, MyApplication.getInstance().getString(insertedPath != null ? R.string.save_image_title : R.string.error_saveimage), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(PagerActivity.this, MyApplication.getInstance().getString(R.string.error_saveimage), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the external-storage request is handled; any other request code is ignored.
            case REQUEST_CODE_FOR_PERMISSION_REQUEST_EXTERNAL_STORAGE:
                // If request is cancelled, grantResults is empty. Else grantResults[0] tells if it was granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Replays the action that was recorded when permission was missing. Each
                    // replay calls hasExternalStoragePermission again, which now returns true.
                    switch (actionsRequiringPermission) {
                        case GALLERY:
                            saveCurrentImageToGallery();
                            break;
                        case WALLPAPER:
                            setCurrentImageAsWallpaper();
                            break;
                        case SHARE:
                            shareCurrentImage();
                            break;
                        default:
                            break;
                    }
                } else {
                    // A refusal without a rationale allowed means the system will not ask again,
                    // so the app's details settings screen is opened for the user to grant it by
                    // hand.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, REQUEST_CODE_FOR_PERMISSION_REQUEST_EXTERNAL_STORAGE);
                        }
                    }
                }
        }
    }

    /**
     * @return true if the user gives permission to store in ext storage, or if it is not needed
     */
    public Boolean hasExternalStoragePermission() {
        // From API 33 on this permission is not checked, so storage actions go ahead right away.
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        // Checks if WRITE_EXTERNAL_STORAGE is required and authorized
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && MyApplication.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, the request is delayed until the explanation
            // dialog is dismissed by either the OK button or a cancel.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PagerActivity.this);
                builder.setTitle(MyApplication.getInstance().getString(R.string.permission_title));
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setMessage(MyApplication.getInstance().getString(R.string.permission_description));
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_FOR_PERMISSION_REQUEST_EXTERNAL_STORAGE);
                    }
                });
                builder.show();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_FOR_PERMISSION_REQUEST_EXTERNAL_STORAGE);
            }
            return false;
        }
        return true;
    }

    /**
     * Inserts the image in the MediaStore, then returns its URI
     *
     * @return URI of current image, null when the insert fails
     */
    public Uri getCurrentImageUri() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = getCurrentBitmap(true);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, defaultImageTitle, defaultImageDescription);
        return path == null ? null : Uri.parse(path);
    }

    public Bitmap getCurrentBitmap(Boolean applyColorFilter) {
        // Takes the bitmap from the photo view that the adapter reports as current. This assumes
        // that view holds a BitmapDrawable, and any other drawable fails the cast.
        Bitmap b = ((BitmapDrawable) ((MyZoomablePagerAdapter) pager.getAdapter()).mCurrentPhotoView.getDrawable()).getBitmap();
        if (!applyColorFilter)
            return b;
        // The copy has the same width and height but uses RGB_565, so it has no alpha channel;
        // drawing at 0,0 through the filtered Paint fills it completely.
        Bitmap bitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(PagerActivity.currentlyAppliedColorFilter);
        c.drawBitmap(b, 0, 0, paint);
        return bitmap;
    }

    public void shareCurrentImage() {
        if (!hasExternalStoragePermission()) {
            actionsRequiringPermission = ActionsRequiringPermission.SHARE;
            return;
        }

        Uri imageUri = getCurrentImageUri();
        // A null URI means the media store insert failed; the error toast replaces the share
        // chooser.
        if (imageUri == null) {
            Toast.makeText(this, MyApplication.getInstance().getString(R.string.error_saveimage), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, MyApplication.getInstance().getString(R.string.title_share)));

    }

    /**
     * Inflates the menu, then grabs the favorite item and runs the observer at once, because
     * page-change notifications can arrive before the menu exists.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pager, menu);

        favMenuItem = menu.findItem(R.id.fav);
        primaryItemChangedRunnable.run();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home, scale, share and fav return true here. Save, set-wallpaper and play break out and
        // return whatever super.onOptionsItemSelected gives.
        switch (itemId) {
            case android.R.id.home:
                this.finish();
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                return true;

            case R.id.scale:
                togglePhotoviewScale(item);
                return true;

            case R.id.share:
                shareCurrentImage();
                return true;

            case R.id.action_save_image:
                saveCurrentImageToGallery();
                break;

            case R.id.action_set_wallpaper:
                setCurrentImageAsWallpaper();
                break;

            case R.id.action_play:
                if (playTimer != null)
                    cancelPlayTimer();
                else
                    startPlayTimer();
                break;

            case R.id.fav:

                // remove or add wallpaper
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        toggleFavorite();
                    }
                }, 100L);


                return true;


        }

        return super.onOptionsItemSelected(item);
    }

    // TOOLBAR STUFF
    public void toggleBarsVisibility() {
        // GONE or VISIBLE is applied only after animGrowFromMiddle's duration, so both animations
        // play on a view that is still shown.
        if (topLayout.getVisibility() == View.VISIBLE) {
            // Set views to invisible
            getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
            topLayout.startAnimation(animShrinkToMiddle);

            // Both delayed runnables wait for animGrowFromMiddle's duration, so hiding ends on
            // time only if the shrink animation is no longer than the grow one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    topLayout.setVisibility(View.GONE);

                }
            }, animGrowFromMiddle.getDuration());
        } else {
            // Set views to visible
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
            topLayout.startAnimation(animGrowFromMiddle);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    topLayout.setVisibility(View.VISIBLE);

                }
            }, animGrowFromMiddle.getDuration());
        }


    }

    /**
     * NONE is the starting value and is skipped by the replay switch.
     */
    private enum ActionsRequiringPermission {
        GALLERY, WALLPAPER, SHARE, NONE
    }


    public void startPlayTimer() {
        playTimer = new Timer();
        playTimerTask = new MyPlayTimerTask();
        // First page turn after 100 ms, then one every 3000 ms, on the Timer's own background
        // thread.
        playTimer.schedule(playTimerTask, 100, 3000);


    }


    public void cancelPlayTimer() {
        if (playTimer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startPlayTimer always
            // builds a new Timer and task.
            playTimer.cancel();
            playTimer = null;

        }
    }

    /**
     * Runs on the Timer thread, so the page move is posted to the UI thread; it stops the
     * slideshow once the last page is reached.
     */
    public class MyPlayTimerTask extends TimerTask {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                public void run() {
                    boolean moved_to_next = moveToNextItem();
                    if (!moved_to_next)
                        PagerActivity.this.cancelPlayTimer();
                }
            });
        }
    }

    // Admob Banner
    public void createAndLoadBanner() {
        // The banner is added to its container only from onAdLoaded, so nothing is shown when no
        // ad loads. removeAllViews keeps a later load from stacking a second banner.
        final RelativeLayout admobbannerlayout = findViewById(R.id.admobBannerLayout);
        final AdView myBannerAdView = new AdView(this);
        myBannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        myBannerAdView.setAdSize(getBannerAdSize());
        final AdRequest.Builder builder = new AdRequest.Builder();
        myBannerAdView.loadAd(builder.build());

        myBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admobbannerlayout.removeAllViews();
                admobbannerlayout.addView(myBannerAdView);
            }
        });
    }

    private AdSize getBannerAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixel width into density-independent units for the adaptive size. For example,
        // a 1080-pixel-wide screen at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
