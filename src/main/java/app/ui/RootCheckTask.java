/*
 * Runs the root-check commands through the shared root shell and decides from their standard
 * output whether the device is rooted. If it is not, it shows a RootWarningDialog. The shell call
 * blocks, so run() belongs on a worker thread, while the dialog work is posted to the main looper
 * because fragments must be shown there.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import root.ShellResult;

import root.RootUtils;
import root.ShellException;

import gt.reboot.utility.MainActivity;

import java.util.Collections;

public final class RootCheckTask implements Runnable {

  public final MainActivity activity;

  public RootCheckTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    final String[] commands = RootUtils.rootCheckCommands;
    ShellResult result;
    try {
      result = RootUtils.ShellService.getInstance().run(commands);
    } catch (ShellException e) {
      // A shell failure is turned into a result with no output and exit code -5, so the check
      // below still runs, on empty output, instead of aborting.
      result = new ShellResult(Collections.emptyList(), Collections.emptyList(), -5);
    }

    final boolean rooted = RootUtils.isRooted(result.stdout, true);

    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(
        new Runnable() {

          @Override
          public final void run() {
            FragmentActivity host = activity;
            if (!rooted) {
              // RootWarningDialog reads these statics when it builds its dialog, so they are set
              // before show; an exitAfterDismiss value of 1 makes its button close the activity.
              RootWarningDialog.exitAfterDismiss = 1;
              RootWarningDialog.title = "No root detected!";
              RootWarningDialog.message = "Your device may have root hidden or may not be properly rooted. You must also have a custom recovery installed.";
              RootWarningDialog.positiveButtonText = "CLOSE";
              FragmentManager manager = host.getSupportFragmentManager();
              new RootWarningDialog().show(manager, "CheckRoot");
            }
          }
        });
  }
}
