/*
 * Handles a click that picks the black colour theme: saves "Color" as 2, the AppTheme_Black index
 * in ThemeUtil.THEMES, then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class BlackThemeClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public BlackThemeClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 2 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(2, theme, "Color");
    theme.applyTheme();
  }
}
