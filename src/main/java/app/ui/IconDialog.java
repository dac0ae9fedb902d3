/*
 * Shows an alert whose body is the layout named by the static iconResId, with one positive button
 * labelled by positiveButtonText. Both statics are shared by every instance and read when the
 * dialog is built, so they must be set before show is called.
 */
package app.ui;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import compat.AppDialogFragment;

public class IconDialog extends AppDialogFragment {

  public static int iconResId;
  public static String positiveButtonText;

  @Override
  public final Dialog onCreateDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    mShowsDialog = false;

    Dialog dialog = mDialog;
    if (dialog != null) {
      dialog.setCancelable(false);
    }

    // Passing an int makes the builder inflate that layout resource as the dialog body.
    builder.setView(iconResId);
    IconDialogClickListener listener = new IconDialogClickListener(this);
    builder.setPositiveButton(positiveButtonText, listener);

    dialog = builder.create();
    dialog.show();
    return dialog;
  }
}
