/*
 * When its dialog is dismissed, shows the progress bar in MainActivity, then has the root shell
 * run a reboot into download mode on a background thread through ShellCommandRunner.
 */
package app.ui;

import android.content.DialogInterface;

import gt.reboot.utility.MainActivity;

public final class RebootDownloadListener implements DialogInterface.OnDismissListener {

  public final MainActivity activity;

  public RebootDownloadListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    activity.showProgressBar();
    ShellCommandRunner.runCommands(new String[] {"reboot download"});
  }
}
