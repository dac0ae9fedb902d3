/*
 * Closes its owning IconDialog when the positive button is pressed, using dismissInternal with
 * both flags false.
 */
package app.ui;

import android.content.DialogInterface;

public final class IconDialogClickListener implements DialogInterface.OnClickListener {

  public final IconDialog owner;

  public IconDialogClickListener(IconDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    owner.dismissInternal(false, false);
  }
}
