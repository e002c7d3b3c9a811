package app.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.SessionSettings;
import app.cast.framework.options.LaunchOptions;
import common.internal.util.Utils;

import java.util.ArrayList;

/**
 * Rebuilds CastOptions from a parcel in which each field is tagged with its own header.
 */
public final class CastOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end marks where this object's data stops, so the loop never reads into whatever follows it.
    int end = Utils.validateHeader(parcel);
    String str = null;
    ArrayList<String> arrayList = null;
    SessionSettings sessionSettings = null;
    LaunchOptions launchOptions = null;
    double d = 0.0;
    boolean booleanField10 = false;
    boolean booleanField8 = false;
    boolean booleanField6 = false;
    boolean booleanField4 = false;
    // Fields may come in any order; a missing field keeps its default of null, false or 0.0.
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits hold the field id
      switch (65535 & readInt) {
        case 2:
          str = Utils.createString(parcel, readInt);
          break;
        case 3:
          arrayList = Utils.createStringList(parcel, readInt);
          break;
        case 4:
          booleanField4 = Utils.readBoolean(parcel, readInt);
          break;
        case 5:
          sessionSettings = Utils.createParcelable(parcel, readInt, SessionSettings.CREATOR);
          break;
        case 6:
          booleanField6 = Utils.readBoolean(parcel, readInt);
          break;
        case 7:
          launchOptions = Utils.createParcelable(parcel, readInt, LaunchOptions.CREATOR);
          break;
        case 8:
          booleanField8 = Utils.readBoolean(parcel, readInt);
          break;
        case 9:
          d = Utils.readDouble(parcel, readInt);
          break;
        case 10:
          booleanField10 = Utils.readBoolean(parcel, readInt);
          break;
        default:
          // Unknown ids are skipped rather than rejected, so extra fields do not stop parsing.
          Utils.skipField(parcel, readInt);
          break;
      }
    }
    // Checks that reading finished exactly at end.
    Utils.ensureAtEnd(parcel, end);
    return new CastOptions(str, arrayList, booleanField4, sessionSettings, booleanField6, launchOptions, booleanField8, d, booleanField10);
  }

  @Override
  public final Object[] newArray(int i) {
    return new CastOptions[i];
  }
}
