package ads;

import android.content.Context;

import l1.g_2;

/** Stand-in for the ads SDK's AdView (the SDK is not served); all it does lies in g_2. */
public final class AdView extends g_2 {

    public AdView(Context context) {
        super(context);
    }
}
