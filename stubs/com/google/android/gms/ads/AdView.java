// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Nothing fills: the banner stays empty. */
    public void loadAd() {
    }
}
