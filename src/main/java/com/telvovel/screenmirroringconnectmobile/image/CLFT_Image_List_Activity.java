/*
 * Shows, in a grid, the images from the device media store whose file path contains the folder
 * name passed in the launching intent's "name" extra, and opens a pager on the tapped image.
 * onCreate resets the static lists, then loadImageList queries the store, keeps rows whose file
 * still exists on disk and hands the list to the grid adapter. A tap stores the index in
 * CLFT_Glob.intViewPagerPosition and starts CLFT_Image_View_Activity. That activity reads both
 * this index and the static imageList, so the list must be loaded before the pager opens.
 */
package com.telvovel.screenmirroringconnectmobile.image;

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
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.telvovel.screenmirroringconnectmobile.R;
import com.telvovel.screenmirroringconnectmobile.adapter.CLFT_ImageListAdapter;

import java.io.File;
import java.util.ArrayList;

public class CLFT_Image_List_Activity extends Activity {
    private GridView gvFolderImages;

    /**
     * Static so CLFT_Image_View_Activity can read the very same list object; it is replaced with a
     * new empty list each time this activity is created.
     */
    public static ArrayList<CLFT_Album> imageList;
    public static ArrayList<Integer> selectedImagePosition;
    private CLFT_ImageListAdapter imageListAdapter;
    private boolean blnIsMultiSelectOn = false;
    Context context;
    private ArrayList<CLFT_Album> directoryList;
    SharedPreferences spref;
    int ads_const;
    RelativeLayout layout;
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
        setContentView(R.layout.clft_image_list_activity);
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
        // These lists must exist before loadImageList runs, because it calls imageList.clear() and
        // a null list would throw.
        selectedImagePosition = new ArrayList<Integer>();
        imageList = new ArrayList<CLFT_Album>();
        gvFolderImages = findViewById(R.id.gvFolderImages);
        loadImageList();
        gvFolderImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int intViewPagerPosition, long id) {
                // The clicked grid index goes to the shared global, which the pager reads as its
                // starting page; the "position" extra carries the same index as a string.
                CLFT_Glob.intViewPagerPosition = intViewPagerPosition;
                pos = intViewPagerPosition;
                ad_code=1;
                Intent intent = new Intent(CLFT_Image_List_Activity.this, CLFT_Image_View_Activity.class);
                intent.putExtra("position", String.valueOf(pos));
                startActivityForResult(intent,110);
            }
        });

    }

    private void loadImageList() {
        String name = getIntent().getStringExtra("name");
        // Selects every image row whose _data path contains name anywhere, since the argument is
        // wrapped in % wildcards; for name "Camera" the pattern is %Camera%.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data like ? ", new String[]{"%" + name + "%"}, null);
        ArrayList<String> arrayList = new ArrayList<>();
        imageList.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CLFT_Album folder = new CLFT_Album();
                folder.id = cursor.getString(cursor.getColumnIndex("bucket_id"));
                if (arrayList.contains(folder.id)) {
                    int index = arrayList.indexOf(folder.id);
                    imageList.get(index).count = imageList.get(index).count + 1;
                } else {
                    folder.name = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    folder.coverId = cursor.getLong(cursor.getColumnIndex("_id"));
                    folder.strImagePath = cursor.getString(cursor.getColumnIndex("_data"));

                    // Rows whose file no longer exists on disk are dropped, so the grid shows only
                    // existing paths and list indexes match grid positions.
                    File file = new File(folder.strImagePath);
                    if(file.exists()) {
                        imageList.add(folder);
                        arrayList.add(folder.strImagePath);
                    }
                }
            }
            // The cursor is closed only when the query returned one; a null cursor leaves the list
            // empty and the grid is still given an adapter over that empty list.
            cursor.close();
        }
        imageListAdapter = new CLFT_ImageListAdapter(imageList, this);
        gvFolderImages.setAdapter(imageListAdapter);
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
