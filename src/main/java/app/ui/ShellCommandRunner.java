/*
 * Runs the given commands through the shared root shell on a new thread for each call, so callers
 * on the UI thread are not blocked. The shell's result is thrown away.
 */
package app.ui;

import root.RootUtils;
import root.ShellException;

public final class ShellCommandRunner {

  public static void runCommands(final String[] commands) {

    new Thread(
            new Runnable() {

              @Override
              public final void run() {
                try {
                  RootUtils.ShellService.getInstance().run(commands);
                } catch (ShellException ignored) {
                  // Failures of these fire-and-forget commands are not reported.
                }
              }
            })
        .start();
  }
}
