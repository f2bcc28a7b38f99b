/*
 * Builds the exit screen shown before leaving the app: a looping pager of bundled game banners, a
 * three-column grid of app cards fetched as JSON through Volley, and a confirm overlay held in fm.
 * The system back key only reveals that overlay. Its no button runs the default back action
 * through the superclass, its yes button hands a ThankyoyActivity intent and the interstitial ids
 * to MyAdsManager.CreateInterstitial, and the more icon opens MoreActivity. The progress bar stays
 * visible unless the request fails, the JSON fails to parse, or a non-empty array arrives while a
 * network is available.
 */
package com.belberix.freeguideforhotstar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.belberix.freeguideforhotstar.myads.AdsIds;
import com.belberix.freeguideforhotstar.myads.MyAdsManager;
import com.belberix.freeguideforhotstar.myads.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity {
    Ads ads;
    AdsIds ids;
    RecyclerView rvvertical;
    Intent intent;
    FrameLayout fm;
    TextView yes, no;
    ImageView rl_more;
    ProgressBar progressBar;
    RequestQueue requestQueue;

    /**
     * The field initializer refers to the activity itself, so resources and intents below use this
     * activity as their context.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must be set before any yes click, because that click reads both interstitial ids from
        // it.
        ids = Utils.getAdIds(context);
        progressBar=findViewById(R.id.pro);
        rvvertical = findViewById(R.id.rvvertical);
        rl_more = findViewById(R.id.ivMore);
        fm = findViewById(R.id.fm);
        yes = findViewById(R.id.yes1);
        no = findViewById(R.id.no1);
        // loadGamesPager fills the games pager from bundled drawables. The grid is
        // filled later from the network response.
        loadGamesPager();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                intent = new Intent(ExitActivity.this, ThankyoyActivity.class);
                // The intent is handed over together with the ad ids rather than started here.
                MyAdsManager.CreateInterstitial(context, intent, ids.getFb_interstitial_id(), ids.getInterstitial_id());
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                // Calls the superclass back handling directly, because the onBackPressed override
                // below would only show the overlay again.
                ExitActivity.super.onBackPressed();

            }
        });
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                Intent intent = new Intent(getApplicationContext(), MoreActivity.class);
                startActivity(intent);
            }
        });

        // On error the grid stays empty and the progress bar is hidden.
        StringRequest stringRequest = new StringRequest(SkipActivity.Adsurl,
                response -> parseJsonData(response), error -> {
            progressBar.setVisibility(View.GONE);
        });
        // Kept in a field so onDestroy can stop the queue.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Expects an object with an array "ad1" of objects that each hold five string keys. A missing
     * key throws JSONException, the whole grid is skipped and the progress bar is hidden.
     */
    public void parseJsonData(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonArray = jsonObject.getJSONArray("ad1");
            ArrayList<String> Dataimage = new ArrayList<>();
            ArrayList<String> Dataname = new ArrayList<>();
            ArrayList<String> Datalink = new ArrayList<>();
            ArrayList<String> Databanner = new ArrayList<>();
            ArrayList<String> Datadetails = new ArrayList<>();

            // When the array is empty, nothing is built and the progress bar stays visible.
            if (jsonArray.length() != 0) {
                // When offline, the lists stay empty but an adapter is still attached, so the grid
                // shows zero items and the progress bar is not hidden.
                if (isOnline()) {
                    progressBar.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject explrObject = jsonArray.getJSONObject(i);

                        String image = explrObject.getString("image_path");
                        String exname = explrObject.getString("ads_name");
                        String exlink = explrObject.getString("ads_Link");
                        String banner = explrObject.getString("banner");
                        String details = explrObject.getString("des");
                        Dataimage.add(image);
                        Dataname.add(exname);
                        Datalink.add(exlink);
                        Databanner.add(banner);
                        Datadetails.add(details);

                    }
                }
                // Uses three columns. Ads repeats the list five times, so 4 entries give 20 cells,
                // or about seven rows.
                rvvertical.setLayoutManager(new GridLayoutManager(this, 3));
                ads = new Ads(this, Dataimage, Dataname, Datalink, true);
                rvvertical.invalidate();
                rvvertical.setItemAnimator(new DefaultItemAnimator());
                rvvertical.setAdapter(ads);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers when the screen is destroyed. requestQueue is assigned in
        // onCreate, so it is set once a normal create has finished.
        requestQueue.stop();
    }

    public void loadGamesPager() {
        LoopingViewPager viewPager = findViewById(R.id.viewpager);
        ArrayList<Drawable> Dataimage = new ArrayList<>();
        ArrayList<String> Dataname = new ArrayList<>();

        Dataimage.add(context.getResources().getDrawable(R.drawable.qureka));
        Dataimage.add(context.getResources().getDrawable(R.drawable.gamezop));
        Dataimage.add(context.getResources().getDrawable(R.drawable.qureka2));
        // GamesInfiniteAdapter opens PlayGamesGamzop for indexes 1, 3 and 5, so reordering these
        // entries changes which link a page opens.
        Dataimage.add(context.getResources().getDrawable(R.drawable.gamezop));
        Dataimage.add(context.getResources().getDrawable(R.drawable.qureka3));
        Dataimage.add(context.getResources().getDrawable(R.drawable.gamezop));
        Dataimage.add(context.getResources().getDrawable(R.drawable.qureka4));

        Dataname.add("Play Quiz Earn Money");
        Dataname.add("Play Games Earn Money");
        Dataname.add("Play Quiz Earn Money");
        Dataname.add("Play Games Earn Money");
        Dataname.add("Play Quiz Earn Money");
        Dataname.add("Play Games Earn Money");
        // The 50 pixels of side padding, with clipping turned off, let the neighbouring pages show
        // in the margins.
        int viewMargin = 50;
        viewPager.setClipToPadding(false);
        viewPager.setPadding(viewMargin, 0, viewMargin, 0);
        GamesInfiniteAdapter adapter = new GamesInfiniteAdapter(this, Dataimage, Dataname, true);
        viewPager.setAdapter(adapter);
    }

    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Returns false when there is no active network. Otherwise it returns true while that
        // network is connected or still connecting.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    @Override
    public void onBackPressed() {
        // The back key shows the overlay instead of finishing, so the only way out is through the
        // no button.
        fm.setVisibility(View.VISIBLE);
    }
}
