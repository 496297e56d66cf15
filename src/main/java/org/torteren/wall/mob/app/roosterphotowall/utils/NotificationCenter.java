/*
 * Keeps lists of Runnables keyed by notification name in one shared default center. Registration
 * and removal lock the center; posting copies the list under the lock and runs the copy outside
 * it.
 */
package org.torteren.wall.mob.app.roosterphotowall.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs the functions registered under a notification's name when it is posted, on the posting
 * thread.
 */
public class NotificationCenter
{
    private static final NotificationCenter defaultCenter = new NotificationCenter();
    private final HashMap<String, ArrayList<Runnable>> functions = new HashMap<String, ArrayList<Runnable>>();

    public static NotificationCenter defaultCenter()
    {
        return defaultCenter;
    }

    public synchronized void addFunctionForNotification(String name, Runnable function)
    {
        // The first registration for a name creates its list. The same Runnable registered twice
        // runs twice per post.
        if (!functions.containsKey(name)) {
            functions.put(name, new ArrayList<Runnable>());
        }
        functions.get(name).add(function);
    }

    public synchronized void removeFunctionForNotification(String name, Runnable function)
    {
        if (functions.containsKey(name)) {
            // Removes only the first equal entry, and an unknown name is ignored.
            functions.get(name).remove(function);
        }
    }

    public void postNotification(String name)
    {
        ArrayList<Runnable> registered;
        synchronized (this) {
            // The copy lets a running function add or remove functions without a
            // ConcurrentModificationException; a name with no functions posts to nothing.
            registered = functions.containsKey(name) ? new ArrayList<Runnable>(functions.get(name)) : new ArrayList<Runnable>();
        }
        for (Runnable function : registered) {
            function.run();
        }
    }
}
