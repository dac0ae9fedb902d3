/*
 * Closes the owning RootWarningDialog when its button is pressed and, if the shared
 * exitAfterDismiss flag equals 1, also finishes the host activity.
 */
package app.ui;

import android.content.DialogInterface;

public final class RootDialogClickListener implements DialogInterface.OnClickListener {

  public final RootWarningDialog owner;

  public RootDialogClickListener(RootWarningDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    owner.dismissInternal(false, false);
    if (RootWarningDialog.exitAfterDismiss == 1) {
      owner.getActivity().finish();
    }
  }
}
