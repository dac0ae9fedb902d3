/*
 * Handles a click that picks the black background: saves "BG" as 2, which ThemeUtil.BACKGROUNDS
 * maps to Color.BLACK, then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class BlackBackgroundClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public BlackBackgroundClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores background choice 2 under "BG", then reapplies the theme immediately.
    ThemePrefs.save(2, theme, "BG");
    theme.applyTheme();
  }
}
