/*
 * Turns an adapter position into the StreamItem shown there, for the StreamAdapter.ViewHolder held
 * in target. The outer adapter's positionMapper converts the position to a list index, and that
 * index is read from the adapter's items. Kinds 0, 1 and 2 do exactly this, and other kinds throw.
 */
package unnamed;

import client.mobile.app.stream.StreamAdapter;
import client.mobile.app.stream.StreamItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemByIndexMapper extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ItemByIndexMapper(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object position) {
        // Unboxing happens before the kind check, so a null position throws NullPointerException
        // for every kind.
        int intValue = ((Number) position).intValue();
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return (StreamItem) StreamAdapter.getItems(((StreamAdapter.ViewHolder) this.target).outer).get(((StreamAdapter.ViewHolder) this.target).outer.positionMapper.toIndex(intValue));
            }
            if (i == 2) {
                return (StreamItem) StreamAdapter.getItems(((StreamAdapter.ViewHolder) this.target).outer).get(((StreamAdapter.ViewHolder) this.target).outer.positionMapper.toIndex(intValue));
            }
            throw null;
        }
        // The items are read at call time, so the lookup follows the adapter's current list and
        // the mapper's current translation.
        return (StreamItem) StreamAdapter.getItems(((StreamAdapter.ViewHolder) this.target).outer).get(((StreamAdapter.ViewHolder) this.target).outer.positionMapper.toIndex(intValue));
    }
}
