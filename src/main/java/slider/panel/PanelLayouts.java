package slider.panel;

import me.raldavel.app.R;

/**
 * Only holds the ids of the layouts the panel helpers inflate.
 */
public abstract class PanelLayouts {

    public static final int crossfader_base = R.layout.crossfader_base;
}
