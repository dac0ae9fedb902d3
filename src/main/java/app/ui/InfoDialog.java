/*
 * Shows an alert with the static message as its text and one positive button labelled by
 * positiveButtonText. Both statics are shared by every instance and read when the dialog is built,
 * so callers set them just before calling show.
 */
package app.ui;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import compat.AppDialogFragment;

public class InfoDialog extends AppDialogFragment {

  public static String message;
  public static String positiveButtonText;

  @Override
  public final Dialog onCreateDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    mShowsDialog = false;

    Dialog dialog = mDialog;
    if (dialog != null) {
      dialog.setCancelable(false);
    }

    builder.setMessage(message);
    InfoDialogClickListener listener = new InfoDialogClickListener(this);
    builder.setPositiveButton(positiveButtonText, listener);

    dialog = builder.create();
    dialog.show();
    return dialog;
  }
}
