/*
 * Gives a ViewPager one ImageView per album entry: instantiateItem builds the view, has Glide load
 * the entry's strImagePath file into it, adds it to the container and returns the view itself as
 * the page key, which is why isViewFromObject compares by identity and destroyItem removes that
 * same object.
 */
package com.telvovel.screenmirroringconnectmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telvovel.screenmirroringconnectmobile.image.CLFT_Album;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-screen page per image, loaded from its file path.
 */
public class CLFT_CustomPagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<CLFT_Album> imageList;

    public CLFT_CustomPagerAdapter(Context context, ArrayList<CLFT_Album> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // This reads the list the caller passed in, not a copy, so the page count is always that
        // list's current size.
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context)
                .load(new File(imageList.get(position).strImagePath))
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
