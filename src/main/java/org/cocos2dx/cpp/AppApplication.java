/*
 * Keeps one Google Analytics tracker per TrackerName, built on first request and cached, and sets
 * the dispatch period at application start.
 */
package org.cocos2dx.cpp;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.solbebex.services.ConfigUtils.TrackerName;

import java.util.HashMap;

public class AppApplication extends Application {
	public HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
	/**
	 * Synchronized so that concurrent first calls for one name build only one tracker; later calls
	 * return the cached one.
	 */
	synchronized public Tracker getTracker(TrackerName trackerName) {
		if (!mTrackers.containsKey(trackerName)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker;
			if (trackerName == TrackerName.APP_TRACKER) {
				tracker = analytics.newTracker("UA-XXXXXXXX-X");
			}
			else if (trackerName == TrackerName.GLOBAL_TRACKER) {
				tracker = analytics.newTracker("UA-xxxxxxxx-1");
			}
			else {
				tracker = analytics.newTracker("UA-xxxxxxxx-1");
			}
			tracker.enableExceptionReporting(true);
			tracker.enableAutoActivityTracking(true);
			tracker.enableAdvertisingIdCollection(true);
			
			mTrackers.put(trackerName, tracker);
		}
		return mTrackers.get(trackerName);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		// Queued hits are sent every 1800 seconds, which is 30 minutes.
		analytics.setLocalDispatchPeriod(1800);
	}
}
