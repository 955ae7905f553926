// Stand-in for Google's achievements client.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class AchievementsClient {
    private final SharedPreferences store;

    AchievementsClient(SharedPreferences store) {
        this.store = store;
    }

    public void unlock(String id) {
        store.edit().putBoolean(id + ".unlocked", true).apply();
    }

    /**
     * Steps grow without limit and never unlock, unlike Google's, which stops at the total and
     * unlocks there.
     */
    public void increment(String id, int numSteps) {
        store.edit().putInt(id + ".steps", store.getInt(id + ".steps", 0) + numSteps).apply();
    }

    /** The achievements screen, carrying each "id.unlocked" and "id.steps". */
    public Task<Intent> getAchievementsIntent() {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            if (entry.getValue() instanceof Boolean)
                intent.putExtra(entry.getKey(), (Boolean) entry.getValue());
            else
                intent.putExtra(entry.getKey(), (Integer) entry.getValue());
        }
        return new Task<>(intent, true);
    }
}
