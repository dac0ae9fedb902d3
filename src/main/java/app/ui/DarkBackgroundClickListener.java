/*
 * Handles a click that picks the dark background: saves "BG" as 0, mapped to 0xFF303030 by
 * ThemeUtil, and also the value a missing key reads as.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class DarkBackgroundClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public DarkBackgroundClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores background choice 0 under "BG", then reapplies the theme immediately.
    ThemePrefs.save(0, theme, "BG");
    theme.applyTheme();
  }
}
