/*
 * Builds a full-screen screen with a banner slot, a looping pager of built-in images with
 * captions, a three-column grid filled from a remote JSON list, and two buttons that both open
 * MainActivity through an interstitial call. onCreate reads the ad ids once into ids, and the
 * banner load and both click handlers use that same object. The grid is filled later: the queued
 * Volley request hands its response to parseJsonData, which builds parallel lists and gives them
 * to a new Ads adapter. The queue made in onCreate is stopped in onDestroy.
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
import com.belberix.freeguideforhotstar.myads.AdsIds;
import com.belberix.freeguideforhotstar.myads.MyAdsManager;
import com.belberix.freeguideforhotstar.myads.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LangaugeActivity extends AppCompatActivity {
     /**
      * This is the same address as SkipActivity.Adsurl, but it is a separate instance field here,
      * so changing one leaves the other as it was.
      */
     String Adsurl="https://my-json-server.typicode.com/example-user/mockjson/db";
     ProgressBar progressBar;
     Ads ads;

    AdsIds ids ;
    /**
     * Refers to the activity itself. It is passed wherever a Context is needed, including the
     * intents and the ad manager calls.
     */
    Context context=this;

    private RecyclerView rvvertical;
    RequestQueue requestQueue;
    /**
     * Both click handlers reassign this field on every tap, so it holds whichever intent was built
     * last.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langauge);
        // Giving FLAG_FULLSCREEN as both the value and the mask hides the status bar for this
        // window only.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressBar=findViewById(R.id.pro);
        rvvertical=findViewById(R.id.mainmore);
        // Read once, before the banner load and the click handlers that depend on it. Moving this
        // line below them would leave ids null when they run.
        ids= Utils.getAdIds(context);

        LinearLayout view=findViewById(R.id.banner_container);
        MyAdsManager.Load_FB_Banner(context,view,ids.getFb_banner_id(),ids.getBanner_id());

        // Called before the request is queued, so the pager shows its built-in images whether or
        // not the network call succeeds.
        loadGamesPager();

        // Volley calls onResponse on the main thread, so the parser can touch views directly. A
        // failed request reaches the error listener, which hides the progress bar and leaves the
        // grid unset.
        StringRequest request=new StringRequest(Adsurl, new Response.Listener<String>() {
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
        // A new queue for each activity instance. It is kept in a field so that onDestroy can stop
        // it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);

        View guideshare=findViewById(R.id.img_guideshare);

        guideshare.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                intent = new Intent(context, MainActivity.class);
                // The "position" extra is the only thing that tells the two buttons' intents
                // apart: this one uses 0 and the short-video button uses 1.
                intent.putExtra("position", 0);
                // The intent is passed on, not started here, so starting MainActivity is left to
                // MyAdsManager.
                MyAdsManager.FBInterstitial(context,intent,ids.getFb_interstitial_id1());
            }
        }));

        View short_video=findViewById(R.id.img_shortvideo);
        short_video.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position", 1);
                // This button takes the AdmobInterstitial path with getInterstitial_id, while the
                // other button takes FBInterstitial with its own id.
                MyAdsManager.AdmobInterstitial(context,intent,ids.getInterstitial_id());
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // finish closes only this activity. SkipActivity's back handler calls finishAffinity
        // instead.
        finish();
    }


    /**
     * Each "ad1" item must carry image_path, ads_name, ads_Link and banner. One missing key throws
     * JSONException, which is logged and hides the progress bar, and then no grid is built, not even
     * from the items read before it.
     */
    public void parseJsonData(String jsonObject){
        try {
            JSONObject jsonObjectact=new JSONObject(jsonObject);
            JSONArray jsonArray=jsonObjectact.getJSONArray("ad1");
            ArrayList<String> icon = new ArrayList<>();
            final ArrayList<String> title = new ArrayList<>();
            final ArrayList<String> link = new ArrayList<>();
            final ArrayList<String> banner = new ArrayList<>();
            // With an empty "ad1" array nothing below runs, so the progress bar keeps showing and
            // no adapter is set.
            if (!(jsonArray.length() == 0)) {
                // When offline, the loop is skipped and the progress bar stays, yet the grid below
                // is still given an adapter over empty lists.
                if (isOnline()) {
                    progressBar.setVisibility(View.GONE);
                    // The lists grow in step, so index i in icon, title and link all refer to the
                    // same JSON item. For example, three items give three entries in each list.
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

                // Three columns per row: five items fill one full row and a second row of two.
                rvvertical.setLayoutManager(new GridLayoutManager(this,3));
                ads=new Ads(this,icon,title,link,true);
                rvvertical.invalidate();
                rvvertical.setItemAnimator(new DefaultItemAnimator());
                rvvertical.setAdapter(ads);
            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads of the queue that onCreate started.
        requestQueue.stop();
    }

    // Fills the looping pager with the built-in quiz/games banners
    public void loadGamesPager(){
            LoopingViewPager viewPager1  = findViewById(R.id.viewpager);
            ArrayList<Drawable> imageslist1 = new ArrayList<>();

            ArrayList<String> cale = new ArrayList<>();
            imageslist1.add(context.getResources().getDrawable(R.drawable.qureka));
            imageslist1.add(context.getResources().getDrawable(R.drawable.gamezop));
            imageslist1.add(context.getResources().getDrawable(R.drawable.qureka2));
            imageslist1.add(context.getResources().getDrawable(R.drawable.gamezop));
            imageslist1.add(context.getResources().getDrawable(R.drawable.qureka3));
            imageslist1.add(context.getResources().getDrawable(R.drawable.gamezop));
            imageslist1.add(context.getResources().getDrawable(R.drawable.qureka4));


            cale.add("Play Quiz Earn Money");
            cale.add("Play Games Earn Money");
            cale.add("Play Quiz Earn Money");
            cale.add("Play Games Earn Money");
            cale.add("Play Quiz Earn Money");
            cale.add("Play Games Earn Money");

        viewPager1.setClipToPadding(false);
        // setPadding takes pixels, so the 50 px side inset is not scaled to screen density.
        // Because clipToPadding is off, pages are still drawn inside that padding.
        viewPager1.setPadding(50,0,50,0);
        viewPager1.setAdapter(new GamesInfiniteAdapter(LangaugeActivity.this,imageslist1,cale,true)) ;

    }
    /**
     * A network that is only connecting still counts as online. With no active network at all,
     * this returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


}
