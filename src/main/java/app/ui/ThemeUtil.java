/*
 * Reads the "Color" and "BG" ints from the private "preferences" file and turns them into a style
 * for an activity, a background colour for a view, and a text colour to go with it. Each choice is
 * an index into a fixed array, and a missing key reads as 0, so a first launch gets the blue theme
 * on the 0xFF303030 background.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import gt.reboot.utility.R;

/**
 * Applies the saved theme choices: the colour theme ("Color"), the background ("BG") and the text
 * colour that stays readable on that background.
 */
public final class ThemeUtil {

    /** By "Color": blue, red, black, yellow, orange, pink, purple, green, grey. */
    static final int[] THEMES = {R.style.AppTheme_Blue, R.style.AppTheme_Red, R.style.AppTheme_Black,
            R.style.AppTheme_Yellow, R.style.AppTheme_Orange, R.style.AppTheme_Pink,
            R.style.AppTheme_Purple, R.style.AppTheme_Green, R.style.AppTheme_Grey};

    /** By "BG": dark, grey, black, white. */
    static final int[] BACKGROUNDS = {0xFF303030, 0xFF616161, Color.BLACK, Color.WHITE};

    /** Must run before super.onCreate. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(THEMES[get(activity, "Color")]);
    }

    public static void applyBackground(Context context, View view) {
        view.setBackgroundColor(BACKGROUNDS[get(context, "BG")]);
    }

    /** Black on the white background, white on the others. */
    public static void applyTextColor(Context context, TextView textView) {
        textView.setTextColor(BACKGROUNDS[get(context, "BG")] == Color.WHITE ? Color.BLACK : Color.WHITE);
    }

    /**
     * A missing key gives 0; a stored value past an array's end makes the caller's lookup throw
     * ArrayIndexOutOfBoundsException.
     */
    private static int get(Context context, String key) {
        return context.getSharedPreferences(ThemePrefs.NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }
}
