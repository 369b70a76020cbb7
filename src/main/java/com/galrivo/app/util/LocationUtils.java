package com.galrivo.app.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {
    /**
     * The last known fix of the best enabled provider for the criteria, else the most accurate
     * last fix of any enabled provider; null without a fix or without location permission.
     */
    public static Location getBestLocation(Context context, Criteria criteria) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            String provider = manager.getBestProvider(criteria == null ? new Criteria() : criteria, true);
            Location best = provider == null ? null : manager.getLastKnownLocation(provider);
            if (best != null) {
                return best;
            }
            for (String name : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(name);
                if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }
}
