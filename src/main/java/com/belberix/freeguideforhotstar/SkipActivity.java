/*
 * Runs the screen opened after the splash: a looping pager of built-in images, a three-column grid
 * filled from a remote JSON list, and a skip button that moves on to StartActivity. Its static
 * address fields are package-visible, and MoreActivity builds its own request from Adsurl here.
 * The grid is filled once the Volley response reaches parseJsonData. Back on this screen ends
 * every activity of its affinity instead of returning to a previous screen.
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
import android.widget.ImageView;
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

public class SkipActivity extends AppCompatActivity {

    /**
     * Package-visible and static: MoreActivity reads this same field, so changing it changes what
     * both screens fetch.
     */
    static String Adsurl="https://my-json-server.typicode.com/example-user/mockjson/db";
    static String PlayGamesqureka="https://YOUR_QUREKA_ID.win.qureka.com/";
    static String PlayGamesGamzop="https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
    /**
     * Refers to the activity itself and is used to reach its resources in loadGamesPager.
     */
    Context context=this;
    ProgressBar progressBar;
    Ads ads;

    private ImageView skipButton;

    RecyclerView rvvertical;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressBar=findViewById(R.id.pro);
        rvvertical=findViewById(R.id.rvvertical);

        skipButton=findViewById(R.id.txtskip);


        // Runs before the request is queued, so the pager appears whatever the network result.
        loadGamesPager();


        // On failure the error listener hides the progress bar, and the grid stays empty.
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
        // Kept in a field so that onDestroy can stop this activity's queue.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);


        skipButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // StartActivity is launched before finish, and finish takes this activity off the
                // stack, so pressing back from the next screen does not come back here.
                startActivity(new Intent(SkipActivity.this,StartActivity.class));

                finish();
            }
        }));






    }

    /**
     * Besides image_path, ads_name, ads_Link and banner, each item here must also carry "des". One
     * missing key throws JSONException, which is logged and hides the progress bar, and no grid is
     * built.
     */
    public void parseJsonData(String jsonObject){
        try {

            JSONObject jsonObjectact=new JSONObject(jsonObject);
            JSONArray jsonArray=jsonObjectact.getJSONArray("ad1");
            ArrayList<String> icon = new ArrayList<>();
            final ArrayList<String> title = new ArrayList<>();
            final ArrayList<String> link = new ArrayList<>();
            final ArrayList<String> banner = new ArrayList<>();
            final ArrayList<String> des = new ArrayList<>();

            // An empty "ad1" array skips everything below: the progress bar stays up and no grid
            // adapter is set.
            if (!(jsonArray.length() == 0)) {
                // When offline, no items are read, yet the grid is still given an adapter over
                // empty lists.
                if (isOnline()) {
                    progressBar.setVisibility(View.GONE);

                    // Each item adds one entry to each of the five lists. For example, two items
                    // give five lists of two entries each, aligned by index.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        String ic = jsonObject2.getString("image_path");
                        String ti = jsonObject2.getString("ads_name");
                        String li = jsonObject2.getString("ads_Link");
                        String ba = jsonObject2.getString("banner");
                        String de = jsonObject2.getString("des");
                        icon.add(ic);
                        title.add(ti);
                        link.add(li);
                        banner.add(ba);
                        des.add(de);
                    }

                }

                // Three columns: four items become a row of three and a row of one.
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
        // Stops the dispatcher threads of the queue made in onCreate.
        requestQueue.stop();
    }

    @Override
    public void onBackPressed() {
      // finishAffinity ends this activity and the activities below it in the task that share its
      // affinity, so back here closes the app's screens instead of going to an earlier one.
      finishAffinity();
    }
    /**
     * Counts a network that is still connecting as online, and returns false when there is no
     * active network.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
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
        // The 50 px inset is in raw pixels. With clipToPadding off, the pager still draws content
        // into that padding.
        viewPager1.setPadding(50,0,50,0);

        // Seven drawables and six captions are handed over in the order they were added.
        viewPager1.setAdapter(new GamesInfiniteAdapter(SkipActivity.this,imageslist1,cale,true)) ;


    }
}
