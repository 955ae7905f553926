/*
 * Tests the activity's purchase and inventory paths against BillingClient. GameSide turns
 * TestJNI's native callbacks into a text list, and PaidStore replaces userAnswer so a purchase
 * flow ends OK only while paid is true. owned() reads stored purchases through a fresh client,
 * which opens the same shared preferences as the activity's client.
 */
package com.b.a;

import static org.junit.Assert.*;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.cocos2dx.cpp.TestJNI;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** GameSide records what reaches the game; PaidStore lets this test alone make the store's user pay. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PurchasesTest.GameSide.class, PurchasesTest.PaidStore.class})
public class PurchasesTest {
    @Implements(TestJNI.class)
    public static class GameSide {
        static final List<String> reports = new ArrayList<>();

        @Implementation
        protected static void nativePurchaseItem(String itemID, boolean isConsumable) {
            reports.add(itemID + " " + isConsumable);
        }

        @Implementation
        protected static void nativeQueryIAPItems(String[] itemsID, String[] names, String[] descriptions,
                boolean[] isConsumable) {
            reports.add(Arrays.toString(itemsID) + Arrays.toString(names) + Arrays.toString(descriptions)
                    + Arrays.toString(isConsumable));
        }
    }

    @Implements(BillingClient.class)
    public static class PaidStore {
        /**
         * Static, so start resets it to false before each test.
         */
        static boolean paid;

        @Implementation
        protected int userAnswer() {
            return paid ? BillingClient.BillingResponseCode.OK : BillingClient.BillingResponseCode.USER_CANCELED;
        }
    }

    private c activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(c.class).setup().get();
        GameSide.reports.clear();
        PaidStore.paid = false;
    }

    private List<String> owned() {
        List<String> owned = new ArrayList<>();
        // The listener is called before queryPurchasesAsync returns, so the list is already filled
        // when owned() returns it.
        BillingClient.newBuilder(activity).build().queryPurchasesAsync(BillingClient.SkuType.INAPP,
                (result, purchases) -> {
                    for (Purchase purchase : purchases)
                        owned.addAll(purchase.getSkus());
                });
        return owned;
    }

    @Test
    public void purchasesReachTheGameOnlyWhenPaid() {
        TestJNI.purchaseIAPItem("coins100", true);
        // A cancelled flow makes onPurchasesUpdated return early: nothing reported, nothing owned.
        assertEquals("[][]", GameSide.reports.toString() + owned());

        PaidStore.paid = true;
        TestJNI.purchaseIAPItem("coins100", true);
        TestJNI.purchaseIAPItem("noads", false);
        // coins100 was consumable and consumed at once, so only noads stays owned.
        assertEquals("[coins100 true, noads false][noads]", GameSide.reports.toString() + owned());
        // coins100 is no longer owned, so this consumes nothing.
        TestJNI.consumeIAPItem("coins100");
        assertEquals("[noads]", owned().toString());
        // consumeIAPItem consumes even a product bought as non-consumable.
        TestJNI.consumeIAPItem("noads");
        assertEquals("[]", owned().toString());
    }

    @Test
    public void queryReportsEachProduct() {
        TestJNI.queryIAPItems(new String[] {"coins100", "noads"}, true);
        TestJNI.queryIAPItems(new String[0], false);
        // Each title is its id and each description is empty, hence "[, ]"; both products carry
        // the caller's true; an empty query still reports four empty arrays.
        assertEquals("[[coins100, noads][coins100, noads][, ][true, true], [][][][]]", GameSide.reports.toString());
    }
}
