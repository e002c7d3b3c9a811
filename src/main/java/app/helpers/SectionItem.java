package app.helpers;

/**
 * A section heading in a list, named by a TextHolder.
 */
public final class SectionItem {
    private TextHolder name;

    public TextHolder getName() {
        return name;
    }

    public void setName(final TextHolder name) {
        this.name = name;
    }
}
