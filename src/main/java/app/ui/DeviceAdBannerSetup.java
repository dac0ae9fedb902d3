/*
 * Builds an anchored adaptive banner inside the DeviceDetails screen's ad container and starts
 * loading an ad into it. The new AdView is stored in deviceDetails.adHelper, so later code on that
 * screen sees the current banner. Because it adds and sizes views, this Runnable has to run on the
 * UI thread.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.Display;

import gt.reboot.utility.DeviceDetails;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class DeviceAdBannerSetup implements Runnable {

  public final DeviceDetails deviceDetails;

  public DeviceAdBannerSetup(DeviceDetails deviceDetails) {
    this.deviceDetails = deviceDetails;
  }

  @Override
  public final void run() {
    deviceDetails.adHelper = new AdView(deviceDetails);
    deviceDetails.adHelper.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    // Clearing first keeps repeated runs from stacking several banners in the container.
    deviceDetails.adContainer.removeAllViews();
    deviceDetails.adContainer.addView(deviceDetails.adHelper);

    AdSize adSize;
    Display display = deviceDetails.getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density = outMetrics.density;
    float widthPixels = deviceDetails.adContainer.getWidth();

    // If the container hasn't been laid out, default to the full screen width
    if (widthPixels == 0) {
      widthPixels = outMetrics.widthPixels;
    }

    // The size API takes a width in dp, so pixels are divided by density; for example, 1080 px at
    // density 2.75 gives 392.7, which is truncated to 392 dp.
    int adWidth = (int) (widthPixels / density);
    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(deviceDetails, adWidth);

    deviceDetails.adHelper.setAdSize(adSize);
    AdRequest.Builder builder = new AdRequest.Builder();
    AdRequest mAdRequest = builder.build();
    deviceDetails.adHelper.loadAd(mAdRequest);
  }
}
