/*
 * Plain holder for one media entry: bucket id, display name, media row id, a count and the file
 * path.
 */
package com.telvovel.screenmirroringconnectmobile.image;

public class CLFT_Album {

    public String id;
    public String name;
    public long coverId;
    public int count;
    public String strImagePath;
}
