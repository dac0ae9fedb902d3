/*
 * Handles a click that picks the grey background: saves "BG" as 1, which ThemeUtil.BACKGROUNDS
 * maps to 0xFF616161, then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class GreyBackgroundClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public GreyBackgroundClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores background choice 1 under "BG", then reapplies the theme immediately.
    ThemePrefs.save(1, theme, "BG");
    theme.applyTheme();
  }
}
