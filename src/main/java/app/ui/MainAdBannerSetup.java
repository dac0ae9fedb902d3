/*
 * Creates a new AdView on the main activity, puts it in place of whatever the ad container held,
 * sizes it as an anchored adaptive banner matching the container's width in dp, and requests an
 * ad.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.Display;

import gt.reboot.utility.MainActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Builds and loads a width-fitted banner for the main screen. It must run on the UI thread.
 */
public final class MainAdBannerSetup implements Runnable {

  public final MainActivity mainActivity;

  public MainAdBannerSetup(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public final void run() {
    mainActivity.adHelper = new AdView(mainActivity);
    mainActivity.adHelper.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    // Clearing first keeps repeated runs from stacking several banners in the container.
    mainActivity.adContainer.removeAllViews();
    mainActivity.adContainer.addView(mainActivity.adHelper);

    AdSize adSize;
    Display display = mainActivity.getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density = outMetrics.density;
    float widthPixels = mainActivity.adContainer.getWidth();

    // If the container hasn't been laid out, default to the full screen width
    if (widthPixels == 0) {
      widthPixels = outMetrics.widthPixels;
    }

    // Converts pixels to density-independent width.
    int adWidth = (int) (widthPixels / density);
    // Example: a 1080 px container at density 2.625 gives 411.43, truncated to 411 dp, and the
    // banner size is chosen for that width in the current orientation.
    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, adWidth);

    // Size and unit ID are both set before loadAd, which the Mobile Ads SDK needs before it will
    // load a request.
    mainActivity.adHelper.setAdSize(adSize);
    AdRequest.Builder builder = new AdRequest.Builder();
    AdRequest mAdRequest = builder.build();
    mainActivity.adHelper.loadAd(mAdRequest);
  }
}
