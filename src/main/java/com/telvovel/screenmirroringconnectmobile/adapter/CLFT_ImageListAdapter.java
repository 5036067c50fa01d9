/*
 * Adds nothing to CLFT_VideoListAdapter and only forwards the list and context, so the image grid
 * behaves exactly as the video grid does in every respect.
 */
package com.telvovel.screenmirroringconnectmobile.adapter;

import android.content.Context;

import com.telvovel.screenmirroringconnectmobile.image.CLFT_Album;
import com.telvovel.screenmirroringconnectmobile.video.CLFT_VideoListAdapter;

import java.util.ArrayList;

/**
 * The image grid's adapter: the same square-thumbnail grid as the video list.
 */
public class CLFT_ImageListAdapter extends CLFT_VideoListAdapter {

    public CLFT_ImageListAdapter(ArrayList<CLFT_Album> albumArrayList, Context context) {
        super(albumArrayList, context);
    }
}
