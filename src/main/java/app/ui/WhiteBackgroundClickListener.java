/*
 * Handles a click that picks the white background: saves "BG" as 3, Color.WHITE, the only
 * background for which ThemeUtil switches text to black.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class WhiteBackgroundClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public WhiteBackgroundClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores background choice 3 under "BG", then reapplies the theme immediately.
    ThemePrefs.save(3, theme, "BG");
    theme.applyTheme();
  }
}
