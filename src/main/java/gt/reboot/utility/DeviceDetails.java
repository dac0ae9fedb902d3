/*
 * Shows a screen listing the device's build properties and hosts a banner ad. onCreate applies the
 * stored theme, builds one text block from the Build fields and recolors it, then initializes the
 * ads library and posts the banner setup to the ad container. The lifecycle overrides forward
 * pause, resume and destroy to adHelper whenever it is non-null.
 */
package gt.reboot.utility;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DeviceAdBannerSetup;
import app.ui.ThemeUtil;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class DeviceDetails extends AppCompatActivity {

    public final static int DEFAULT_FLAG = 0;
    public AdView adHelper;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ThemeUtil.applyBackground(this, findViewById(R.id.infoView));

        AppCompatTextView textView;

        textView = findViewById(R.id.textView);
        // Each Build property becomes a "LABEL : value" entry followed by a blank line; the last
        // entry prints n/a on Android O and later instead of reading Build.SERIAL.
        StringBuilder device = new StringBuilder()
                .append("VERSION.RELEASE : ").append(Build.VERSION.RELEASE).append("\n\n")
                .append("VERSION.INCREMENTAL : ").append(Build.VERSION.INCREMENTAL).append("\n\n")
                .append("VERSION.SDK.NUMBER : ").append(Build.VERSION.SDK_INT).append("\n\n")
                .append("BOARD : ").append(Build.BOARD).append("\n\n")
                .append("BRAND : ").append(Build.BRAND).append("\n\n")
                .append("DISPLAY : ").append(Build.DISPLAY).append("\n\n")
                .append("FINGERPRINT : ").append(Build.FINGERPRINT).append("\n\n")
                .append("HARDWARE : ").append(Build.HARDWARE).append("\n\n")
                .append("HOST : ").append(Build.HOST).append("\n\n")
                .append("ID : ").append(Build.ID).append("\n\n")
                .append("MANUFACTURER : ").append(Build.MANUFACTURER).append("\n\n")
                .append("MODEL : ").append(Build.MODEL).append("\n\n")
                .append("PRODUCT : ").append(Build.PRODUCT).append("\n\n")
                .append("TAGS : ").append(Build.TAGS).append("\n\n")
                .append("TIME : ").append(Build.TIME).append("\n\n")
                .append("TYPE : ").append(Build.TYPE).append("\n\n")
                .append("USER : ").append(Build.USER).append("\n\n")
                .append(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O ? "SERIAL : n/a" : "SERIAL : " + Build.SERIAL);
        textView.setText(device.toString());
        ThemeUtil.applyTextColor(this, textView);

        // The completion callback is an AdListener that does nothing, so the code does not wait
        // for initialization before posting the banner setup.
        MobileAds.initialize(this, new AdListener());
        adContainer = findViewById(R.id.ad_view_container2);
        // Posting queues the setup to run later on the main thread instead of inside onCreate.
        adContainer.post(new DeviceAdBannerSetup(this));

    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the activity's own teardown.
        if (adHelper != null) {
            adHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad pauses before the activity does, and in onResume it resumes only after
        // super.onResume.
        if (adHelper != null) {
            adHelper.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adHelper != null) {
            adHelper.resume();
        }
    }

    /**
     * Callback passed to MobileAds.initialize; it does nothing.
     */
    public static final class AdListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
        }
    }
}
