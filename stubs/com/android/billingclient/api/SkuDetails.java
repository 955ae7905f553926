// Stand-in for Google Play's product details.
package com.android.billingclient.api;

/**
 * Holds only id, title and description; the library's parses JSON and carries prices.
 */
public class SkuDetails {
    private final String sku;
    private final String title;
    private final String description;

    SkuDetails(String sku, String title, String description) {
        this.sku = sku;
        this.title = title;
        this.description = description;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
