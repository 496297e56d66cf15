// Stand-in for Google's User Messaging Platform SDK (not served here): the form is a plain dialog
// that the user dismisses.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, final OnConsentFormDismissedListener dismissedListener) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad consent")
                .setMessage("Consent form of the ad service (stand-in).")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dismissedListener.onConsentFormDismissed(null);
                    }
                })
                .show();
    }
}
