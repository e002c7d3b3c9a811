package app.cast.framework.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Options for launching the receiver: a tagged object with no fields of its own.
 * Fields that it does not know are skipped when it is read.
 */
public final class LaunchOptions implements Parcelable {
  public static final Creator<LaunchOptions> CREATOR = new Creator<LaunchOptions>() {
    @Override
    public LaunchOptions createFromParcel(Parcel parcel) {
      parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
      return new LaunchOptions();
    }

    @Override
    public LaunchOptions[] newArray(int size) {
      return new LaunchOptions[size];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
