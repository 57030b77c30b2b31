// Stand-in for the Audience Network SDK, which no registry serves: no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Nothing fills: the banner stays empty. */
    public void loadAd() {
    }
}
