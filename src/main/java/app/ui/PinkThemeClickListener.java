/*
 * Handles a click that picks the pink colour theme: saves "Color" as 5, the AppTheme_Pink index in
 * ThemeUtil.THEMES, then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class PinkThemeClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public PinkThemeClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 5 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(5, theme, "Color");
    theme.applyTheme();
  }
}
