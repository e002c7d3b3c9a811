package common.internal.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads objects that are written into a parcel field by field, handing on to play-services-basement's
 * SafeParcelReader. A header gives each field's id and size, and the object's own header its end.
 */
public final class Utils {
  private Utils() {
  }

  /** Returns the reference, throwing a NullPointerException when it is null. */
  public static <T> T checkNotNull(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  /** Reads the object's header and returns the position where the object's data ends. */
  public static int validateHeader(Parcel parcel) {
    return SafeParcelReader.validateObjectHeader(parcel);
  }

  /** Throws when reading did not stop exactly at the object's end. */
  public static void ensureAtEnd(Parcel parcel, int end) {
    SafeParcelReader.ensureAtEnd(parcel, end);
  }

  public static void skipField(Parcel parcel, int header) {
    SafeParcelReader.skipUnknownField(parcel, header);
  }

  public static boolean readBoolean(Parcel parcel, int header) {
    return SafeParcelReader.readBoolean(parcel, header);
  }

  public static double readDouble(Parcel parcel, int header) {
    return SafeParcelReader.readDouble(parcel, header);
  }

  public static String createString(Parcel parcel, int header) {
    return SafeParcelReader.createString(parcel, header);
  }

  public static ArrayList<String> createStringList(Parcel parcel, int header) {
    return SafeParcelReader.createStringList(parcel, header);
  }

  public static <T extends Parcelable> T createParcelable(Parcel parcel, int header,
      Parcelable.Creator<T> creator) {
    return SafeParcelReader.createParcelable(parcel, header, creator);
  }

  /** Reads an object whose fields are all unknown to the reader: it moves on to the object's end. */
  public static void skipObject(Parcel parcel) {
    parcel.setDataPosition(validateHeader(parcel));
  }
}
