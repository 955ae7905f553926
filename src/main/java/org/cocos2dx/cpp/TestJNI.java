/*
 * Static bridge through which the cocos2d-x native side reaches Android features: ads, reward
 * videos, analytics, dialogs, store and share links, Google Play Games calls and in-app purchases.
 * configure must run first, because it stores the context and casts it to the c held in app, which
 * nearly every method then uses. Most calls are wrapped in a Runnable and posted with
 * app.runOnUiThread, so they return before the work runs. The two reward-video queries instead
 * block until the UI thread answers. Achievement, leaderboard and sign-out calls go straight to
 * the static helper classes on the caller's thread.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.b.a.c;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.cocos2dx.cpp.util.googleplay.Achievement;
import org.cocos2dx.cpp.util.googleplay.Auth;
import org.cocos2dx.cpp.util.googleplay.Leaderboard;
import org.cocos2dx.lib.Cocos2dxActivity;

public class TestJNI {
	/**
	 * Created on the first sharedInstance call. The static methods never read it.
	 */
	private static TestJNI instance;

	private static final String TAG = "ANDROID_TAG";
	// Request codes for game services screens (currently unused)
	final static private int REQUEST_ACHIEVEMENTS = 10000;
	final static private int REQUEST_LEADERBOARDS = 10001;
	final static private int REQUEST_LEADERBOARD = 10002;

	/**
	 * Same object as context, cast once in configure; until configure runs, any method that
	 * dereferences it throws NullPointerException.
	 */
	private static c app;
	private static Context context;
	
	/**
	 * Wraps the query in a FutureTask and posts it to the UI thread, then get() blocks the calling
	 * thread until the UI thread has run it. The caller therefore receives a real answer rather
	 * than a fire-and-forget result.
	 */
	public static boolean isRewardVideoAdsLoaded() {
		FutureTask<Boolean> loadedTask = new FutureTask<Boolean>(
				new Callable<Boolean>() {
					public Boolean queryLoaded() {
						return app.isRewardVideoAdsLoaded();
					}
					@Override
					public Boolean call() {
						return queryLoaded();
					}
				});

		app.runOnUiThread(loadedTask);
		try {
			return loadedTask.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		// Reached only when waiting was interrupted or the query threw, so callers read any
		// failure as "not loaded".
		return false;
	}

	public static void showRewardVideoAds() {
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.showRewardVideoAds();
			}
		});
		
	}

	/**
	 * Same blocking pattern as isRewardVideoAdsLoaded. If app.isRewardVideoCompleted throws on the
	 * UI thread, get() rethrows it as ExecutionException and the method returns false.
	 */
	public static boolean isRewardVideoCompleted() {
		FutureTask<Boolean> completedTask = new FutureTask<Boolean>(
				new Callable<Boolean>() {
					public Boolean queryCompleted() {
						return app.isRewardVideoCompleted();

					}

					@Override
					public Boolean call() {
						return queryCompleted();
					}
				});

		app.runOnUiThread(completedTask);
		try {
			return completedTask.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return false;
	}
	

	public static TestJNI sharedInstance() {

		if (instance == null) {
			instance = new TestJNI();
		}

		return instance;
	}

	/**
	 * Both statics end up pointing at one object. The cast throws ClassCastException if the given
	 * context is not a c, and in that case context is already set but app is not.
	 */
	public static void configure(Context context) {
		TestJNI.context = context;
		app = (c) TestJNI.context;

	}

	/**
	 * Decides only by comparing the main looper with the current thread's looper. On a thread with
	 * no looper, myLooper() is null, so equals gives false.
	 */
	public static boolean isOnMainThread() {
		boolean loop = Looper.getMainLooper().equals(Looper.myLooper());
		boolean mainWindowActive = app.getWindow().getDecorView()
				.getRootView().isShown();
		Log.d("CHECK ON MAIN THREAD", loop + "   ,   " + loop);
		Log.d("CHECK ON MAIN THREAD", "current thread id = "
				+ Thread.currentThread().getId());
		return loop;
	}

	
	public static void hideAd() {
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.hideAd();
			}
		});
	}
        public static void hideAdInHouse() {
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.hideAdInHouse();
			}
		});
	}
	public static void showAdInHouse() {
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.showAdInHouse();
			}
		});
	}

	/**
	 * pos is captured as final so the posted Runnable can read it later on the UI thread. It is
	 * passed through unchanged.
	 */
	public static void setAdPosition(final int pos) {
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.setAdPosition(pos);
			}
		});
	}
 	public static void setAdInHousePosition(final int pos) {
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.setAdInHousePosition(pos);
			}
		});
	}
	public static void setAdAlpha(final float alpha) {
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.setAdAlpha(alpha);
			}
		});
	}
        

	public static void showAd(){
		app.runOnUiThread(new Runnable() {
			public void run() {
			app.showAd();
			}
		});
	}    
	public static void showInterstitialAd(){
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.showInterstitialAd();
			}
		});
    }
	
	/**
	 * Not posted to the UI thread: app.setUserProperties runs on whatever thread made this call.
	 */
	public static void setUserProperties(String key, String value){
		app.setUserProperties(key, value);
	}
	
	/**
	 * Also runs on the calling thread. The three values are forwarded unchanged to
	 * app.trackingEvent.
	 */
	public static void googleTracking(String category, String action,
			double value) {
		app.trackingEvent(category, action, value);
	}

	/**
	 * Builds and shows the dialog on the calling thread with the stored context. The neutral
	 * button uses the platform OK label and a null listener, so pressing it only dismisses the
	 * dialog.
	 */
	public static void displayAlert(String stringMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setMessage(stringMessage);
		builder.setNeutralButton(
				context.getResources().getString(android.R.string.ok), null);

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Tries the market: scheme first. If no app on the device handles it, startActivity throws
	 * ActivityNotFoundException and the https store page is opened instead.
	 */
	public static void openURL() {
		app.runOnUiThread(new Runnable() {
			public void run() {
				Context curActivity = Cocos2dxActivity.getContext();
				String appPackageName = "YOUR_PACKAGE_NAME_HERE";
				try {
					curActivity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + appPackageName)));
				} catch (android.content.ActivityNotFoundException anfe) {
					curActivity.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ appPackageName)));
				}
			}
		});

	}

	/**
	 * Has no fallback: an ActivityNotFoundException for a URL nothing can open is not caught here.
	 */
	public static void openLink(final String url) {
		app.runOnUiThread(new Runnable() {
			public void run() {
				Context curActivity = Cocos2dxActivity.getContext();
				curActivity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(url)));
			}
		});

	}

	public static void openPackageGame(final String packageGame) {
		app.runOnUiThread(new Runnable() {
			public void run() {
				Context curActivity = Cocos2dxActivity.getContext();
				try {
					curActivity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + packageGame)));
				} catch (android.content.ActivityNotFoundException anfe) {
					curActivity.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ packageGame)));
				}
			}
		});

	}
	public static void showShareDialog(String subject, String textToShare) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String packageName = "com.obviro.blockpuzzleplus";
		String shareBody = textToShare + "\n https://play.google.com/store/apps/details?id="
				+ packageName + " \n";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		app.startActivity(Intent.createChooser(sharingIntent,
				"Share via.."));

	}

        public static void postATweet(final String initialMessage) {
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.postATweet(initialMessage);
			}
		});
	}
        /**
         * Unlike openURL, it reads the package name from app at run time, so the link always names
         * the running app.
         */
        public static void rateApp() {
                app.runOnUiThread(new Runnable() {
                        public void run() {
                                String packageName = app.getPackageName();
                                try {
									Cocos2dxActivity.getContext()
											.startActivity(
													new Intent(
															Intent.ACTION_VIEW,
															Uri.parse("market://details?id="
																	+ packageName)));
                                } catch (android.content.ActivityNotFoundException anfe) {
									Cocos2dxActivity.getContext()
											.startActivity(
													new Intent(
															Intent.ACTION_VIEW,
															Uri.parse("https://play.google.com/store/apps/details?id="
																	+ packageName)));
                                }
                        }
                });

        }


	// /////// Google Game Services
	// ////////////////////////////////////
	public static void gameServicesSignIn() {
		// The signed-in check runs inside the posted Runnable, so it and the sign-in call happen
		// together on the UI thread. Sign-in is requested only when app reports no signed-in user.
		app.runOnUiThread(new Runnable() {
			public void run() {
				if (!isSignedIn()) {
					app.signInGooglePlay();
				}
			}
		});
	}

	/**
	 * Runs on the calling thread, not posted.
	 */
	public static void gameServicesSignOut() {
		Auth.signOut();
	}

	/**
	 * Reads app.getSignedIn directly on the caller's thread. gameServicesSignIn also calls it from
	 * the UI thread.
	 */
	public static boolean isSignedIn() {
		return app.getSignedIn();
	}

	public static void inCloudLoad(int sizeOfData) {
	}

	public static void inCloudSaveOrUpdate(final int sizeOfData,
			final byte[] data) {
	}

	// Communication with NDK
	// /////////////////////////////////////

	public static native void notifyInCloudLoad();

	public static native void notifyInCloudSavingOrUpdate();

	/**
	 * Declared native: the body comes from the linked native library through JNI, with no Java
	 * implementation here.
	 */
	public static native void nativePurchaseItem(String itemID, boolean isConsumable);

	public static native void nativeQueryIAPItems(String[] itemsID, String[] names,
			String[] descriptions, boolean[] isConsumable);

	/**
	 * This call and the unlock, increment and submit calls below forward straight to static
	 * helpers on the calling thread.
	 */
	public static void showAchievements() {
		Achievement.show();
	}

	public static void showLeaderboard(String name) {
		Leaderboard.show(name);
	}

	public static void showLeaderboards() {
	}

	public static void unlockAchievement(String name) {
		Achievement.unlock(name);
	}

	public static void incrementAchievement(String name, int amount) {
		Achievement.increment(name, amount);
	}

	public static void submitScore(String name, long score) {
		Leaderboard.submit(name, score);
	}

        /**
         * The arrays are captured by reference, so changes the caller makes before the Runnable
         * runs will be seen by app.queryIAPInventory.
         */
        public static void queryIAPItems(final String[] productIds, final boolean manageConsumablesStorage){
		app.runOnUiThread(new Runnable() {
			public void run() {
					app.queryIAPInventory(productIds,manageConsumablesStorage);
			}
		});
        }

        /**
         * The sku is passed unchanged to app.consumeIAPItem on the UI thread; this method returns
         * immediately.
         */
        public static void consumeIAPItem(final String sku) {
		app.runOnUiThread(new Runnable() {
			public void run() {
					app.consumeIAPItem(sku);
			}
		});
		}

        /**
         * Posts the purchase request with its consumable flag to the UI thread and returns without
         * waiting for any result.
         */
        public static void purchaseIAPItem(final String productId, final boolean isConsumable){
            app.runOnUiThread(new Runnable() {
			public void run() {
					app.purchaseIAPItem(productId,isConsumable);
			}
		});
	}

}
