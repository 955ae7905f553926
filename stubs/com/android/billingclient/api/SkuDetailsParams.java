// Stand-in for Google Play's product-details query; it is its own builder.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    final List<String> skus = new ArrayList<>();

    public static SkuDetailsParams newBuilder() {
        return new SkuDetailsParams();
    }

    public SkuDetailsParams setSkusList(List<String> skus) {
        this.skus.addAll(skus);
        return this;
    }

    public SkuDetailsParams build() {
        return this;
    }
}
