package com.google.android.gms.ads;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not served here: no stand-in request
 * depends on the test device ids, so none are kept.
 */
public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
