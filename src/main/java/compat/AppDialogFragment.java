/*
 * Bridges DialogFragment to a no-argument onCreateDialog(): the framework's call is passed on to
 * it and its result kept in mDialog, so dismissInternal can close that dialog before removing the
 * fragment.
 */
package compat;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog base: a subclass builds and shows its dialog in onCreateDialog(), and its
 * button calls dismissInternal.
 */
public abstract class AppDialogFragment extends DialogFragment {

    /** Cleared by a subclass that shows its dialog itself. */
    public boolean mShowsDialog = true;

    /** The dialog this fragment created last. */
    public Dialog mDialog;

    public abstract Dialog onCreateDialog();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = onCreateDialog();
        return mDialog;
    }

    /**
     * Dismisses the dialog, so the dismiss listener that its host set runs, and removes this
     * fragment.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // mDialog is set only in onCreateDialog(Bundle), so calling this before the dialog exists
        // throws NullPointerException.
        mDialog.dismiss();
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
