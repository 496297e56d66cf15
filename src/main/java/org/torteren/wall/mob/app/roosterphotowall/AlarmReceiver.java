/*
 * Turns an incoming broadcast into a status-bar notification that opens MainActivity when tapped.
 * An integer count under KEY_NEW_WALLPAPERS is copied onto the activity intent. TaskStackBuilder
 * wraps that intent, with MainActivity's parent stack, into a PendingIntent. On Android O and
 * later the notification is tied to a channel whose ID is derived from the package name, and that
 * channel is created just before posting.
 */
package org.torteren.wall.mob.app.roosterphotowall;

import static org.torteren.wall.mob.app.roosterphotowall.MyConstants.KEY_NEW_WALLPAPERS;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.torteren.wall.mob.app.roosterphotowall.activity.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Read from the context, since a receiver can be created before MyApplication.onCreate.
        final String CHANNEL_ID = context.getPackageName()+".channelId";

        Intent mainActivityIntent = new Intent(context, MainActivity.class);
        // The extra is forwarded only when the broadcast carries it; otherwise MainActivity starts
        // without it.
        if(intent.hasExtra(KEY_NEW_WALLPAPERS)){

            int newGeneralWallpaperNumber = intent.getIntExtra(KEY_NEW_WALLPAPERS, 0);

            mainActivityIntent.putExtra(KEY_NEW_WALLPAPERS, newGeneralWallpaperNumber);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(mainActivityIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
        // extras, so a tap delivers the latest count.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder mBuilder = new Notification.Builder(context);

        // The channel must be set before building, otherwise the notification has no channel
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(CHANNEL_ID);
        }

        Notification notification = mBuilder.setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.new_wallpaper_notification))
                .setTicker(context.getString(R.string.massege_alert))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent).build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Without the service the built notification is dropped and nothing is shown.
        if(notificationManager == null) return;

        // A channel must exist before a notification posted to it can appear; creating one with an
        // existing ID leaves its importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.massege_title), NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(mChannel);
        }

        // The fixed ID 0 makes each new notification replace the previous one.
        notificationManager.notify(0, notification);

    }
}
