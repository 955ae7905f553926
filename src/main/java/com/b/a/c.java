/*
 * Hosts the game and gives it banner, full-screen and rewarded video ads, analytics, tweeting,
 * Play sign-in and in-app billing. onCreate hands the activity to TestJNI and builds every ad
 * object and the billing client, and most public methods then forward to one of them. A purchase
 * starts in purchaseIAPItem, which records whether the product is consumable in
 * purchasesConsumable; the result returns through onPurchasesUpdated, which reads that flag,
 * reports the product to the game through TestJNI.nativePurchaseItem and consumes it if flagged.
 * The pause, resume and destroy callbacks are passed on to both banner views.
 */
package com.b.a;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.analytics.Tracker;
import com.solbebex.services.AdViewCustom;
import com.solbebex.services.AdViewFacebook;
import com.solbebex.services.ConfigUtils.TrackerName;

import org.cocos2dx.cpp.AppApplication;
import org.cocos2dx.cpp.TestJNI;
import org.cocos2dx.cpp.util.googleplay.Auth;
import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The launcher activity: TestJNI's app.
 */
public class c extends Cocos2dxActivity implements PurchasesUpdatedListener {
	private static final String TAG = "ANDROID_TAG";

	private AdViewCustom adView;
	/**
	 * Gets initAds but not initFullScreenAds, so only its banner is set up; it is shown, hidden
	 * and moved apart from adView.
	 */
	private AdViewCustom adViewInHouse;
	private RewardedVideoAd rewardedVideoAd;
	/**
	 * Set true by the listener when a video plays to the end and reset to false just before each
	 * show, so it describes only the latest shown video.
	 */
	private boolean rewardVideoCompleted = false;
	/**
	 * Built in onCreate; every billing method below uses it, so none may run before onCreate.
	 */
	private BillingClient billingClient;
	// Whether each product being bought is consumable, until a purchase of it completes.
	private final HashMap<String, Boolean> purchasesConsumable = new HashMap<String, Boolean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TestJNI.configure(this);

		adView = new AdViewFacebook();
		adView.initAds(this);
		adView.initFullScreenAds(this);
		adViewInHouse = new AdViewFacebook();
		adViewInHouse.initAds(this);

		rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");
		rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
			@Override
			public void onRewardedVideoCompleted() {
				rewardVideoCompleted = true;
			}

			@Override
			public void onRewardedVideoClosed() {
				Log.d(TAG, "reward video closed, completed = " + rewardVideoCompleted);
				// Loads the next video as soon as one closes, so isRewardVideoAdsLoaded can turn
				// true again without a call from the game.
				rewardedVideoAd.loadAd();
			}
		});
		rewardedVideoAd.loadAd();

		billingClient = BillingClient.newBuilder(this).setListener(this).build();
		// The setup result is only logged; the billing calls below neither wait for it nor check
		// it.
		billingClient.startConnection(
				billingResult -> Log.d(TAG, "billing setup: " + billingResult.getResponseCode()));
	}

	@Override
	protected void onPause() {
		super.onPause();
		adView.onPause();
		adViewInHouse.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.onResume();
		adViewInHouse.onResume();
	}

	@Override
	protected void onDestroy() {
		adView.onDestroy();
		adViewInHouse.onDestroy();
		rewardedVideoAd.destroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is also passed to Auth, which is how the answer of the Play sign-in screen
		// reaches it.
		Auth.onActivityResult(requestCode, resultCode, data);
	}

	public void showAd() {
		adView.show();
	}

	public void hideAd() {
		adView.hide();
	}

	public void setAdPosition(int pos) {
		adView.setPosition(pos);
	}

	public void setAdAlpha(float alpha) {
		adView.setAlpha(alpha);
	}

	public void showInterstitialAd() {
		adView.showFullScreen();
	}

	public void showAdInHouse() {
		adViewInHouse.show();
	}

	public void hideAdInHouse() {
		adViewInHouse.hide();
	}

	public void setAdInHousePosition(int pos) {
		adViewInHouse.setPosition(pos);
	}

	public boolean isRewardVideoAdsLoaded() {
		return rewardedVideoAd.isAdLoaded();
	}

	public void showRewardVideoAds() {
		// With no video loaded this does nothing, and rewardVideoCompleted keeps its old value.
		if (rewardedVideoAd.isAdLoaded()) {
			rewardVideoCompleted = false;
			rewardedVideoAd.show();
		}
	}

	public boolean isRewardVideoCompleted() {
		return rewardVideoCompleted;
	}

	private Tracker getTracker() {
		// Requires the application to be an AppApplication, or the cast throws.
		return ((AppApplication) getApplication()).getTracker(TrackerName.APP_TRACKER);
	}

	public void trackingEvent(String category, String action, double value) {
		HashMap<String, String> hit = new HashMap<String, String>();
		hit.put("category", category);
		hit.put("action", action);
		// The cast truncates toward zero, so 12.9 is sent as "12" and -1.5 as "-1".
		hit.put("value", Long.toString((long) value));
		getTracker().send(hit);
	}

	public void setUserProperties(String key, String value) {
		getTracker().set(key, value);
	}

	public void postATweet(String message) {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(message))));
	}

	public void signInGooglePlay() {
		Auth.signIn();
	}

	public boolean getSignedIn() {
		return Auth.signedIn();
	}

	private SkuDetailsParams skuDetailsParams(String... productIds) {
		return SkuDetailsParams.newBuilder().setSkusList(Arrays.asList(productIds)).build();
	}

	private void consume(Purchase purchase) {
		// Consumes by purchase token; the outcome is only logged and not reported to the game.
		billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
				(billingResult, purchaseToken) -> Log.d(TAG, "consumed " + purchaseToken + ": "
						+ billingResult.getResponseCode()));
	}

	public void queryIAPInventory(String[] productIds, boolean manageConsumablesStorage) {
		// The game is told even when nothing comes back: an empty list gives four empty arrays.
		billingClient.querySkuDetailsAsync(skuDetailsParams(productIds), (billingResult, skuDetailsList) -> {
			int count = skuDetailsList.size();
			String[] ids = new String[count];
			String[] names = new String[count];
			String[] descriptions = new String[count];
			boolean[] isConsumable = new boolean[count];
			for (int i = 0; i < count; i++) {
				ids[i] = skuDetailsList.get(i).getSku();
				names[i] = skuDetailsList.get(i).getTitle();
				descriptions[i] = skuDetailsList.get(i).getDescription();
				// Every product gets the same flag, the caller's manageConsumablesStorage, not a
				// value from the store.
				isConsumable[i] = manageConsumablesStorage;
			}
			TestJNI.nativeQueryIAPItems(ids, names, descriptions, isConsumable);
		});
	}

	public void purchaseIAPItem(String productId, boolean isConsumable) {
		// Stored before the flow starts so onPurchasesUpdated can find it; calling again for the
		// same id overwrites the earlier flag.
		purchasesConsumable.put(productId, isConsumable);
		billingClient.querySkuDetailsAsync(skuDetailsParams(productId), (billingResult, skuDetailsList) -> {
			// Starts one purchase flow for each product details object returned for this id.
			for (SkuDetails details : skuDetailsList)
				billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(details).build());
		});
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// A cancelled or failed purchase reaches the game as nothing.
		if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
			return;
		for (Purchase purchase : purchases) {
			for (String sku : purchase.getSkus()) {
				// remove uses the flag once; an id with no stored flag (e.g. not bought through
				// purchaseIAPItem) counts as not consumable.
				boolean consumable = Boolean.TRUE.equals(purchasesConsumable.remove(sku));
				TestJNI.nativePurchaseItem(sku, consumable);
				// Consumed only after the game has been told, so the game hears of the purchase
				// whether or not consuming succeeds.
				if (consumable)
					consume(purchase);
			}
		}
	}

	public void consumeIAPItem(String sku) {
		// Consumes every owned purchase whose products include sku, whatever flag it was bought
		// with; if none matches, nothing happens.
		billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
			for (Purchase purchase : purchases) {
				if (purchase.getSkus().contains(sku))
					consume(purchase);
			}
		});
	}
}
