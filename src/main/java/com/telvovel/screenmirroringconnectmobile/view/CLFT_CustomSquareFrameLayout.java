/*
 * Hands the width spec to the parent as the height spec too, so a frame given exactly 200 pixels
 * of width is measured 200 by 200.
 */
package com.telvovel.screenmirroringconnectmobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height always equals its width.
 */
public class CLFT_CustomSquareFrameLayout extends FrameLayout {

    public CLFT_CustomSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
