/*
 * Shows one text page chosen by the "position" extra, which defaults to 0 when absent. The same
 * index picks the title from page_titles and the body from page_texts, so the two arrays must stay
 * parallel.
 */
package com.belberix.freeguideforhotstar;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page for the "position" extra: 0 is the guide, 1 the short-video page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        int position = getIntent().getIntExtra("position", 0);
        TextView title = findViewById(R.id.title);
        TextView text = findViewById(R.id.text);
        // An index past the end of either array throws ArrayIndexOutOfBoundsException. For
        // example, position 2 fails if each array holds only the guide and short-video entries.
        title.setText(getResources().getStringArray(R.array.page_titles)[position]);
        text.setText(getResources().getStringArray(R.array.page_texts)[position]);
    }
}
