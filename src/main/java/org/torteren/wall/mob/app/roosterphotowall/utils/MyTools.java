/*
 * Builds wallpaper URLs from the server address and gives file and screen-configuration helpers.
 */
package org.torteren.wall.mob.app.roosterphotowall.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.io.File;

import org.torteren.wall.mob.app.roosterphotowall.MyApplication;

public class MyTools
{
    /**
     * No separator is added, so serverAddress must end with a slash; a wallpaper "rooster_red.png"
     * maps to serverAddress + "thumbs/rooster_red.png".
     */
    public static String getThumbUrl(String wallpaper)
    {
        return MyApplication.getInstance().myServerInfo.serverAddress + "thumbs/" + wallpaper;
    }

    public static String getFullUrl(String wallpaper)
    {
        return MyApplication.getInstance().myServerInfo.serverAddress + "full/" + wallpaper;
    }

    /**
     * Deletes the folder with all that it holds.
     */
    public static void deleteDirectoryTree(File directory)
    {
        // listFiles returns null for a plain file or an unreadable folder; such an entry is just
        // deleted.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectoryTree(child);
            }
        }
        // Runs after the children are gone, since only an empty folder can be deleted.
        directory.delete();
    }

    public static boolean isTablet(Context context)
    {
        // The masked size is compared as a number, so both large and xlarge screens count as
        // tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPortrait(Context context)
    {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
