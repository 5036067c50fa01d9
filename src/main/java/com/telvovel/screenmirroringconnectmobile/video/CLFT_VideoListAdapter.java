/*
 * Adapter that fills a grid with square thumbnails, one per CLFT_Album entry, loading each entry's
 * strImagePath file through Glide. Item ids are just list positions. The adapter holds a reference
 * to the caller's list rather than a copy, so later changes to that list are seen by getCount and
 * getView.
 */
package com.telvovel.screenmirroringconnectmobile.video;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.telvovel.screenmirroringconnectmobile.CLFT_MainActivity;
import com.telvovel.screenmirroringconnectmobile.R;
import com.telvovel.screenmirroringconnectmobile.image.CLFT_Album;
import com.telvovel.screenmirroringconnectmobile.view.CLFT_CustomSquareFrameLayout;
import com.telvovel.screenmirroringconnectmobile.view.CLFT_CustomSquareImageView;

import java.io.File;
import java.util.ArrayList;

public class CLFT_VideoListAdapter extends BaseAdapter {

    Context context;
    BitmapFactory.Options options = new BitmapFactory.Options();
    ArrayList<CLFT_Album> albumArrayList;

    public CLFT_VideoListAdapter(ArrayList<CLFT_Album> albumArrayList, Context context) {
        this.albumArrayList = albumArrayList;
        this.context = context;
        options.inSampleSize = 4;
    }

    @Override
    public int getCount() {
        return albumArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return albumArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        CLFT_CustomSquareImageView ivVideoIcon;
        CLFT_CustomSquareFrameLayout llVideoListItemContainer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // A recycled row view is reused as is; only a missing one is inflated, with no parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.clft_video_list_item, null);
        }

        // Views are looked up again on every call because the holder is never attached to the row
        // view.
        viewHolder.ivVideoIcon = convertView.findViewById(R.id.ivVideoIcon);
        viewHolder.llVideoListItemContainer = convertView.findViewById(R.id.llVideoListItemContainer);
        // Width and height both become a third of the screen width by integer division, so a
        // 1080-pixel screen gives 360 by 360 and a 1000-pixel one gives 333.
        viewHolder.ivVideoIcon.getLayoutParams().width = CLFT_MainActivity.ScreenWidth / 3;
        viewHolder.ivVideoIcon.getLayoutParams().height = CLFT_MainActivity.ScreenWidth / 3;

        // Glide shows the placeholder while loading, then a thumbnail at 10 percent size, then the
        // full image center-cropped into the square; a failed load shows img_image instead.
        Glide.with(context)
                .load(new File(albumArrayList.get(position).strImagePath))
                .thumbnail(0.1f)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.place_holder_gallery)
                .error(R.drawable.img_image)
                .into(viewHolder.ivVideoIcon);

        return convertView;
    }
}
