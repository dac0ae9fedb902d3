/*
 * Builds an anchored adaptive banner inside the SelectTheme screen's ad container and starts
 * loading an ad into it. The new AdView is stored in theme.adHelper for later use by that screen.
 * Because it adds and sizes views, this Runnable has to run on the UI thread.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.Display;

import gt.reboot.utility.SelectTheme;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class ThemeAdBannerSetup implements Runnable {

  public final SelectTheme theme;

  public ThemeAdBannerSetup(SelectTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void run() {
    theme.adHelper = new AdView(theme);
    theme.adHelper.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    // Removing old views first means a repeated run replaces the banner instead of adding a second
    // one.
    theme.adContainer.removeAllViews();
    theme.adContainer.addView(theme.adHelper);

    AdSize adSize;
    Display display = theme.getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density = outMetrics.density;
    float widthPixels = theme.adContainer.getWidth();

    // If the container hasn't been laid out, default to the full screen width
    if (widthPixels == 0) {
      widthPixels = outMetrics.widthPixels;
    }

    // The width is converted from pixels to dp; for example, 720 px at density 2.0 gives 360 dp,
    // and any fraction is truncated.
    int adWidth = (int) (widthPixels / density);
    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(theme, adWidth);

    theme.adHelper.setAdSize(adSize);
    AdRequest.Builder builder = new AdRequest.Builder();
    AdRequest mAdRequest = builder.build();
    theme.adHelper.loadAd(mAdRequest);
  }
}
