package app.helpers;

/**
 * A text given by its string resource id.
 */
public final class TextHolder {
    public final int textRes;

    public TextHolder(final int textRes) {
        this.textRes = textRes;
    }
}
