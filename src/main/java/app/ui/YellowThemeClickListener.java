/*
 * Handles a click that picks the yellow colour theme: saves "Color" as 3, the AppTheme_Yellow
 * index in ThemeUtil.THEMES, then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class YellowThemeClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public YellowThemeClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 3 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(3, theme, "Color");
    theme.applyTheme();
  }
}
