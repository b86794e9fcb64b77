/*
 * Stand-in for the ad service's AdRequest (com.google.android.gms.ads): the ads library is not
 * served here and an ad service is not rebuilt. The request carries nothing; test devices are
 * accepted and dropped.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The device id is ignored here; the library's builder records it so that device gets test
         * ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
