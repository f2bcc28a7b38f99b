/*
 * Start screen with one button. A click plays the push animation on the button and opens
 * LangaugeActivity. A back press opens ExitActivity, and this screen stays in place.
 */
package com.belberix.freeguideforhotstar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen, the root of the task once SkipActivity has finished. Start opens the home screen,
 * and back opens the exit screen.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is started but not awaited, so the next activity launches at once
                // while it plays.
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                startActivity(new Intent(StartActivity.this, LangaugeActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity does not finish on back. FlowTest
        // checks that it is still not finishing after the exit screen opens.
        startActivity(new Intent(StartActivity.this, ExitActivity.class));
    }
}
