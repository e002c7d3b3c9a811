/*
 * Rebuilds CastOptions from a Parcel in SafeParcelable form: it reads the object header to learn
 * where this object ends, loops over field headers, reads each value by its field id, skips ids it
 * does not know, checks that reading stopped exactly at the end, then passes every value to the
 * CastOptions constructor. Fields missing from the parcel keep their defaults of null, false or
 * 0.0.
 */
package app.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.SessionSettings;
import app.cast.framework.options.LaunchOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CastOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end offset of this object's data; the loop below stops there.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String receiverApplicationId = null;
    ArrayList<String> arrayList = null;
    SessionSettings sessionSettings = null;
    LaunchOptions launchOptions = null;
    double d = 0.0;
    boolean booleanField10 = false;
    boolean booleanField8 = false;
    boolean booleanField6 = false;
    boolean booleanField4 = false;
    // Fields may come in any order; a repeated id overwrites the value read earlier.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits hold the field id
      switch (65535 & header) {
        // For example, a header of 0x00030005 masks to 5 and is read as SessionSettings.
        case 2:
          receiverApplicationId = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          arrayList = SafeParcelReader.createStringList(parcel, header);
          break;
        case 4:
          booleanField4 = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 5:
          sessionSettings = SafeParcelReader.createParcelable(parcel, header, SessionSettings.CREATOR);
          break;
        case 6:
          booleanField6 = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 7:
          launchOptions = SafeParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
          break;
        case 8:
          booleanField8 = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 9:
          d = SafeParcelReader.readDouble(parcel, header);
          break;
        case 10:
          booleanField10 = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          // Uses the size in the header to jump past the field, so parcels with extra ids still
          // read.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if the read position is not exactly at end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new CastOptions(receiverApplicationId, arrayList, booleanField4, sessionSettings, booleanField6, launchOptions, booleanField8, d, booleanField10);
  }

  @Override
  public final Object[] newArray(int i) {
    // Array elements start as null.
    return new CastOptions[i];
  }
}
