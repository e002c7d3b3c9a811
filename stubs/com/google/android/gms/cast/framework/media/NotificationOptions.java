// Stand-in for the Cast framework's media notification options (play-services-cast-framework is
// not served): the actions, which of them the compact view shows, the skip step and the activity
// that the notification opens.
package com.google.android.gms.cast.framework.media;

import java.util.List;

public class NotificationOptions {
  private final List<String> actions;
  private final int[] compactViewActionIndices;
  private final long skipStepMs;
  private final String targetActivityClassName;

  private NotificationOptions(Builder builder) {
    actions = builder.actions;
    compactViewActionIndices = builder.compactViewActionIndices;
    skipStepMs = builder.skipStepMs;
    targetActivityClassName = builder.targetActivityClassName;
  }

  public List<String> getActions() {
    return actions;
  }

  public int[] getCompactViewActionIndices() {
    return compactViewActionIndices;
  }

  public long getSkipStepMs() {
    return skipStepMs;
  }

  public String getTargetActivityClassName() {
    return targetActivityClassName;
  }

  public static final class Builder {
    private List<String> actions;
    private int[] compactViewActionIndices;
    /**
     * This stays 0 unless set, unlike the Cast framework, whose default is ten seconds.
     */
    private long skipStepMs;
    private String targetActivityClassName;

    public Builder setActions(List<String> actions, int[] compactViewActionIndices) {
      this.actions = actions;
      this.compactViewActionIndices = compactViewActionIndices;
      return this;
    }

    /**
     * This stub stores any value, while the Cast framework's builder rejects a step that is not
     * positive.
     */
    public Builder setSkipStepMs(long skipStepMs) {
      this.skipStepMs = skipStepMs;
      return this;
    }

    public Builder setTargetActivityClassName(String targetActivityClassName) {
      this.targetActivityClassName = targetActivityClassName;
      return this;
    }

    public NotificationOptions build() {
      return new NotificationOptions(this);
    }
  }
}
