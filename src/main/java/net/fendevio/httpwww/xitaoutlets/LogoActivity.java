/*
 * Splash screen that waits two seconds after each resume and then checks for an active network.
 * When a network is available, it opens the guide on first launch or the main screen otherwise,
 * then finishes itself. When no network is found, it shows a toast and an exit dialog, and either
 * the dialog's button or the back key finishes the activity through ExitDialogListener. The
 * first-launch flag lives in the "aolai" preferences, and the guide writes it as false.
 */
package net.fendevio.httpwww.xitaoutlets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import net.fendevio.httpwww.xitaoutlets.guide.Activity_guide;

public class LogoActivity extends Activity {

    SharedPreferences share = null;
    /**
     * Set only on the no-network path; ExitDialogListener reads it to dismiss the dialog.
     */
    MessageDialog exitDialog = null;
    Handler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);

        share = getSharedPreferences("aolai", MODE_PRIVATE);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A Handler made here uses the main thread's looper, so the delayed check runs on the UI
        // thread and may start activities and show dialogs.
        handler = new Handler();
        handler.postDelayed(new LogoDelayRunnable(this), 2 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending check, so leaving the logo within the two seconds starts nothing;
        // onResume posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    final void checkNetworkAndProceed() {
        if (getActiveNetwork(this) != null && getActiveNetwork(this).isAvailable()) {
            // A missing key reads as true, so a fresh install always sees the guide.
            if (share.getBoolean("first", true)) {
                startActivity(new Intent(this, Activity_guide.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            // Finishing keeps the logo screen off the back stack.
            finish();
        } else {
            Toast.makeText(this, "无网络，退出", Toast.LENGTH_SHORT).show();
            exitDialog = new MessageDialog(this, new ExitDialogListener(this));
            exitDialog.setInfo("未发现有效的网络连接，即将退出");
            // Touching outside does nothing, so the only ways out are the button and the back key.
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.show();
        }
    }

    public NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
