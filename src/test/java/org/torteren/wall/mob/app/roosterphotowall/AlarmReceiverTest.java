/*
 * Checks under Robolectric that starting MainActivity arms the notification alarm about two days
 * ahead. The test then fires that alarm and checks that AlarmReceiver posts a notification opening
 * MainActivity, with the new-wallpapers count passed on only when the intent carries it.
 */
package org.torteren.wall.mob.app.roosterphotowall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.torteren.wall.mob.app.roosterphotowall.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void theAlarmSetAtStartPostsTheNotificationThatOpensMainActivity() throws Exception {
        // onCreate of the started activity is what schedules the alarm checked below.
        ActivityController<MainActivity> controller = TestSupport.startMainActivity();
        MyApplication application = MyApplication.getInstance();
        AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        long twoDays = 2 * 24 * 60 * 60 * 1000L;
        // The alarm uses exactly the time persisted in the preferences.
        assertEquals(application.sharedPreferences.getLong(MyConstants.MyLocalNotificationTimeKey, 0), alarm.getTriggerAtMs());
        // A minute of tolerance covers the time passed between scheduling and this check.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - System.currentTimeMillis() - twoDays) < 60000);

        // Sending the PendingIntent delivers the broadcast, and idling the main looper lets
        // AlarmReceiver run.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = contentIntentOfTheNotification(application);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The alarm's own intent has no count, so the opened intent carries none.
        assertFalse(opened.hasExtra(MyConstants.KEY_NEW_WALLPAPERS));

        // The count 3 is added to a copy of the alarm's intent and handed to a new receiver
        // directly, so the count has to reach the notification's content intent.
        Intent withCount = shadowOf(alarm.operation).getSavedIntent().putExtra(MyConstants.KEY_NEW_WALLPAPERS, 3);
        new AlarmReceiver().onReceive(application, withCount);
        assertEquals(3, contentIntentOfTheNotification(application).getIntExtra(MyConstants.KEY_NEW_WALLPAPERS, 0));
        controller.pause().stop().destroy();
    }

    private static Intent contentIntentOfTheNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 0, and each call here also checks its title and text.
        Notification notification = shadowOf(notificationManager).getNotification(0);
        assertEquals("Rooster Photo Wall", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New wallpapers are waiting for you", notification.extras.getString(Notification.EXTRA_TEXT));
        PendingIntent contentIntent = notification.contentIntent;
        Intent[] intents = shadowOf(contentIntent).getSavedIntents();
        // For a content intent built from several intents, the last one is the activity that is
        // opened.
        return intents[intents.length - 1];
    }
}
