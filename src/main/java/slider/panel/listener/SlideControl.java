package slider.panel.listener;

/**
 * Controls the offset of a sliding panel and whether it may slide.
 */
public interface SlideControl {
    /**
     * @param value new value for slide offset
     */
    void setOffset( float value );

    /**
     * Enables or disables sliding.
     * @param value - flag
     */
    void setCanSlide( boolean value );
}
