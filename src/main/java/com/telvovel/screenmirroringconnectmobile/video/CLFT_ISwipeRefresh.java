/*
 * Callbacks for swipes in four directions and for a single tap.
 */
package com.telvovel.screenmirroringconnectmobile.video;

public interface CLFT_ISwipeRefresh {
    void downSwipe();
    void upSwipe();
    void leftSwipe();
    void rightSwipe();
    void onsingleClick();
}
