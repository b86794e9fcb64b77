/*
 * Stand-in for the ad service's AdView (com.google.android.gms.ads): a plain, empty banner view
 * that takes the request it is given and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub only keeps the request; the library's AdView starts loading an ad and shows it in
     * the banner.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
