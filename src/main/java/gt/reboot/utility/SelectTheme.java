/*
 * Theme picker screen that lets the user choose an accent color and a background. onCreate applies
 * the current theme and background, then gives each color or background TextView its own click
 * listener built with this activity and recolors it through ThemeUtil. Two further text views are
 * only recolored. applyTheme restarts the activity with its own intent, so a fresh onCreate
 * applies whatever ThemeUtil now reports. The screen also hosts a banner ad whose lifecycle is
 * forwarded to adHelper when that field is non-null.
 */
package gt.reboot.utility;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BlackBackgroundClickListener;
import app.ui.BlackThemeClickListener;
import app.ui.BlueThemeClickListener;
import app.ui.DarkBackgroundClickListener;
import app.ui.GreenThemeClickListener;
import app.ui.GreyBackgroundClickListener;
import app.ui.GreyThemeClickListener;
import app.ui.OrangeThemeClickListener;
import app.ui.PinkThemeClickListener;
import app.ui.PurpleThemeClickListener;
import app.ui.RedThemeClickListener;
import app.ui.ThemeAdBannerSetup;
import app.ui.ThemeUtil;
import app.ui.WhiteBackgroundClickListener;
import app.ui.YellowThemeClickListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SelectTheme extends AppCompatActivity {
    public final static int DEFAULT_FLAG = 0;

    public AdView adHelper;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView, or the layout
        // inflates with the previous theme.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_themes);
        // The background is applied to the root view found by id after the layout is set; before
        // setContentView, findViewById would return null.
        ThemeUtil.applyBackground(this, findViewById(R.id.activityThemes));

        final TextView blueTheme;
        blueTheme = findViewById(R.id.blueTheme);
        // Each color entry follows the same pattern: a listener that receives this activity, then
        // the text color taken from the current theme.
        blueTheme.setOnClickListener(new BlueThemeClickListener(this));
        ThemeUtil.applyTextColor(this, blueTheme);

        final TextView redTheme;
        redTheme = findViewById(R.id.redTheme);
        redTheme.setOnClickListener(new RedThemeClickListener(this));
        ThemeUtil.applyTextColor(this, redTheme);

        final TextView blackTheme;
        blackTheme = findViewById(R.id.blackTheme);
        blackTheme.setOnClickListener(new BlackThemeClickListener(this));
        ThemeUtil.applyTextColor(this, blackTheme);

        final TextView yellowTheme;
        yellowTheme = findViewById(R.id.yellowTheme);
        yellowTheme.setOnClickListener(new YellowThemeClickListener(this));
        ThemeUtil.applyTextColor(this, yellowTheme);

        final TextView orangeTheme;
        orangeTheme = findViewById(R.id.orangeTheme);
        orangeTheme.setOnClickListener(new OrangeThemeClickListener(this));
        ThemeUtil.applyTextColor(this, orangeTheme);

        final TextView pinkTheme;
        pinkTheme = findViewById(R.id.pinkTheme);
        pinkTheme.setOnClickListener(new PinkThemeClickListener(this));
        ThemeUtil.applyTextColor(this, pinkTheme);

        final TextView purpleTheme;
        purpleTheme = findViewById(R.id.purpleTheme);
        purpleTheme.setOnClickListener(new PurpleThemeClickListener(this));
        ThemeUtil.applyTextColor(this, purpleTheme);

        final TextView greenTheme;
        greenTheme = findViewById(R.id.greenTheme);
        greenTheme.setOnClickListener(new GreenThemeClickListener(this));
        ThemeUtil.applyTextColor(this, greenTheme);

        final TextView greyTheme;
        greyTheme = findViewById(R.id.greyTheme);
        greyTheme.setOnClickListener(new GreyThemeClickListener(this));
        ThemeUtil.applyTextColor(this, greyTheme);

        final TextView darkBG;
        darkBG = findViewById(R.id.darkBG);
        // The background entries use the same pattern with background listeners; each listener
        // holds this activity and can call applyTheme on it.
        darkBG.setOnClickListener(new DarkBackgroundClickListener(this));
        ThemeUtil.applyTextColor(this, darkBG);

        final TextView greyBG;
        greyBG = findViewById(R.id.greyBG);
        greyBG.setOnClickListener(new GreyBackgroundClickListener(this));
        ThemeUtil.applyTextColor(this, greyBG);

        final TextView blackBG;
        blackBG = findViewById(R.id.blackBG);
        blackBG.setOnClickListener(new BlackBackgroundClickListener(this));
        ThemeUtil.applyTextColor(this, blackBG);

        final TextView whiteBG;
        whiteBG = findViewById(R.id.whiteBG);
        whiteBG.setOnClickListener(new WhiteBackgroundClickListener(this));
        ThemeUtil.applyTextColor(this, whiteBG);

        final TextView colorTW;
        colorTW = findViewById(R.id.colorsTextView);
        // These two text views get only the theme text color and no click listener.
        ThemeUtil.applyTextColor(this, colorTW);

        final TextView bgTW;
        bgTW = findViewById(R.id.bgTextView);
        ThemeUtil.applyTextColor(this, bgTW);

        // The initialization callback does nothing, so the banner setup is posted without waiting
        // for it to finish.
        MobileAds.initialize(this, new AdListener());
        adContainer = findViewById(R.id.ad_view_container2);
        // The banner setup is queued on the container to run on the main thread after onCreate
        // returns.
        adContainer.post(new ThemeAdBannerSetup(this));

    }

    /**
     * finish() followed by startActivity with the same intent replaces this screen with a new
     * instance whose onCreate reads the theme again; overridePendingTransition(0, 0) removes the
     * transition animation, so the swap looks like an in-place redraw.
     */
    public final void applyTheme() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the activity's own teardown, and only when it exists.
        if (adHelper != null) {
            adHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad pauses before the activity pauses; in onResume the order is reversed so the ad
        // resumes only after super.onResume.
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
     * Empty callback passed to MobileAds.initialize.
     */
    public static final class AdListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
        }
    }
}
