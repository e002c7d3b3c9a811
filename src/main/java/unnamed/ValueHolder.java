package unnamed;

/**
 * A value handed on through a stream; ValueMapper takes it out.
 */
public final class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
