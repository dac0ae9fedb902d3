/*
 * Handles a click that picks the purple colour theme: saves "Color" as 6, the AppTheme_Purple
 * index in ThemeUtil.THEMES, then calls SelectTheme's applyTheme.
 */
package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class PurpleThemeClickListener implements View.OnClickListener {

  public final SelectTheme theme;

  public PurpleThemeClickListener(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 6 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(6, theme, "Color");
    theme.applyTheme();
  }
}
