/*
 * Drives MainActivity through its lifecycle under Robolectric and checks the root check and its
 * warning, the reboot cards and the commands they send through the shared su session, the one-time
 * warning before download and bootloader modes, the options menu, and recreation and shell
 * shutdown. Commands that reach the shell are read back from a log file in the DEVICE_DIR
 * directory, and a su-denied file there makes su refuse. Every test starts with no log, su allowed
 * and no shared session, because ShellService.instance is static and would otherwise carry over
 * between tests.
 */
package gt.reboot.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ShareActionProvider;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import root.RootUtils;

/** The main screen as it is launched, its shell commands read from the stand-ins' log. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * DEVICE_DIR must be set in the environment; with it missing, new File(null) throws
     * NullPointerException when the class loads.
     */
    static final File DEVICE = new File(System.getenv("DEVICE_DIR"));
    /**
     * The commands that reach the shell appear here one per line; tests delete it before acting,
     * so only new commands are compared.
     */
    static final File LOG = new File(DEVICE, "log");
    /**
     * While this file exists su is refused, which the app reports as no root.
     */
    static final File DENIED = new File(DEVICE, "su-denied");

    @Before
    public void freshShell() {
        DEVICE.mkdirs();
        LOG.delete();
        DENIED.delete();
        // Closing and clearing the static session gives every test a new su process, so a refusal
        // set up before launch takes effect and no process outlives its test.
        if (RootUtils.ShellService.instance != null) {
            RootUtils.ShellService.instance.close();
            RootUtils.ShellService.instance = null;
        }
    }

    @After
    public void allowSu() {
        // Runs even when a test fails partway, so later tests still get root.
        DENIED.delete();
    }

    /** Idles the main looper until the log holds these lines, or fails after 10 s. */
    static void awaitLog(String... lines) throws Exception {
        List<String> log = Collections.emptyList();
        // Up to 200 rounds of 50 ms; idling the main looper each round lets work posted to the
        // main thread run while the log fills.
        for (int i = 0; i < 200 && !log.equals(Arrays.asList(lines)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            log = LOG.exists() ? Files.readAllLines(LOG.toPath()) : Collections.emptyList();
        }
        // The log must match exactly, in order, so an extra or a missing command fails.
        assertEquals(Arrays.asList(lines), log);
    }

    /** Idles the main looper for up to 3 s, until a dialog shows. */
    static Dialog awaitDialog() throws Exception {
        // 60 rounds of 50 ms gives about 3 s; when no dialog appears this returns null, which
        // rootedDeviceShowsNoWarning relies on.
        for (int i = 0; i < 60 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rootedDeviceShowsNoWarning() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits the whole 3 s without a dialog, and a shared session must exist afterwards.
        assertNull(awaitDialog());
        assertTrue(RootUtils.ShellService.instance != null);
    }

    @Test
    public void refusedSuShowsWarningWhoseCloseFinishes() throws Exception {
        // Created before launch so the launch's root check is refused.
        DENIED.createNewFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) awaitDialog();
        assertNotNull(dialog);
        assertTrue(shadowOf(dialog.getWindow().getDecorView()).innerText().startsWith("No root detected!"));
        assertEquals("CLOSE", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // CLOSE must dismiss the warning and finish the activity; idling runs the work that click
        // posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardsRunTheirCommandsWhileTheBarShows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = activity.findViewById(R.id.progressBar);
        int[] cards = {R.id.rebootPhone, R.id.rebootRecovery, R.id.hotReboot, R.id.safeMode, R.id.powerOff};
        // Parallel to cards: safe mode sends two commands in order, and the phone reboot logs
        // "reboot " with a trailing space.
        String[][] logs = {{"reboot "}, {"reboot recovery"}, {"setprop ctl.restart zygote"},
                {"setprop persist.sys.safemode 1", "setprop ctl.restart zygote"}, {"reboot -p"}};
        for (int i = 0; i < cards.length; i++) {
            LOG.delete();
            activity.findViewById(cards[i]).performClick();
            // The progress bar is visible as soon as the click returns, before the command shows
            // up in the log.
            assertEquals(View.VISIBLE, bar.getVisibility());
            awaitLog(logs[i]);
            // Moving the looper clock 6 s ahead runs the delayed main-thread work that hides the
            // bar again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(View.GONE, bar.getVisibility());
        }
    }

    @Test
    public void downloadAndBootloaderWarnOnceThenRun() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] cards = {R.id.downLoad, R.id.bootLoader};
        String[] flags = {"DownLoadMode", "BootLoader"};
        String[] commands = {"reboot download", "reboot bootloader"};
        for (int i = 0; i < cards.length; i++) {
            LOG.delete();
            activity.findViewById(cards[i]).performClick();
            // The first click sets that card's flag in "preferences" at once and shows the
            // compatibility warning instead of running anything.
            assertTrue(activity.getSharedPreferences("preferences", 0).getBoolean(flags[i], false));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("This option may not be compatible with your device.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // Nothing has reached the shell yet; the command waits for the warning's positive
            // button.
            assertFalse(LOG.exists());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            awaitLog(commands[i]);
            // With the flag already set, a second click runs the command straight away with no
            // warning, so the log then holds it twice.
            activity.findViewById(cards[i]).performClick();
            awaitLog(commands[i], commands[i]);
        }
    }

    @Test
    public void deviceInfoOpensDeviceDetails() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the started intent instead of launching it, so only its target class
        // is checked.
        activity.findViewById(R.id.deviceInfo).performClick();
        assertEquals(DeviceDetails.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuSharesAndOpensStoreAndThemes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onCreateOptionsMenu must create shareProvider; its share intent is then read back
        // through reflection.
        assertTrue(activity.onCreateOptionsMenu(new MenuBuilder(activity)));
        assertNotNull(activity.shareProvider);
        // The provider keeps its intent in appcompat's package-private ActivityChooserModel.
        Method get = Class.forName("androidx.appcompat.widget.ActivityChooserModel")
                .getMethod("get", Context.class, String.class);
        get.setAccessible(true);
        Object model = get.invoke(null, activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
        Method getIntent = model.getClass().getMethod("getIntent");
        getIntent.setAccessible(true);
        Intent share = (Intent) getIntent.invoke(model);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the store link for this package, sent as plain text.
        assertEquals("http://play.google.com/store/apps/details?id=gt.reboot.utility",
                share.getStringExtra(Intent.EXTRA_TEXT));

        MenuBuilder menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(R.menu.menu_main, menu);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.moreApps)));
        // The first moreApps choice opens a market: link.
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        // When no app handles market: links, the web store opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:ExampleDeveloper"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.moreApps)));
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.myThemes)));
        assertEquals(SelectTheme.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuDialogsShowTheirLayoutAndCloseWithTheButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(R.menu.menu_main, menu);
        int[] items = {R.id.action_about, R.id.change_Log};
        // Parallel arrays: About closes with OK, the change log with CLOSE.
        String[] texts = {activity.getString(R.string.about_text), activity.getString(R.string.change_log_text)};
        String[] buttons = {"OK", "CLOSE"};
        for (int i = 0; i < items.length; i++) {
            assertTrue(activity.onOptionsItemSelected(menu.findItem(items[i])));
            // The dialogs are shown through fragment transactions that commit later; running them
            // now makes the dialog exist before it is looked up.
            activity.getSupportFragmentManager().executePendingTransactions();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(shadowOf(dialog.getWindow().getDecorView()).innerText().contains(texts[i]));
            assertEquals(buttons[i], dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        // The activity must consume the menu key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
    }

    @Test
    public void returningRecreatesAndFinishingClosesTheShell() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        // A reboot click starts the shared session, so there is one to close at the end.
        first.findViewById(R.id.rebootPhone).performClick();
        awaitLog("reboot ");
        controller.pause().stop();
        // Colour choice 7 is saved while the activity is stopped; ThemeUtil maps it to
        // AppTheme_Green.
        first.getSharedPreferences("preferences", 0).edit().putInt("Color", 7).commit();
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity second = controller.get();
        // Coming back after the choice changed must recreate the activity, so the controller now
        // holds a new instance.
        assertTrue(first != second);
        TypedValue primary = new TypedValue();
        second.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The new instance's colorPrimary resolves to the green theme's value, which shows the
        // saved choice is applied when it is created.
        assertEquals(0xFF2E7D32, primary.data);
        RootUtils.ShellService shell = RootUtils.ShellService.instance;
        assertNotNull(shell);
        second.finish();
        // Destroying after finish() must close the shared session and clear instance.
        controller.pause().stop().destroy();
        assertNull(RootUtils.ShellService.instance);
    }
}
