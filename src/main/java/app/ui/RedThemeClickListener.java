/*
 * Handles a click that picks the red colour theme: saves "Color" as 1, the AppTheme_Red index in
 * ThemeUtil.THEMES, then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class RedThemeClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public RedThemeClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 1 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(1, theme, "Color");
    theme.applyTheme();
  }
}
