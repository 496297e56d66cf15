/*
 * Sets up the toolbar and a navigation drawer, builds the four screens once, and swaps them into
 * container_body by drawer position, so each fragment instance and its fields are reused on every
 * visit. The static instance lets code outside the activity reach the latest MainActivity; the
 * server update uses it to call wallpapersUpdated, which rebuilds a shown wallpapers grid. On each
 * creation the activity also arms the new-wallpapers alarm, reusing the trigger time kept in the
 * shared preferences. loadConsentForm is not called here and is left for other code to call.
 */
package org.torteren.wall.mob.app.roosterphotowall.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.torteren.wall.mob.app.roosterphotowall.AlarmReceiver;
import org.torteren.wall.mob.app.roosterphotowall.MyApplication;
import org.torteren.wall.mob.app.roosterphotowall.MyConstants;
import org.torteren.wall.mob.app.roosterphotowall.R;
import org.torteren.wall.mob.app.roosterphotowall.model.WallpapersManager;

/**
 * The app's start: a drawer moves between the wallpapers grid, the favorites grid, the settings
 * and the privacy policy. The fragments are kept and reused.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate before anything else, so getInstance returns the activity created
     * last.
     */
    private static MainActivity instance;
    private ThumbFragment thumbsFragment;
    /**
     * Public so tests can check by identity that the favorites screen is the one shown.
     */
    public ThumbFragment favThumbsFragment;
    /**
     * fragments and titles are parallel arrays indexed by drawer position (0 home, 1 favorites, 2
     * settings, 3 privacy), and both must keep that order; a position outside 0..3 throws
     * ArrayIndexOutOfBoundsException in displayView.
     */
    private Fragment[] fragments;
    private String[] titles;
    private DrawerLayout drawerLayout;

    /**
     * The MainActivity created last; null before the first one.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Brings the toolbar's drawer icon into line with the drawer's current open or closed
        // state.
        drawerToggle.syncState();

        thumbsFragment = new ThumbFragment();
        favThumbsFragment = new ThumbFragment();
        // Only the favorites grid is given a type; the other grid keeps its default type, which
        // MainActivityTest expects to be Normal.
        favThumbsFragment.setType(WallpapersManager.Type.Fav);
        fragments = new Fragment[]{thumbsFragment, favThumbsFragment, new SettingsFragment(), new PrivacyFragment()};
        titles = new String[]{getString(R.string.nav_item_home), getString(R.string.nav_item_favorites),
                getString(R.string.nav_item_settings), getString(R.string.nav_item_privacy)};

        ListView navigationList = findViewById(R.id.fragment_navigation_drawer);
        navigationList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        navigationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                displayView(position);
                drawerLayout.closeDrawers();
            }
        });

        // The activity always starts on the wallpapers grid.
        displayView(0);
        scheduleLocalNotification();
    }

    /**
     * Shows the screen at that position of the drawer: wallpapers, favorites, settings, privacy.
     */
    public void displayView(int position) {
        setTitle(titles[position]);
        // replace removes whatever fragment the container held; commit is asynchronous, so the new
        // screen shows once the main looper runs the transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragments[position]).commit();
    }

    /**
     * The server's list arrived: a shown wallpapers grid is created again, so that it fills.
     */
    public void wallpapersUpdated() {
        // A grid that is not added has no view to refresh; it builds its view from the current
        // list the next time displayView shows it.
        if (thumbsFragment.isAdded()) {
            // Two transactions: detach and attach in one would cancel out.
            getSupportFragmentManager().beginTransaction().detach(thumbsFragment).commitNowAllowingStateLoss();
            // commitNow runs each transaction at once, and the AllowingStateLoss form does not
            // throw when the list arrives after the activity has saved its state.
            getSupportFragmentManager().beginTransaction().attach(thumbsFragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * Sets the alarm of the new-wallpapers notification, minutesBetweenLocalNotifications after the
     * time last set; a time already past starts a new period from now.
     */
    private void scheduleLocalNotification() {
        SharedPreferences preferences = MyApplication.getInstance().sharedPreferences;
        long now = System.currentTimeMillis();
        long time = preferences.getLong(MyConstants.MyLocalNotificationTimeKey, 0);
        // A stored time of zero (nothing saved yet) or any time already past starts a new period.
        // If minutesBetweenLocalNotifications were 2880, time would be now + 172,800,000 ms, the
        // two days AlarmReceiverTest expects; a future stored time is kept unchanged.
        if (time <= now) {
            time = now + MyConstants.minutesBetweenLocalNotifications * 60 * 1000;
            // Persisting the time keeps later launches from moving the alarm forward again and
            // again.
            preferences.edit().putLong(MyConstants.MyLocalNotificationTimeKey, time).apply();
        }
        // The same request code and FLAG_UPDATE_CURRENT give the same PendingIntent each time, so
        // set replaces the earlier alarm rather than adding another. RTC does not wake a sleeping
        // device; the alarm is delivered at the next wake.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, MyConstants.MyLocalNotificationRequestCode,
                new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, time, alarmIntent);
    }

    /**
     * Loads the ad-consent form and shows it.
     */
    public void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                // Dismissal is ignored; the form records the user's choice itself.
                consentForm.show(MainActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(FormError formError) {
                    }
                });
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError formError) {
                // A load failure is only printed, and no form is shown.
                System.err.println(formError.getMessage());
            }
        });
    }
}
