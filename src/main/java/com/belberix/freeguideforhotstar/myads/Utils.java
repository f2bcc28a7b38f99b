package com.belberix.freeguideforhotstar.myads;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Reads the ids that SplashActivity stored in "MyPrefsFile": "Admob_Ids" and "Facebook_Ids" each
     * hold a JSON object keyed by the AdsIds field names. Before any config is stored, or when an
     * entry is not such an object, the ids are empty.
     */
    public static AdsIds getAdIds(Context context) {
        SharedPreferences pref = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        JSONObject admob = new JSONObject();
        JSONObject facebook = new JSONObject();
        try {
            admob = new JSONObject(pref.getString("Admob_Ids", "{}"));
            facebook = new JSONObject(pref.getString("Facebook_Ids", "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new AdsIds(admob.optString("banner_id"), admob.optString("interstitial_id"),
                facebook.optString("fb_banner_id"), facebook.optString("fb_interstitial_id"),
                facebook.optString("fb_interstitial_id1"));
    }
}
