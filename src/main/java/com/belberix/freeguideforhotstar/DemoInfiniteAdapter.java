/*
 * Feeds a looping pager with banner pages. Each page loads an image URL through Glide into the
 * banner, shows a progress spinner until the load ends either way, sets the item's name and opens
 * the item's link in a viewer on tap. The looping base class gets the name list as its items,
 * while images, names and links are read by the same wrapped index, so the three lists must run in
 * parallel. A zoom animation runs on a background view of each page.
 */
package com.belberix.freeguideforhotstar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class DemoInfiniteAdapter extends LoopingPagerAdapter {

    Context context;
    ArrayList<String> imagegallary = new ArrayList<>();
    ArrayList<String> link = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();

    public DemoInfiniteAdapter(Context context, ArrayList<String> list, ArrayList<String> name, ArrayList<String> link, boolean itemsCanInfinitelyLoop) {
        // The base class receives the name list as its items, so its page count follows the names
        // rather than the images.
        super(context, name, itemsCanInfinitelyLoop);
        this.context=context;
        this.imagegallary=list;
        this.link=link;
        this.name=name;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    @Override
    protected void bindView(View convertView, int position, int viewType) {
        // Wraps the position by the image count. With 3 images, position 7 gives 7 - 3 * 2 = 1.
        int i = position;
        if (i / imagegallary.size() >= 1) {
            i -= imagegallary.size() * (i / imagegallary.size());
        }
        final ImageView imbanner=convertView.findViewById(R.id.ivBannner);
        TextView name=convertView.findViewById(R.id.name);
        TextView bg=convertView.findViewById(R.id.bg);
        CardView cardView=convertView.findViewById(R.id.abc);
        final ProgressBar progressBar=convertView.findViewById(R.id.prog);

        name.setSelected(true);
        // Both callbacks hide the spinner, so it goes away whether the image arrives or fails.
        // Returning false leaves Glide to apply the resource or its error handling to the banner
        // itself.
        Glide.with(context).load(imagegallary.get(i)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imbanner);
        // The local TextView called name shadows the field, so the name list is reached through
        // this.
        name.setText(this.name.get(i));
        final int finalI = i;
        imbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the captured wrapped index, so a looped copy of a page opens the same link
                // as the original.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.get(finalI))));
            }
        });

        Animation myanimzoominzoomout = AnimationUtils.loadAnimation(context, R.anim.zoominout);
        bg.startAnimation(myanimzoominzoomout);
    }
}
