/*
 * Measures with the width spec in both directions, so the image is as tall as it is wide, for
 * example 200 by 200 when given exactly 200 pixels of width.
 */
package com.telvovel.screenmirroringconnectmobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height always equals its width.
 */
public class CLFT_CustomSquareImageView extends ImageView {

    public CLFT_CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
