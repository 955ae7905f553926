package com.solbebex.services;

public class ConfigUtils {
	/**
	 * The analytics trackers that AppApplication.getTracker keeps, one per name.
	 */
	public enum TrackerName {
		APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
	}
}
