/*
 * When its dialog is dismissed, shows the progress bar in MainActivity, then has the root shell
 * run a reboot into the bootloader on a background thread through ShellCommandRunner.
 */
package app.ui;

import android.content.DialogInterface;

import gt.reboot.utility.MainActivity;

public final class RebootBootloaderListener implements DialogInterface.OnDismissListener {

  public final MainActivity activity;

  public RebootBootloaderListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    activity.showProgressBar();
    ShellCommandRunner.runCommands(new String[] {"reboot bootloader"});
  }
}
