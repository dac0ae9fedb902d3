/*
 * Robolectric tests that start each screen and check what it shows: the device details text and
 * colours, the theme options and the banners. Theme tests go through choose, which clicks an
 * option, checks the int it saved in the "preferences" file, expects the screen to finish and
 * start itself again, then builds that new instance from the intent it started. Saved preferences
 * stay in place for the rest of a test, so a screen built afterwards, such as MainActivity, picks
 * up the choice. The banner test loops over parallel arrays of screens and container ids.
 */
package gt.reboot.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Device details, the theme screen's options, and the banners. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Casts the view's background to ColorDrawable, so a view whose background is a drawable of
     * another kind, or none, ends the test with an exception.
     */
    static int background(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /** Clicks the option, checks what it saved, and starts the screen again as the option asks. */
    static SelectTheme choose(int option, String key, int saved) {
        SelectTheme theme = Robolectric.buildActivity(SelectTheme.class).setup().get();
        theme.findViewById(option).performClick();
        // The default of -1 makes a missing key fail the check, since the saved values passed in
        // are 1 and 3.
        assertEquals(saved, theme.getSharedPreferences("preferences", 0).getInt(key, -1));
        assertTrue(theme.isFinishing());
        // Takes the intent the finishing screen started; if it started none, the next line fails
        // with a null pointer.
        Intent restart = shadowOf(theme).getNextStartedActivity();
        assertEquals(SelectTheme.class.getName(), restart.getComponent().getClassName());
        // Building from the restart intent gives the new screen whatever extras it carries, along
        // with the preference just saved.
        return Robolectric.buildActivity(SelectTheme.class, restart).setup().get();
    }

    @Test
    public void deviceDetailsShowBuildPropertiesReadably() {
        DeviceDetails details = Robolectric.buildActivity(DeviceDetails.class).setup().get();
        TextView text = details.findViewById(R.id.textView);
        // Each property is written as "NAME : value" followed by a blank line, so the model line
        // must end in two newlines.
        assertTrue(text.getText().toString().contains("MODEL : " + Build.MODEL + "\n\n"));
        // Compared as a full ARGB int; the FF alpha byte means the background must be opaque.
        assertEquals(0xFF303030, background(details, R.id.infoView));
        assertEquals(Color.WHITE, text.getCurrentTextColor());
    }

    @Test
    public void colourOptionRestartsTheScreenInThatTheme() {
        SelectTheme restarted = choose(R.id.redTheme, "Color", 1);
        TypedValue primary = new TypedValue();
        // Passing true resolves references, so primary.data holds the final colour int rather than
        // a resource id.
        restarted.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFFC62828, primary.data);
    }

    @Test
    public void backgroundOptionRestartsTheScreenWithReadableLabels() {
        SelectTheme restarted = choose(R.id.whiteBG, "BG", 3);
        assertEquals(Color.WHITE, background(restarted, R.id.activityThemes));
        assertEquals(Color.BLACK, ((TextView) restarted.findViewById(R.id.colorsTextView)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) restarted.findViewById(R.id.whiteBG)).getCurrentTextColor());
        // A fresh MainActivity reads the same preferences file, so it must show the white
        // background that was just saved as 3.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Color.WHITE, background(main, R.id.myView));
    }

    @Test
    public void eachScreenLoadsABannerAsWideAsItsContainer() {
        Class<?>[] screens = {MainActivity.class, DeviceDetails.class, SelectTheme.class};
        // Indexed alongside screens; DeviceDetails and SelectTheme use the same container id.
        int[] containers = {R.id.ad_view_container, R.id.ad_view_container2, R.id.ad_view_container2};
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        for (int i = 0; i < screens.length; i++) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup();
            // Runs the tasks posted to the main thread, such as ads setup and the banner created
            // after layout, before anything is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(MobileAds.getInitializationStatus());
            FrameLayout container = controller.get().findViewById(containers[i]);
            assertEquals(1, container.getChildCount());
            AdView banner = (AdView) container.getChildAt(0);
            assertTrue(container.getWidth() > 0);
            // The banner's width is the container's pixel width turned into dp and truncated, e.g.
            // 1080 px at density 2.625 gives 411.
            assertEquals((int) (container.getWidth() / density), banner.getAdSize().getWidth());
            assertTrue(banner.isLoading());
            // Pausing, resuming and destroying the screen pass on to its banner.
            controller.pause().resume().pause().stop().destroy();
        }
    }
}
