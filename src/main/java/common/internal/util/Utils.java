package common.internal.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads objects that are written into a parcel field by field. An object opens with a header whose
 * low 16 bits are 20293; every field opens with an int whose low 16 bits hold the field id. The high
 * 16 bits of a header hold the size that follows it, or, when they are all set, the next int does.
 * A field of size 0 is a null value.
 */
public final class Utils {
  private static final int OBJECT_HEADER = 20293;

  private Utils() {
  }

  /** Returns the reference, throwing a NullPointerException when it is null. */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }

  /** Reads the object's header and returns the position where the object's data ends. */
  public static int validateHeader(Parcel parcel) {
    int header = parcel.readInt();
    int size = readSize(parcel, header);
    if ((header & 0xFFFF) != OBJECT_HEADER) {
      throw new IllegalStateException("Expected object header, got 0x" + Integer.toHexString(header));
    }
    return parcel.dataPosition() + size;
  }

  /** Throws when reading did not stop exactly at the object's end. */
  public static void ensureAtEnd(Parcel parcel, int end) {
    if (parcel.dataPosition() != end) {
      throw new IllegalStateException("Read to " + parcel.dataPosition() + ", object ends at " + end);
    }
  }

  public static void skipField(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  public static boolean readBoolean(Parcel parcel, int header) {
    readSize(parcel, header);
    return parcel.readInt() != 0;
  }

  public static double readDouble(Parcel parcel, int header) {
    readSize(parcel, header);
    return parcel.readDouble();
  }

  public static String createString(Parcel parcel, int header) {
    return readField(parcel, header, Parcel::readString);
  }

  public static ArrayList<String> createStringList(Parcel parcel, int header) {
    return readField(parcel, header, Parcel::createStringArrayList);
  }

  public static <T extends Parcelable> T createParcelable(Parcel parcel, int header,
      Parcelable.Creator<T> creator) {
    return readField(parcel, header, creator::createFromParcel);
  }

  /** Reads an object whose fields are all unknown to the reader: every field is skipped. */
  public static void skipObject(Parcel parcel) {
    int end = validateHeader(parcel);
    while (parcel.dataPosition() < end) {
      skipField(parcel, parcel.readInt());
    }
    ensureAtEnd(parcel, end);
  }

  /** Reads a field's value, null when its size is 0, and moves on to the field's end. */
  private static <T> T readField(Parcel parcel, int header, FieldReader<T> reader) {
    int size = readSize(parcel, header);
    int start = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    T value = reader.read(parcel);
    parcel.setDataPosition(start + size);
    return value;
  }

  private interface FieldReader<T> {
    T read(Parcel parcel);
  }

  private static int readSize(Parcel parcel, int header) {
    return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
  }
}
