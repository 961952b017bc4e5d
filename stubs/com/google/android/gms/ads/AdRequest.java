// Stand-in for Google Mobile Ads' AdRequest: the request passed when loading an ad. With no ad
// network here, nothing in it changes what is served.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
