// Stand-in for the crash-report service: recorded exceptions are logged.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    public static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable error) {
        // Only writes to the log, while the real service stores a non-fatal report for upload.
        Log.e("Crashlytics", "recorded exception", error);
    }
}
