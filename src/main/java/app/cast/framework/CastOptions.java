/*
 * Holds the options casting starts with and writes them as one safe-parcel object. writeToParcel
 * opens an object header, writes each parcelled field under its own id in rising order, then
 * closes the header so the object's length is recorded for readers. The public constructor always
 * leaves the media options null; only Builder supplies them, through the private constructor,
 * passing the receiver id and null, false or 0.0 for everything else.
 */
package app.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.SessionSettings;
import app.cast.framework.options.LaunchOptions;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * The options that casting starts with. Fields 2 to 10 travel in a parcel, each behind its own
 * tagged header (CastOptionsCreator reads them back); the media options stay local.
 */
public final class CastOptions implements Parcelable {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<CastOptions> CREATOR = new CastOptionsCreator();

  public final String receiverApplicationId;
  public final List<String> stringList;
  public final boolean booleanField4;
  public final SessionSettings sessionSettings;
  public final boolean booleanField6;
  public final LaunchOptions launchOptions;
  public final boolean booleanField8;
  public final double doubleField9;
  public final boolean booleanField10;
  public final CastMediaOptions castMediaOptions;

  public CastOptions(String receiverApplicationId, List<String> stringList, boolean booleanField4,
      SessionSettings sessionSettings, boolean booleanField6, LaunchOptions launchOptions,
      boolean booleanField8, double doubleField9, boolean booleanField10) {
    // Delegates with null media options, so objects made through this constructor carry none.
    this(receiverApplicationId, stringList, booleanField4, sessionSettings, booleanField6,
        launchOptions, booleanField8, doubleField9, booleanField10, null);
  }

  /**
   * Being private, this is reached only from the public constructor and Builder, so media options
   * come from Builder alone.
   */
  private CastOptions(String receiverApplicationId, List<String> stringList, boolean booleanField4,
      SessionSettings sessionSettings, boolean booleanField6, LaunchOptions launchOptions,
      boolean booleanField8, double doubleField9, boolean booleanField10,
      CastMediaOptions castMediaOptions) {
    this.receiverApplicationId = receiverApplicationId;
    this.stringList = stringList;
    this.booleanField4 = booleanField4;
    this.sessionSettings = sessionSettings;
    this.booleanField6 = booleanField6;
    this.launchOptions = launchOptions;
    this.booleanField8 = booleanField8;
    this.doubleField9 = doubleField9;
    this.booleanField10 = booleanField10;
    this.castMediaOptions = castMediaOptions;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The returned position marks where the header sits; finishObjectHeader needs it to fill in
    // the length once every field is written.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // With writeNull false, a null id or list is left out of the parcel entirely rather than
    // written as a null entry, so a reader finds no field 2 or 3.
    SafeParcelWriter.writeString(parcel, 2, receiverApplicationId, false);
    SafeParcelWriter.writeStringList(parcel, 3, stringList, false);
    SafeParcelWriter.writeBoolean(parcel, 4, booleanField4);
    // A nested object gets its own header inside this one; when null, as Builder leaves it,
    // nothing is written for field 5, and likewise for field 7.
    SafeParcelWriter.writeParcelable(parcel, 5, sessionSettings, flags, false);
    SafeParcelWriter.writeBoolean(parcel, 6, booleanField6);
    SafeParcelWriter.writeParcelable(parcel, 7, launchOptions, flags, false);
    SafeParcelWriter.writeBoolean(parcel, 8, booleanField8);
    SafeParcelWriter.writeDouble(parcel, 9, doubleField9);
    SafeParcelWriter.writeBoolean(parcel, 10, booleanField10);
    // Must follow the last field: it records the byte count from the header to here, which a
    // reader uses to find this object's end.
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  /** Builds options from a receiver id and media options; the other fields keep their defaults. */
  public static final class Builder {
    private String receiverApplicationId;
    private CastMediaOptions castMediaOptions;

    public Builder setReceiverApplicationId(String receiverApplicationId) {
      this.receiverApplicationId = receiverApplicationId;
      return this;
    }

    public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
      this.castMediaOptions = castMediaOptions;
      return this;
    }

    public CastOptions build() {
      // Example: new Builder().setReceiverApplicationId("x").build() gives a null list and null
      // nested objects, so writeToParcel writes only fields 2, 4, 6, 8, 9 and 10, each boolean
      // false and the double 0.0.
      return new CastOptions(receiverApplicationId, null, false, null, false, null, false, 0.0,
          false, castMediaOptions);
    }
  }
}
