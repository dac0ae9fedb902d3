package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class ThemeColorClick5 implements View.OnClickListener {

  public final SelectTheme theme;

  public ThemeColorClick5(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 5 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(5, theme, "Color");
    theme.applyTheme();
  }
}
