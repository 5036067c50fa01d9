/*
 * On creation, takes the index from the "position" extra, looks it up in the static list of
 * CLFT_Video_list_Activity and starts playing that entry's path; nothing here fills the list, so
 * it must already hold the tapped entry.
 */
package com.telvovel.screenmirroringconnectmobile.video;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.telvovel.screenmirroringconnectmobile.R;

/**
 * Plays the entry of CLFT_Video_list_Activity.videoList at the "position" extra.
 */
public class CLFT_PlayVideoActivity extends Activity {
    private VideoView videoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clft_play_video_activity);
        // The list sends the index as a String.
        int position = Integer.parseInt(getIntent().getStringExtra("position"));
        videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(CLFT_Video_list_Activity.videoList.get(position).strImagePath);
        videoView.start();
    }
}
