package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Settings of a cast session: a tagged object with no fields of its own.
 * Fields that it does not know are skipped when it is read.
 */
public final class SessionSettings implements Parcelable {
  public static final Creator<SessionSettings> CREATOR = new Creator<SessionSettings>() {
    @Override
    public SessionSettings createFromParcel(Parcel parcel) {
      parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
      return new SessionSettings();
    }

    @Override
    public SessionSettings[] newArray(int size) {
      return new SessionSettings[size];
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
