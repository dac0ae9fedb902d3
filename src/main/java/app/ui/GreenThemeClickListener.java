/*
 * Handles a click that picks the green colour theme: saves "Color" as 7, the AppTheme_Green index
 * in ThemeUtil.THEMES, then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class GreenThemeClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public GreenThemeClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 7 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(7, theme, "Color");
    theme.applyTheme();
  }
}
