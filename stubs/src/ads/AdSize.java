package ads;

import android.content.Context;

/** Stand-in for the ads SDK's banner size (the SDK is not served): the given width, 50 dp high. */
public final class AdSize {

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize forWidth(Context context, int width) {
        return new AdSize(width, 50);
    }
}
