// Stand-in for the Cast framework's media options (play-services-cast-framework is not served):
// they carry the media notification's options.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
  private final NotificationOptions notificationOptions;

  private CastMediaOptions(NotificationOptions notificationOptions) {
    this.notificationOptions = notificationOptions;
  }

  public NotificationOptions getNotificationOptions() {
    return notificationOptions;
  }

  public static final class Builder {
    private NotificationOptions notificationOptions;

    public Builder setNotificationOptions(NotificationOptions notificationOptions) {
      this.notificationOptions = notificationOptions;
      return this;
    }

    public CastMediaOptions build() {
      return new CastMediaOptions(notificationOptions);
    }
  }
}
