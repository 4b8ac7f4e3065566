/*
 * Shows a three-button dialog each time it is called, until one of two buttons stores the flag.
 * Later stores nothing, so the next call asks again.
 */
package inseq.adopterandroid.Rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to rate the app, unless dontshowagain is set in the apprater preferences. Rate
 * opens the app's store page and sets the flag, No, thanks sets it, Later leaves it.
 */
public class AppRater {

    public static void app_launched(final Context mContext) {
        final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once set, the flag is never cleared here, so the dialog stays off for good.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("Rate this app")
                .setMessage("If you enjoy the app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is committed first, so it is stored before the app leaves for
                        // the store page.
                        prefs.edit().putBoolean("dontshowagain", true).commit();
                        // A market: link built from this package name, which a store app on the
                        // device handles.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).commit();
                    }
                })
                .show();
    }
}
