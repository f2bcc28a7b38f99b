/*
 * Shows a grid of app cards built from three parallel lists of image URLs, names and links, and
 * repeats that list five times so the grid seems to keep going. Each bound position is folded back
 * into the list range. The card then gets its name, an icon loaded by Glide, a blinking label and
 * a rating whose value and tint come from a counter that advances on every bind. Tapping the card
 * or the label opens that item's link with an ACTION_VIEW intent.
 */
package com.belberix.freeguideforhotstar;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Ads extends RecyclerView.Adapter<Ads.FinalVideoHolder> {

    Context context;
    /**
     * Index i in all three lists describes the same card, so the lists must be the same length.
     * Names and links are read with an index that is wrapped only by this list's size.
     */
    ArrayList<String> imagegallary = new ArrayList<>();
    ArrayList<String> link = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();

    /**
     * Steps from 0 to 5 over successive bind calls rather than by position, so a card's rating and
     * tint depend on bind order and can change when the card is rebound after scrolling.
     */
    int count = 0;

    public Ads(Context context, ArrayList<String> imagegallary, ArrayList<String> name, ArrayList<String> link, boolean infinite) {
        this.context = context;
        this.imagegallary = imagegallary;
        this.link = link;
        this.name = name;
        setHasStableIds(true);
    }

    @Override
    public FinalVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mainGroup = mInflater.inflate(R.layout.adslayout, parent, false);
        return new FinalVideoHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(final FinalVideoHolder holder, final int pos) {
        // Wraps the position into the list range, the same result as pos % size. With 4 images,
        // position 9 gives 9 - 4 * 2 = 1.
        int i = pos;
        if (i / imagegallary.size() >= 1) {
            i -= imagegallary.size() * (i / imagegallary.size());
        }

        // The click listeners run after bind returns, so they capture a final copy of the wrapped
        // index.
        final int finalI = i;
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.get(finalI))));
            }
        });
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.get(finalI))));
            }
        });
        holder.name.setText(name.get(i));
        Glide.with(context).load(imagegallary.get(i)).into(holder.imgIcon);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
        holder.textView.startAnimation(animation);

        // The six steps alternate 4.5 and 4 stars, each with its own tint. Step 5 resets count to
        // 0, so the seventh bind starts again at 4.5.
        if (count == 0) {
            holder.ratingBar.setRating(4.5f);
            holder.ratingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#E91E63")));
            count++;
        } else if (count == 1) {
            holder.ratingBar.setRating(4f);
            holder.ratingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#25ca2d")));
            count++;
        } else if (count == 2) {
            holder.ratingBar.setRating(4.5f);
            holder.ratingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#00B8D4")));
            count++;
        } else if (count == 3) {
            holder.ratingBar.setRating(4f);
            holder.ratingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#560A86")));
            count++;
        } else if (count == 4) {
            holder.ratingBar.setRating(4.5f);
            holder.ratingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FE53BB")));
            count++;
        } else if (count == 5) {
            holder.ratingBar.setRating(4f);
            holder.ratingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FF6600")));
            count = 0;
        }
    }

    @Override
    public int getItemCount() {
        // Reports five copies of the list, so 4 images give 20 items. An empty list gives 0, so
        // onBindViewHolder never divides by zero.
        return imagegallary.size()*5;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position and
        // a new holder is created for every new position.
        return position;
    }

    public class FinalVideoHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView imgIcon;
        public TextView textView;
        public RatingBar ratingBar;

        private LinearLayout clickLayout;

        public FinalVideoHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            imgIcon = view.findViewById(R.id.imgIcon);
            textView = view.findViewById(R.id.Install);
            ratingBar = view.findViewById(R.id.rating);
            // The selected state is what lets a TextView with marquee ellipsizing scroll its text.
            name.setSelected(true);
            clickLayout=view.findViewById(R.id.onclick);
        }
    }
}
