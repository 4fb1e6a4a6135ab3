/* Stand-in for the Yandex Mobile Ads SDK (ad service, not served): a load or show error. */
package com.yandex.mobile.ads.common;

public final class AdError {
    public final int code;
    public final String description;

    public AdError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
