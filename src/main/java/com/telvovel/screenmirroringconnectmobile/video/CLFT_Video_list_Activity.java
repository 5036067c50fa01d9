/*
 * Shows, in a grid, the videos from the device media store whose file path contains the folder
 * name passed in the launching intent's "name" extra, and plays the tapped one. onCreate resets
 * the static lists, then loadVideoList queries the video store, keeps rows whose file exists on
 * disk and gives them to CLFT_VideoListAdapter. A tap records the grid index in
 * CLFT_Glob.intViewPagerPosition and starts CLFT_PlayVideoActivity with that index as string
 * extras. videoList is static, so other classes can reach it after loading.
 */
package com.telvovel.screenmirroringconnectmobile.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.telvovel.screenmirroringconnectmobile.R;
import com.telvovel.screenmirroringconnectmobile.image.CLFT_Album;
import com.telvovel.screenmirroringconnectmobile.image.CLFT_Glob;

import java.io.File;
import java.util.ArrayList;

public class CLFT_Video_list_Activity extends Activity {

    private boolean blnIsMultiSelectOn = false;
    Context context;
    private GridView gvFolderVideos;
    public CLFT_VideoListAdapter videoListAdapter;
    /**
     * Replaced by a new empty list on each onCreate; holds one entry per kept video row, in query
     * order.
     */
    public static ArrayList<CLFT_Album> videoList;
    public static ArrayList<Integer> selectedImagePosition;
    private ArrayList<CLFT_Album> directoryList;
    SharedPreferences spref;
    int ads_const;
    Toolbar toolbar;
    int ad_code, pos;


    /**
     * Returns a new bundle on each call holding the string "1" under the key "npa".
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clft_video_list_activity);
        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Reads an int from the private "pref_ads" preferences, falling back to 0 when the key
        // "ads_const" is absent.
        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);

        context = this;
        blnIsMultiSelectOn = false;
        // These lists must exist before loadVideoList runs, because it calls videoList.clear() and
        // a null list would throw.
        selectedImagePosition = new ArrayList<Integer>();
        videoList = new ArrayList<CLFT_Album>();
        gvFolderVideos = findViewById(R.id.gvFolderVideos);
        loadVideoList();
        gvFolderVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int intViewPagerPosition, long id) {
                // The index goes to the shared global and, as two identical strings, to the
                // "position" and "viewPagerPosition" extras; startActivity expects no result back.
                CLFT_Glob.intViewPagerPosition = intViewPagerPosition;
                pos = intViewPagerPosition;
                ad_code=1;
                Intent intent = new Intent(CLFT_Video_list_Activity.this, CLFT_PlayVideoActivity.class);
                intent.putExtra("position", String.valueOf(pos));
                intent.putExtra("viewPagerPosition", String.valueOf(intViewPagerPosition));
                startActivity(intent);
            }
        });

    }

    private void loadVideoList() {
        String name = getIntent().getStringExtra("name");
        // Matches every video row whose _data path contains name, because the argument is wrapped
        // in % wildcards; for name "Movies" the pattern is %Movies%.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data like ? ", new String[]{"%" + name + "%"}, null);
        ArrayList<String> arrayList = new ArrayList<>();
        videoList.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CLFT_Album folder = new CLFT_Album();
                folder.id = cursor.getString(cursor.getColumnIndex("bucket_id"));
                if (arrayList.contains(folder.id)) {
                    int index = arrayList.indexOf(folder.id);
                    videoList.get(index).count = videoList.get(index).count + 1;
                } else {
                    folder.name = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    folder.coverId = cursor.getLong(cursor.getColumnIndex("_id"));
                    folder.strImagePath = cursor.getString(cursor.getColumnIndex("_data"));
                    // Rows whose file is gone from disk are skipped, so list indexes and grid
                    // positions refer only to files that exist.
                    File file = new File(folder.strImagePath);
                    if(file.exists()) {
                        videoList.add(folder);

                        arrayList.add(folder.strImagePath);
                    }
                }
            }
            // A null cursor skips the loop and leaves the list empty; the grid still gets an
            // adapter over that empty list.
            cursor.close();
        }
        videoListAdapter = new CLFT_VideoListAdapter(videoList, this);
        gvFolderVideos.setAdapter(videoListAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        ad_code = 2;
        finish();
    }

    /**
     * True only when an active network exists and is connected or in the middle of connecting; no
     * active network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();

    }

}
