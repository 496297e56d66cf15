package org.torteren.wall.mob.app.roosterphotowall.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.torteren.wall.mob.app.roosterphotowall.MyApplication;
import org.torteren.wall.mob.app.roosterphotowall.R;
import org.torteren.wall.mob.app.roosterphotowall.activity.MainActivity;

/**
 * The wallpaper server: its address comes from the wallpaper_server setting, and its list.txt
 * names one wallpaper a line, each under full/ and thumbs/.
 */
public class MyServerInfo
{
    public String serverAddress;

    public MyServerInfo(Context context)
    {
        serverAddress = context.getString(R.string.wallpaper_server);
    }

    /**
     * Fetches the list off the main thread, then fills the normal wallpapers on the main thread
     * and has MainActivity show them. Errors are printed and leave the list as it was.
     */
    public void update()
    {
        final String listUrl = serverAddress + "list.txt";
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(listUrl).openConnection();
                    final ArrayList<String> wallpapers = new ArrayList<String>();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            if (!line.trim().isEmpty()) {
                                wallpapers.add(line.trim());
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> normalWallpapers = MyApplication.getInstance().wallpapersManager.normalWallpapers;
                            normalWallpapers.clear();
                            normalWallpapers.addAll(wallpapers);
                            if (MainActivity.getInstance() != null) {
                                MainActivity.getInstance().wallpapersUpdated();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
