// Stand-in for com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar (previewseekbar-exoplayer,
// not served): the served PreviewSeekBar does the preview work, calling its loader as the user scrubs.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.github.rubensousa.previewseekbar.PreviewSeekBar;

public class PreviewTimeBar extends PreviewSeekBar {
    public PreviewTimeBar(Context context) {
        super(context);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
