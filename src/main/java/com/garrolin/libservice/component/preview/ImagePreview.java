/*
 * Parcelable picture entry for the preview library. The caller sets the url, and the thumbnail
 * rectangle through setBounds, and the entry then reaches the preview screen through a Parcel that
 * is written and read in the same order.
 */
package com.garrolin.libservice.component.preview;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture handed to the preview screen: its url and the on-screen bounds of its thumbnail.
 */
public class ImagePreview implements IThumbViewInfo {
    private String url;
    /**
     * Null until setBounds is called, and still null after unparceling if it was never set.
     */
    private Rect bounds;

    public ImagePreview(String url) {
        this.url = url;
    }

    protected ImagePreview(Parcel in) {
        url = in.readString();
        // Must read in the order writeToParcel writes: url first, then bounds.
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        // Always null: entries of this type carry only a picture.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    /**
     * Rebuilds entries through the Parcel constructor when the receiving side unpacks them.
     */
    public static final Creator<ImagePreview> CREATOR = new Creator<ImagePreview>() {
        @Override
        public ImagePreview createFromParcel(Parcel in) {
            return new ImagePreview(in);
        }

        @Override
        public ImagePreview[] newArray(int size) {
            return new ImagePreview[size];
        }
    };

    public void setUrl(String url) {
        this.url = url;
    }
}
