/*
 * Shows a three-column grid and a looping pager, both filled from one remote JSON list fetched
 * from the address in SkipActivity. onCreate only looks up views and queues the request.
 * parseJsonData, called with the response, fills parallel lists, creates both adapters and reveals
 * the two app sections when online. The queue is stopped in onDestroy, and back closes just this
 * screen.
 */
package com.belberix.freeguideforhotstar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.asksira.loopingviewpager.LoopingViewPager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreActivity extends AppCompatActivity {
    RecyclerView rvvertical;
    LinearLayout apps;
    LinearLayout apps1;
    ProgressBar progressBar;
    RequestQueue requestQueue;
    DemoInfiniteAdapter demoInfiniteAdapter;
    Ads ads;


    /**
     * Unlike the pagers on the other screens, this one is filled from the network data, not from
     * built-in drawables.
     */
    LoopingViewPager loopingViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        progressBar=findViewById(R.id.pro);
        rvvertical=findViewById(R.id.rvvertical);
        apps=findViewById(R.id.apps);
        // These two sections are made visible only inside parseJsonData, and only when isOnline
        // returns true.
        apps1=findViewById(R.id.apps1);

        loopingViewPager=findViewById(R.id.viewpager);

        // The URL comes from SkipActivity's static field, so both screens fetch the same list.
        // Nothing appears until a response arrives. On failure the progress bar is hidden and both
        // app sections stay hidden.
        StringRequest request=new StringRequest(SkipActivity.Adsurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseJsonData(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        }) ;
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);

    }

    /**
     * Each "ad1" item must carry image_path, ads_name, ads_Link and banner. A missing key throws
     * JSONException, which is logged and hides the progress bar, and then neither the grid nor the
     * pager is set.
     */
    public void parseJsonData(String jsonObject){
        try {
            JSONObject jsonObjectact=new JSONObject(jsonObject);
            JSONArray jsonArray=jsonObjectact.getJSONArray("ad1");
            ArrayList<String> icon = new ArrayList<>();
            final ArrayList<String> title = new ArrayList<>();
            final ArrayList<String> link = new ArrayList<>();

            final ArrayList<String> banner = new ArrayList<>();
            // With an empty array, the progress bar keeps showing, the sections stay as the layout
            // set them, and no adapter is attached.
            if (!(jsonArray.length() == 0)) {
                // When offline, the loop is skipped, but the grid and the pager are still given
                // adapters over empty lists.
                if (isOnline()) {
                    progressBar.setVisibility(View.GONE);
                    // Both sections are shown before the loop, so a JSONException partway through
                    // leaves them visible with no adapters set.
                    apps.setVisibility(View.VISIBLE);
                    apps1.setVisibility(View.VISIBLE);
                    // Each pass adds one entry to each of the four lists, so index i refers to the
                    // same JSON item in all of them.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        String ic = jsonObject2.getString("image_path");
                        String ti = jsonObject2.getString("ads_name");
                        String li = jsonObject2.getString("ads_Link");
                        String ba = jsonObject2.getString("banner");
                        icon.add(ic);
                        title.add(ti);
                        link.add(li);
                        banner.add(ba);
                    }

                }

                // Lays the grid out in three columns, so seven items make rows of three, three and
                // one.
                rvvertical.setLayoutManager(new GridLayoutManager(this,3));
                ads=new Ads(this,icon,title,link,true);
                rvvertical.invalidate();
                rvvertical.setItemAnimator(new DefaultItemAnimator());
                rvvertical.setAdapter(ads);

                loopingViewPager.setClipToPadding(false);
                loopingViewPager.setPadding(50,0,50,0);
                // Receives banner in place of icon, together with the same title and link lists.
                // Pager page i and grid cell i therefore come from the same JSON item.
                demoInfiniteAdapter=new DemoInfiniteAdapter(MoreActivity.this,banner,title,link,true);
                loopingViewPager.setAdapter(demoInfiniteAdapter);
            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads of the queue made in onCreate.
        requestQueue.stop();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * A network that is only connecting still counts as online here.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
