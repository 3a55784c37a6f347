/*
 * Carries gallery settings as a Parcelable: a grid column count, a crop switch, and optional
 * nested crop settings.
 */
package com.galvirex.imagegallery.library.util;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryOptions implements Parcelable {
  public int columnCount = 5;
  public boolean cropEnabled = false;
  public CropOptions cropOptions;

  public GalleryOptions() {
  }

  protected GalleryOptions(Parcel in) {
    columnCount = in.readInt();
    // The boolean travels as one byte, with nonzero meaning true, matching the 1 or 0 written
    // below.
    cropEnabled = in.readByte() != 0;
    // cropOptions may be null; the Parcel methods round-trip a null Parcelable, so a gallery
    // without crop settings still restores.
    cropOptions = in.readParcelable(CropOptions.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(columnCount);
    dest.writeByte((byte) (cropEnabled ? 1 : 0));
    dest.writeParcelable(cropOptions, flags);
  }

  public static final Creator<GalleryOptions> CREATOR = new Creator<GalleryOptions>() {
    @Override
    public GalleryOptions createFromParcel(Parcel in) {
      return new GalleryOptions(in);
    }

    @Override
    public GalleryOptions[] newArray(int size) {
      return new GalleryOptions[size];
    }
  };
}
