/*
 * Runs the splash: it plays the entry animations, fetches an ad-id config in the background and
 * writes it to shared preferences, and, when online, opens SkipActivity after 7000 ms. When
 * offline it shows a retry view whose button opens the system settings, and on return the activity
 * recreates itself so the check runs again. The fetch and the timer are not linked, and neither
 * waits for the other. The pending timer post is cleared in onDestroy.
 */
package com.belberix.freeguideforhotstar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belberix.freeguideforhotstar.myads.AdsIds;
import com.belberix.freeguideforhotstar.myads.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    RelativeLayout retryView;
    Button retryButton;
    /**
     * Address of the config JSON. It is static, so every instance of this class shares it.
     */
    static String url="https://raw.githubusercontent.com/example-user/hotstar/main/hotstar";

    Context context;
    ImageView sidebg,sidebg1,imageView;
    LinearLayout splash;
    AdsIds ids;
    /**
     * Kept as a field because the response callback writes through it after onCreate has returned.
     */
    SharedPreferences.Editor editor;

    private Request<String> mRequest;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the flags are set before setContentView, while the other screens set them after it.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        context=this;

        sidebg=findViewById(R.id.sidebg);
        sidebg1=findViewById(R.id.sidebg1);

        imageView=findViewById(R.id.imageView);
        splash=findViewById(R.id.splash);
        ids=Utils.getAdIds(this);
        // The response handler writes its keys to this "MyPrefsFile" store.
        SharedPreferences pref = this.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        editor = pref.edit();
        // Queued before the online check, so it runs even offline. In that case Volley reports the
        // failure to the error listener, which does nothing.
        sendAndRequestResponse();


        Animation pushRight = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.push_right);
        sidebg.startAnimation(pushRight);
        splash.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
        Animation pushLeft = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.push_left);
        sidebg1.startAnimation(pushLeft);

        retryButton = findViewById(R.id.retry_buttton);
        retryView = findViewById(R.id.retry_view);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request code 0 is never checked: any result that comes back goes to
                // onActivityResult.
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });
        // Checked only once, at creation, so a network change while the splash is showing does not
        // move it on.
        if(isOnline()){
            Animation zoomInOut = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.zoominout);
            imageView.startAnimation(zoomInOut);
            // The handler is bound to the main looper. onDestroy cancels the post, so leaving the
            // splash with back before 7000 ms opens nothing.
            handler.postDelayed(new Runnable() {
                public void run() {
                    final Intent intent = new Intent(SplashActivity.this,SkipActivity.class);
                    startActivity(intent);
                    finish();
                }
            },7000);
        }
        else {
            // Offline, no timer is posted, so the splash stays on screen until the user comes back
            // from the settings.
            retryView.setVisibility(View.VISIBLE);
        }

    }
    // Fetches the ad id config and stores it in the shared preferences
    private void sendAndRequestResponse() {


        //String Request initialized
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject startObj = new JSONObject(response);
                    // The response must be an object whose "Ads" array has at least two entries.
                    // For example, {"Ads":["a","b"]} stores "a" under "Admob_Ids" and "b" under
                    // "Facebook_Ids". A missing key or a shorter array throws before anything is
                    // stored.
                    JSONArray jsonArray = startObj.getJSONArray("Ads");

                    String ad_id = jsonArray.getString(0);
                    String fb_ad_id = jsonArray.getString(1);

                    editor.putString("Admob_Ids", ad_id);
                    editor.putString("Facebook_Ids", fb_ad_id);

                    editor.apply();
                    editor.commit();

                } catch (JSONException e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // Makes a new queue on each call and adds the request to it at once. The returned request
        // is kept in mRequest.
        mRequest=Volley.newRequestQueue(this).add(mStringRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings that retry opened: start again, so connectivity is checked anew.
        recreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing a null token removes every callback and message on this handler, which here
        // means just the 7000 ms post.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stricter than the checks on the other screens: the network must be both connected and
     * available, not merely connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected()
                && netInfo.isAvailable();
    }
}
