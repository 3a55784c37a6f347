/*
 * Carries crop settings between Android components as a Parcelable: a ratio choice from the crop
 * view plus two integer ratio parts, all defaulting to 1:1.
 */
package com.galvirex.imagegallery.library.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvirex.imagegallery.library.view.CropImageView;

public class CropOptions implements Parcelable {
  public CropImageView.AspectRatio aspectRatio = CropImageView.AspectRatio.RATIO_1_1;
  public int ratioX = 1;
  public int ratioY = 1;

  public CropOptions() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them, with the enum first as a
   * Serializable; a new field must take the same position in both methods.
   */
  protected CropOptions(Parcel in) {
    aspectRatio = (CropImageView.AspectRatio) in.readSerializable();
    ratioX = in.readInt();
    ratioY = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(aspectRatio);
    dest.writeInt(ratioX);
    dest.writeInt(ratioY);
  }

  static {
    new CropOptions();
  }

  public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
    @Override
    public CropOptions createFromParcel(Parcel in) {
      return new CropOptions(in);
    }

    @Override
    public CropOptions[] newArray(int size) {
      return new CropOptions[size];
    }
  };
}
