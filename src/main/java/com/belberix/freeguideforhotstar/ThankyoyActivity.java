/*
 * Shows the thank-you layout, then posts a Runnable on a Handler bound to the main looper. After
 * 2000 ms it calls finishAffinity, which finishes this activity and those below it in the task
 * that share its affinity.
 */
package com.belberix.freeguideforhotstar;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Thanks the user, then closes the app after 2 s.
 */
public class ThankyoyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thankyoy);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
