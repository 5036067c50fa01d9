/*
 * Shows the images of the current folder one per page in a swipeable pager, starting at the image
 * tapped in the grid. It takes its data from the static CLFT_Image_List_Activity.imageList and its
 * start index from CLFT_Glob.intViewPagerPosition, so it depends on the list activity having
 * loaded them first. Each page change writes the new index back to that global.
 */
package com.telvovel.screenmirroringconnectmobile.image;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.telvovel.screenmirroringconnectmobile.R;
import com.telvovel.screenmirroringconnectmobile.adapter.CLFT_CustomPagerAdapter;

import java.util.ArrayList;

public class CLFT_Image_View_Activity extends Activity {
    private ArrayList<CLFT_Album> imageList;
    private boolean blnIsSlideShowEnabled = false;
    private CLFT_CustomPagerAdapter customPagerAdapter;
    private int intSelectedImagePostion;
    private ViewPager viewPager;
    Context context;
    SharedPreferences spref;
    int ads_const;
    Toolbar toolbar;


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
        setContentView(R.layout.clft_image_view_activity);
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

        blnIsSlideShowEnabled = false;
        // Refers to the very same list the grid uses, not a copy, so pager indexes line up with
        // grid positions.
        imageList = CLFT_Image_List_Activity.imageList;
        intSelectedImagePostion = CLFT_Glob.intViewPagerPosition;
        viewPager = findViewById(R.id.viewPager);
        customPagerAdapter = new CLFT_CustomPagerAdapter(this, imageList);
        viewPager.setAdapter(customPagerAdapter);
        // Called after setAdapter, since a ViewPager with no adapter ignores the requested item.
        viewPager.setCurrentItem(intSelectedImagePostion);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

                // Keeps the global index in step with the page on screen.
                CLFT_Glob.intViewPagerPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
