/*
 * Writes one theme choice as an int into the private "preferences" file, asynchronously through
 * apply(), where ThemeUtil reads it back.
 */
package app.ui;

import android.content.Context;

/**
 * Stores the theme choices ("Color" and "BG") where ThemeUtil reads them.
 */
public final class ThemePrefs {

    static final String NAME = "preferences";

    public static void save(int value, Context context, String key) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
