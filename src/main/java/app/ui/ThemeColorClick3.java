package app.ui;

import android.view.View;

import gt.reboot.utility.SelectTheme;

public final class ThemeColorClick3 implements View.OnClickListener {

  public final SelectTheme theme;

  public ThemeColorClick3(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onClick(View v) {
    // Stores colour choice 3 under "Color", then reapplies the theme immediately.
    ThemePrefs.save(3, theme, "Color");
    theme.applyTheme();
  }
}
