/*
 * Handles a click that picks the grey colour theme: saves "Color" as 8, the last ThemeUtil.THEMES
 * index (AppTheme_Grey), then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class GreyThemeClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public GreyThemeClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 8 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(8, theme, "Color");
    theme.applyTheme();
  }
}
