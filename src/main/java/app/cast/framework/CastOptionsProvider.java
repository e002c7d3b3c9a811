package app.cast.framework;

import android.content.Context;

import java.util.List;

/** Provider of the cast options. */
public interface CastOptionsProvider {
  /** Returns the cast options. */
  CastOptions getCastOptions(Context context);

  /** Returns additional session providers. */
  List<SessionProvider> getAdditionalSessionProviders(Context context);
}
