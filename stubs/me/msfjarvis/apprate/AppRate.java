// Stand-in for the AppRate library (me.msfjarvis.apprate, not served by any registry): init() asks
// the user to rate the app and, on yes, opens the app's store page.
package me.msfjarvis.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AppRate {
    private final Activity activity;

    public AppRate(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you rate it on the store?")
                .setPositiveButton("Rate it", (dialog, which) -> openStorePage())
                .setNegativeButton("No, thanks", null)
                .show();
    }

    private void openStorePage() {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
