/*
 * Shows a folder-name field and two buttons; either button starts the image or the video list
 * activity with the field's text as the "name" extra, and onCreate stores the display width in a
 * static field for later screens to read.
 */
package com.telvovel.screenmirroringconnectmobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telvovel.screenmirroringconnectmobile.image.CLFT_Image_List_Activity;
import com.telvovel.screenmirroringconnectmobile.video.CLFT_Video_list_Activity;

/**
 * Launcher: a folder-name field and two buttons that open the image or video grid for that name.
 */
public class CLFT_MainActivity extends Activity {

    /** Display width in pixels; the grid adapters size each cell to a third of it. */
    public static int ScreenWidth;
    private EditText etFolderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clft_main_activity);
        // A plain static int, so it reads 0 until the first onCreate runs, and it is overwritten
        // each time the activity is recreated, for example after rotation.
        ScreenWidth = getResources().getDisplayMetrics().widthPixels;
        etFolderName = findViewById(R.id.etFolderName);
        Button btnImages = findViewById(R.id.btnImages);
        btnImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openList(CLFT_Image_List_Activity.class);
            }
        });
        Button btnVideos = findViewById(R.id.btnVideos);
        btnVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openList(CLFT_Video_list_Activity.class);
            }
        });
    }

    private void openList(Class<?> listActivity) {
        Intent intent = new Intent(this, listActivity);
        // The text is read at click time, so an empty field sends an empty string rather than no
        // extra.
        intent.putExtra("name", etFolderName.getText().toString());
        startActivity(intent);
    }
}
