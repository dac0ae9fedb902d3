/*
 * Handles a click that picks the blue colour theme: saves "Color" as 0, the AppTheme_Blue index,
 * which is also what a missing key reads as.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class BlueThemeClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public BlueThemeClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 0 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(0, theme, "Color");
    theme.applyTheme();
  }
}
