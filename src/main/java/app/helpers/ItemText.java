package app.helpers;

/**
 * The text and subtext of a list item. Each is given either as a string or, while the string is
 * null, as a string resource id.
 */
public final class ItemText {
    public CharSequence text;
    public int textRes;
    public CharSequence subText;
    public int subTextRes;
}
