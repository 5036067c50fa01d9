/*
 * Static values shared across screens; intViewPagerPosition carries the tapped grid index into the
 * image pager, which also writes it back on each page change.
 */
package com.telvovel.screenmirroringconnectmobile.image;

public class CLFT_Glob {

    public static boolean check;
    public static int current;
    public static int intViewPagerPosition=0;
    public static int intCount=0;

}
