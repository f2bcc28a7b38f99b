/*
 * Runs a looping pager adapter for the bundled game banners. Each page shows a drawable and a
 * title at the wrapped index and starts a zoom animation on its background view. On tap it opens
 * one of two game URLs from SkipActivity in a Chrome custom tab whose toolbar uses the app's
 * primary colour. The URL depends only on the wrapped index, so the order of the lists the caller
 * builds decides where each page leads. As in the other looping adapter, the base class counts the
 * name list.
 */
package com.belberix.freeguideforhotstar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.asksira.loopingviewpager.LoopingPagerAdapter;

import java.util.ArrayList;

public class GamesInfiniteAdapter extends LoopingPagerAdapter {

    Context context;
    ArrayList<Drawable> imagegallary = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();

    public GamesInfiniteAdapter(Context context, ArrayList<Drawable> list, ArrayList<String> name, boolean itemsCanInfinitelyLoop) {
        super(context, name, itemsCanInfinitelyLoop);
        this.context = context;
        this.name = name;
        this.imagegallary = list;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.game_silder, null);
    }

    @Override
    protected void bindView(View convertView, int position, int viewType) {
        // Wraps the position by the drawable count. With seven drawables, position 10 gives 10 - 7
        // = 3, which is a PlayGamesGamzop page.
        int i = position;
        if (i / imagegallary.size() >= 1) {
            i -= imagegallary.size() * (i / imagegallary.size());
        }
        final ImageView imbanner = convertView.findViewById(R.id.ivBannner);
        TextView name = convertView.findViewById(R.id.name);

        TextView bg = convertView.findViewById(R.id.bg);
        name.setSelected(true);
        imbanner.setImageDrawable(imagegallary.get(i));
        name.setText(this.name.get(i));
        Animation myanimzoominzoomout = AnimationUtils.loadAnimation(context, R.anim.zoominout);
        bg.startAnimation(myanimzoominzoomout);
        // Captured for the click listener, which runs after bind has returned.
        final int finalI = i;

        imbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes 1, 3 and 5 open PlayGamesGamzop. Every other index opens PlayGamesqureka.
                if (finalI == 1) {
                    // Each branch builds a new custom tab with the toolbar colour from
                    // colorPrimary and the page title shown, and sets the Chrome package on its
                    // intent so the tab opens in Chrome.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor(context.getString(R.color.colorPrimary)))
                            .setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(context, Uri.parse(SkipActivity.PlayGamesGamzop));
                } else if (finalI == 3 || finalI == 5) {
                    // Opens the same target as index 1.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor(context.getString(R.color.colorPrimary)))
                            .setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(context, Uri.parse(SkipActivity.PlayGamesGamzop));
                } else {
                    // Any other index lands here, such as 0, 2, 4 or 6 in the exit screen's list
                    // of seven banners.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor(context.getString(R.color.colorPrimary)))
                            .setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(context, Uri.parse(SkipActivity.PlayGamesqureka));
                }
            }
        });
    }
}
