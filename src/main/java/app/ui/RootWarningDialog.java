/*
 * Shows an alert whose title, message and button label come from static fields shared by all
 * instances, and RootDialogClickListener handles the button. The statics are read when the dialog
 * is built, so callers set them first, as RootCheckTask does.
 */
package app.ui;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import compat.AppDialogFragment;

public class RootWarningDialog extends AppDialogFragment {

  public static String title;
  public static String message;
  public static String positiveButtonText;
  /**
   * RootDialogClickListener checks only for the value 1, which makes it finish the activity after
   * dismissing.
   */
  public static int exitAfterDismiss;

  @Override
  public final Dialog onCreateDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    mShowsDialog = false;

    Dialog dialog = mDialog;
    if (dialog != null) {
      dialog.setCancelable(false);
    }

    // A null or blank title or message is left out, so the alert shows no empty title area or
    // text.
    if (title != null && !title.trim().isEmpty()) {
      builder.setTitle(title);
    }

    if (message != null && !message.trim().isEmpty()) {
      builder.setMessage(message);
    }

    RootDialogClickListener listener = new RootDialogClickListener(this);
    builder.setPositiveButton(positiveButtonText, listener);

    dialog = builder.create();
    dialog.show();
    return dialog;
  }
}
