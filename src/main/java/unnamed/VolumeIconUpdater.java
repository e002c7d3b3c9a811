/*
 * Shows an on-screen indicator on the StreamActivity held in target for an emitted Integer level.
 * Kind 0 picks a volume icon and kind 1 a brightness icon for the level, and both then pass the
 * level and the icon to showIndicator. Other kinds throw NullPointerException.
 */
package unnamed;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import me.raldavel.app.anime.stream.StreamActivity;

public final class VolumeIconUpdater<T> implements Consumer {
    public final int kind;
    public final Object target;

    public VolumeIconUpdater(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object value) {
        int i = this.kind;
        if (i == 0) {
            Integer num = (Integer) value;
            StreamActivity streamActivity = (StreamActivity) this.target;
            // Bands: 0 or below is mute, 1 to 33 is low, 34 to 66 is medium, and above 66 is high.
            // For example, 50 gives the medium icon.
            CommunityMaterial.Icon3 volumeIcon = num.intValue() <= 0 ? CommunityMaterial.Icon3.cmd_volume_mute : num.intValue() <= 33 ? CommunityMaterial.Icon3.cmd_volume_low : num.intValue() <= 66 ? CommunityMaterial.Icon3.cmd_volume_medium : CommunityMaterial.Icon3.cmd_volume_high;
            Intrinsics.checkNotNullExpressionValue(num, "it");
            StreamActivity.showIndicator(streamActivity, num, volumeIcon);
        } else if (i == 1) {
            Integer num = (Integer) value;
            StreamActivity streamActivity = (StreamActivity) this.target;
            // There is no mute band here. Any level up to 33, including 0 or a negative one, uses
            // brightness_5, 34 to 66 uses brightness_6, and above 66 uses brightness_7. For
            // example, 70 gives brightness_7.
            CommunityMaterial.Icon brightnessIcon = num.intValue() <= 33 ? CommunityMaterial.Icon.cmd_brightness_5 : num.intValue() <= 66 ? CommunityMaterial.Icon.cmd_brightness_6 : CommunityMaterial.Icon.cmd_brightness_7;
            Intrinsics.checkNotNullExpressionValue(num, "it");
            StreamActivity.showIndicator(streamActivity, num, brightnessIcon);
        } else {
            throw null;
        }
    }
}
