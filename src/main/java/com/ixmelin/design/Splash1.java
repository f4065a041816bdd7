/*
 * Shows the splash screen configured through setSplashScreenDetail, then, after a two-second sleep
 * on a separate thread, opens Disclaimer and closes itself.
 */
package com.ixmelin.design;

import android.content.Intent;
import android.os.Bundle;

import com.aswdc_standard.BaseSplashActivity;
import com.ixmelin.R;

public class Splash1 extends BaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(setSplashScreenDetail("com.ixmelin", false, false, R.drawable.me_mtech));

        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                    Intent in = new Intent(Splash1.this, Disclaimer.class);
                    startActivity(in);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
