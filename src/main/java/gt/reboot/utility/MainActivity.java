/*
 * Main screen of a reboot utility whose cards each run shell commands through ShellCommandRunner.
 * Most cards show the progress bar for six seconds and then run their command. The download and
 * bootloader cards first show a one-time compatibility dialog and record a flag in
 * SharedPreferences, so they run their command directly only on later taps. onCreate starts a root
 * check on a background thread and sets up ads. The options menu offers sharing, other listings,
 * themes, an about dialog and a change log. onDestroy closes the shared RootUtils.ShellService
 * instance when the activity is finishing.
 */
package gt.reboot.utility;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.cardview.widget.CardView;
import androidx.core.internal.view.SupportMenuItem;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.IconDialog;
import app.ui.InfoDialog;
import app.ui.MainAdBannerSetup;
import app.ui.RebootBootloaderListener;
import app.ui.RebootDownloadListener;
import app.ui.RootCheckTask;
import app.ui.ShellCommandRunner;
import app.ui.ThemeUtil;

import java.util.Objects;

import root.RootUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    /**
     * The field is static and reassigned in onCreate and in the download and bootloader handlers,
     * so every use reads the same "preferences" file.
     */
    public static SharedPreferences preferences;
    public AdView adHelper;
    public FrameLayout adContainer;

    public ShareActionProvider shareProvider;

    /**
     * Runnable posted by showProgressBar to hide the bar later.
     */
    public static final class ProgressHider implements Runnable {
        public final ProgressBar bar;

        public ProgressHider(ProgressBar progressBar) {
            this.bar = progressBar;
        }

        @Override
        public final void run() {
            // 8 is View.GONE, so the hidden bar also stops taking layout space.
            bar.setVisibility(8);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // layout uses it.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ThemeUtil.applyBackground(this, findViewById(R.id.myView));

        preferences = getSharedPreferences("preferences", 0);

        ((CardView) findViewById(R.id.rebootPhone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.showProgressBar();
                ShellCommandRunner.runCommands(new String[]{"reboot"});
            }
        });

        ((CardView) findViewById(R.id.rebootRecovery)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.showProgressBar();
                ShellCommandRunner.runCommands(new String[]{"reboot recovery"});
            }
        });

        ((CardView) findViewById(R.id.hotReboot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.showProgressBar();
                // Restarting zygote restarts the Android framework without rebooting the kernel.
                ShellCommandRunner.runCommands(new String[]{"setprop ctl.restart zygote"});
            }
        });

        ((CardView) findViewById(R.id.safeMode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.showProgressBar();
                // The commands run in this order: the persistent safe-mode property is set before
                // zygote restarts, so the restarted framework sees it.
                ShellCommandRunner.runCommands(new String[]{"setprop persist.sys.safemode 1","setprop ctl.restart zygote"});
            }
        });

        ((CardView) findViewById(R.id.powerOff)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.showProgressBar();
                ShellCommandRunner.runCommands(new String[]{"reboot -p"});
            }
        });

        ((CardView) findViewById(R.id.deviceInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                mainActivity.startActivity(new Intent(mainActivity, DeviceDetails.class));
            }
        });

        ((CardView) findViewById(R.id.downLoad)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                MainActivity.preferences = mainActivity.getSharedPreferences("preferences", 0);
                // The flag starts false, so the first tap only shows the warning and stores true;
                // every later tap goes straight to the reboot command.
                if (!MainActivity.preferences.getBoolean("DownLoadMode", false)) {
                    InfoDialog.message = "This option may not be compatible with your device.";
                    InfoDialog.positiveButtonText = "OK";
                    FragmentManager manager = mainActivity.getSupportFragmentManager();
                    DialogFragment infoDialog = new InfoDialog();
                    infoDialog.show(manager, "DownLoadModeCompatible");
                    SharedPreferences.Editor editor = MainActivity.preferences.edit();
                    editor.putBoolean("DownLoadMode", true);
                    editor.apply();
                    // The requested orientation changes while the dialog is up.
                    mainActivity.setRequestedOrientation(5);
                    // show() only schedules the fragment transaction; running it now creates the
                    // dialog, and without this call getDialog() could still return null.
                    manager.executePendingTransactions();
                    Dialog dialog = infoDialog.getDialog();
                    // Throws NullPointerException if the dialog still does not exist, rather than
                    // failing later on setOnDismissListener.
                    Objects.requireNonNull(dialog);
                    // What happens after the warning is closed is left to RebootDownloadListener,
                    // which receives this activity.
                    dialog.setOnDismissListener(new RebootDownloadListener(mainActivity));
                } else {
                    mainActivity.showProgressBar();
                    ShellCommandRunner.runCommands(new String[]{"reboot download"});
                }
            }
        });

        ((CardView) findViewById(R.id.bootLoader)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                MainActivity.preferences = mainActivity.getSharedPreferences("preferences", 0);

                // Same one-time warning flow as the download card, but under the "BootLoader" flag
                // and with RebootBootloaderListener run on dismissal.
                if (!MainActivity.preferences.getBoolean("BootLoader", false)) {
                    InfoDialog.message = "This option may not be compatible with your device.";
                    InfoDialog.positiveButtonText = "OK";
                    FragmentManager manager = mainActivity.getSupportFragmentManager();
                    DialogFragment infoDialog = new InfoDialog();
                    infoDialog.show(manager, "BootloaderCompatible");
                    SharedPreferences.Editor editor = MainActivity.preferences.edit();
                    editor.putBoolean("BootLoader", true);
                    editor.apply();
                    mainActivity.setRequestedOrientation(5);
                    manager.executePendingTransactions();
                    Dialog dialog = infoDialog.getDialog();
                    Objects.requireNonNull(dialog);
                    dialog.setOnDismissListener(new RebootBootloaderListener(mainActivity));
                } else {
                    mainActivity.showProgressBar();
                    ShellCommandRunner.runCommands(new String[]{"reboot bootloader"});
                }
            }
        });

        // The root check runs on its own thread so it does not block onCreate on the main thread.
        final Runnable rootCheckTask = new RootCheckTask(this);
        Thread checkRoot = new Thread(rootCheckTask);
        checkRoot.start();

        MobileAds.initialize(this, new AdListener());
        adContainer = findViewById(R.id.ad_view_container);
        // The banner setup is queued to the container instead of running inside onCreate.
        adContainer.post(new MainAdBannerSetup(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate menu resource file.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem shareItem = menu.findItem(R.id.share);

        androidx.core.view.ActionProvider actionProvider;
        // The share provider is available only when the item implements SupportMenuItem; otherwise
        // it is null and the share intent is never attached.
        if (shareItem instanceof SupportMenuItem) {
            actionProvider = ((SupportMenuItem) shareItem).getSupportActionProvider();
        } else {
            Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null");
            actionProvider = null;
        }
        shareProvider = (ShareActionProvider) actionProvider;
        Intent myShareIntent = new Intent(Intent.ACTION_SEND);
        myShareIntent.setType("text/plain");
        // The shared text is built from the application's package name.
        myShareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id="
                + getApplication().getPackageName() );
        if (shareProvider != null) {
            shareProvider.setShareIntent(myShareIntent);
        }

        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before the activity's own teardown.
        if (adHelper != null) {
            adHelper.destroy();
        }
        super.onDestroy();
        // Close the shared instance once the activity is finishing
        if (isFinishing() && RootUtils.ShellService.instance != null) {
            synchronized (RootUtils.ShellService.class) {
                if (RootUtils.ShellService.instance != null) {
                    RootUtils.ShellService.instance.close();
                    RootUtils.ShellService.instance = null;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.moreApps) {
            // The market scheme is tried first; when no app handles it, startActivity throws
            // ActivityNotFoundException and the web search is opened instead.
            try {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://search?q=pub:ExampleDeveloper")));
            } catch (ActivityNotFoundException anfe) {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://play.google.com/store/search?q=pub:ExampleDeveloper")));
            }
            return true;
        }
        if (id == R.id.myThemes) {
            startActivity(new Intent(this, SelectTheme.class));
            return true;
        }

        if (id == R.id.action_about) {
            // The static IconDialog fields are set before the dialog is created, and the about and
            // change log entries differ only in layout, button text and tag.
            IconDialog.iconResId = R.layout.activity_about;
            IconDialog.positiveButtonText = "OK";
            IconDialog iconDialog = new IconDialog();
            FragmentManager manager = getSupportFragmentManager();
            iconDialog.show(manager, "About");
            return true;
        }

        if (id == R.id.change_Log) {
            IconDialog.iconResId = R.layout.change_log;
            IconDialog.positiveButtonText = "CLOSE";
            IconDialog iconDialog = new IconDialog();
            FragmentManager manager = getSupportFragmentManager();
            iconDialog.show(manager, "Changelog");
            return true;
        }

        // Unhandled items fall through to the default handling, which returns false.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The hardware menu key is consumed and does nothing; every other key goes to the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_MENU) {
            result = super.onKeyDown(keyCode, event);
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public void onPause() {
        // The ad pauses before the activity does; in onResume it resumes only after
        // super.onResume.
        if (adHelper != null) {
            adHelper.pause();
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Recreating the activity on return runs onCreate again, which reapplies the theme and
        // background from ThemeUtil.
        recreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adHelper != null) {
            adHelper.resume();
        }
    }

    public final void showProgressBar() {
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // The no-argument Handler posts to the calling thread's looper, which for the click
        // handlers is the main thread; each call posts its own hider, so with overlapping taps the
        // bar hides 6000 ms after the first one.
        new Handler().postDelayed(new ProgressHider(progressBar), 6000);
    }

    /**
     * Completion callback for MobileAds.initialize; it does nothing.
     */
    public static final class AdListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
        }
    }
}
