/*
 * Collects constants shared across the app: preference and intent-extra keys, request codes,
 * prompt thresholds, time spans in minutes, contact details, the suggestions endpoint and names
 * for in-app notifications.
 */
package org.torteren.wall.mob.app.roosterphotowall;

public class MyConstants {

    public static final int REQUEST_CODE_FOR_PERMISSION_REQUEST_EXTERNAL_STORAGE = 2001;

    public final static String availableNewWallpapersKey = "availableNewWallpapersKey";
    public final static String favoriteWallpapersKey = "favoriteWallpapersKey";

    public final static String default_store = "play";
    public final static String storeSeparator = "..";
    public static final String KEY_SUGGESTIONS_ENTRIES_JSON = "suggestionEntries";
    public final static boolean isScreenShotting = false;

    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_POSITION = "KEY_POSITION";
    /**
     * AlarmReceiver reads this extra from the broadcast and puts it on the MainActivity intent
     * under the same key.
     */
    public static final String KEY_NEW_WALLPAPERS = "KEY_NEW_WALLPAPERS";

    /**
     * Kept distinct from the storage-permission request code 2001.
     */
    public final static int MyLocalNotificationRequestCode = 2002;

    public static final int DAYS_UNTIL_PROMPT = 2;
    public static final int LAUNCHES_UNTIL_PROMPT = 7;

    /**
     * 24 * 60 = 1440 minutes, one day between suggestion requests.
     */
    public final static int MINUTES_BETWEEN_SUGGESTIONS_REQUEST = 24 * 60;
    public final static String KEY_SUGGESTIONS_TIME = "seggestionsTimeKey";

    /**
     * 24 * 60 * 2 = 2880 minutes, two days, held as a long.
     */
    public final static long minutesBetweenLocalNotifications = 24 * 60 * 2;
    public static String MyLocalNotificationTimeKey = "MyLocalNotificationTimeKey";

    public static final String developer_email = "developer@example.com";
    public static final String suggestionsPHP = "https://suggestions.example/AppsRelated/android/get_suggestions_in_json.php";

    public static final String developer_name = "Sample Developer";

    public static final String Notification_PagerAdapterPrimaryItemChanged = "Notification_PagerAdapterPrimaryItemChanged";
    public static final String Notification_SuggestionEntriesUpdatedInPreferences = "Notification_SuggestionEntriesUpdatedInPreferences";
}
