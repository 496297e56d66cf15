/*
 * Builds the process-wide objects once at startup and exposes them through a static instance:
 * default preferences, the shared wallpapers manager, and server info, which is refreshed right
 * away, then Mobile Ads is initialized.
 */
package org.torteren.wall.mob.app.roosterphotowall;

import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.torteren.wall.mob.app.roosterphotowall.model.WallpapersManager;
import org.torteren.wall.mob.app.roosterphotowall.utils.MyServerInfo;

public class MyApplication extends MultiDexApplication {

    public static final String TAG = MyApplication.class.getSimpleName();

    private static MyApplication mInstance;
    public SharedPreferences sharedPreferences;
    public MyServerInfo myServerInfo;
    public WallpapersManager wallpapersManager;

    @Override
    public void onCreate() {
        super.onCreate();

        try {

            // Set first so getInstance works for the objects built below.
            mInstance = this;
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            wallpapersManager = WallpapersManager.getSharedInstance();
            myServerInfo = new MyServerInfo(this);
            myServerInfo.update();

            // The completion listener is empty, so startup does not wait for ads to finish
            // initializing.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

        } catch (Exception e) {
            // Any failure is only printed, so fields assigned after the failing step stay null
            // while the app keeps running.
            e.printStackTrace();
        }
    }

    /**
     * Returns null before onCreate has run, since the instance is stored as its first step.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }
}
