package org.torteren.wall.mob.app.roosterphotowall.model;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import org.torteren.wall.mob.app.roosterphotowall.MyApplication;
import org.torteren.wall.mob.app.roosterphotowall.MyConstants;

/**
 * The wallpaper lists of the app: the server's wallpapers and the user's favorites. The lists are
 * changed in place, never replaced, because the adapters keep a reference to them.
 */
public class WallpapersManager
{
    public enum Type
    {
        Normal, Fav
    }

    public final ArrayList<String> normalWallpapers = new ArrayList<String>();
    public final ArrayList<String> favoriteWallpapers = new ArrayList<String>();
    private final SharedPreferences sharedPreferences;

    private WallpapersManager(SharedPreferences sharedPreferences)
    {
        this.sharedPreferences = sharedPreferences;
        // Favorites are read back in the order they were saved.
        try {
            JSONArray saved = new JSONArray(sharedPreferences.getString(MyConstants.favoriteWallpapersKey, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                favoriteWallpapers.add(saved.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The instance that MyApplication holds; MyApplication.onCreate creates it, with the favorites
     * saved in its preferences.
     */
    public static synchronized WallpapersManager getSharedInstance()
    {
        MyApplication application = MyApplication.getInstance();
        if (application.wallpapersManager == null) {
            return new WallpapersManager(application.sharedPreferences);
        }
        return application.wallpapersManager;
    }

    /**
     * Index of the wallpaper in the list of that type, -1 when it is not there.
     */
    public int arrayPosition(String wallpaper, Type type)
    {
        return (type == Type.Fav ? favoriteWallpapers : normalWallpapers).indexOf(wallpaper);
    }

    public boolean isInFavorites(String wallpaper)
    {
        return favoriteWallpapers.contains(wallpaper);
    }

    public void addToFavorites(String wallpaper)
    {
        if (!isInFavorites(wallpaper)) {
            favoriteWallpapers.add(wallpaper);
        }
    }

    public void removeFromFavorites(String wallpaper)
    {
        favoriteWallpapers.remove(wallpaper);
    }

    public void saveAllFavorites()
    {
        sharedPreferences.edit().putString(MyConstants.favoriteWallpapersKey, new JSONArray(favoriteWallpapers).toString()).apply();
    }
}
