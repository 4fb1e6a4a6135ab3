/*
 * Opens the system share chooser with a plain-text message.
 */
package com.torvetor.guns;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class shareEx extends Activity {

//SHARE
    public void share_text(String text) {
            Log.i("yoyo", "User wants to send:");
            Log.i("yoyo", text);
            Intent sendIntent = new Intent();
            Log.i("yoyo", "done");
            sendIntent.setAction(Intent.ACTION_SEND);
            Log.i("yoyo", "done");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            Log.i("yoyo", "done");
            sendIntent.setType("text/plain");
            Log.i("yoyo", "done");
            // The chooser lists apps that handle ACTION_SEND with text/plain. It is started from
            // RunnerActivity.CurrentActivity, which must be non-null.
            Intent shareIntent = Intent.createChooser(sendIntent, "Share using...");
            RunnerActivity.CurrentActivity.startActivity(shareIntent);  // start the new intent
            Log.i("yoyo", "done");
            Log.i("yoyo", "COMPLETE");
        }
}
