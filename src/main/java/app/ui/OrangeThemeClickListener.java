/*
 * Handles a click that picks the orange colour theme: saves "Color" as 4, the AppTheme_Orange
 * index in ThemeUtil.THEMES, then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class OrangeThemeClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public OrangeThemeClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 4 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(4, theme, "Color");
    theme.applyTheme();
  }
}
