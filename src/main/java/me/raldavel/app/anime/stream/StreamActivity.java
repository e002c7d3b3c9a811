package me.raldavel.app.anime.stream;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.cast.framework.CastStateListener;
import app.cast.framework.CastStateListenerStub;
import app.cast.framework.IntroOverlay;
import app.support.reactive.helper.PreferenceHelper;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

import kotlin.Lazy;
import me.raldavel.app.R;
import org.koin.java.KoinJavaComponent;
import unnamed.StreamCloseHandler;

/**
 * The stream screen: plays the stream at the intent's uri, with the cast button in its action bar
 * and an indicator for volume and brightness levels.
 */
public class StreamActivity extends AppCompatActivity {

  private final Lazy<PreferenceHelper> preferenceHelper =
      KoinJavaComponent.inject(PreferenceHelper.class);

  /** The binder that the Cast framework reports cast states to. */
  public final CastStateListenerStub castStateListener =
      new CastStateListenerStub(new CastStateCallback(this));

  public MenuItem castMenuItem;
  public IntroOverlay introductoryOverlay;

  private PlayerController controller;
  private View indicator;
  private ImageView indicatorIcon;
  private TextView indicatorLevel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream);
    VideoView videoView = findViewById(R.id.stream_video);
    indicator = findViewById(R.id.stream_indicator);
    indicatorIcon = findViewById(R.id.stream_indicator_icon);
    indicatorLevel = findViewById(R.id.stream_indicator_level);
    videoView.setOnCompletionListener(new DialogHandler(this));
    controller = new PlayerController(videoView, getIntent().getData());
    if (getIntent().getData() != null) {
      controller.play();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.stream, menu);
    castMenuItem = menu.findItem(R.id.stream_cast);
    IconicsDrawable icon = IconicsDrawableExtensionsKt.actionBar(
        new IconicsDrawable(this, CommunityMaterial.Icon.cmd_cast));
    IconicsDrawableExtensionsKt.setColorInt(icon, Color.WHITE);
    ((ImageView) castMenuItem.getActionView()).setImageDrawable(icon);
    return true;
  }

  /** Shows the action bar, where the overlay's anchor sits, or hides it. */
  public void prepareIntroOverlay(boolean show) {
    ActionBar actionBar = getSupportActionBar();
    if (show) {
      actionBar.show();
    } else {
      actionBar.hide();
    }
  }

  public static PreferenceHelper getPreferenceHelper(StreamActivity activity) {
    return activity.preferenceHelper.getValue();
  }

  public static PlayerController getController(StreamActivity activity) {
    return activity.controller;
  }

  /** Shows the indicator with the icon and the level. */
  public static void showIndicator(StreamActivity activity, int level, IIcon icon) {
    IconicsDrawable drawable = new IconicsDrawable(activity, icon);
    IconicsDrawableExtensionsKt.setColorInt(drawable, Color.WHITE);
    activity.indicatorIcon.setImageDrawable(drawable);
    activity.indicatorLevel.setText(String.valueOf(level));
    activity.indicator.setVisibility(View.VISIBLE);
  }

  /** Plays the stream in the screen's VideoView. */
  public static final class PlayerController {
    private final VideoView videoView;
    private final Uri uri;

    PlayerController(VideoView videoView, Uri uri) {
      this.videoView = videoView;
      this.uri = uri;
    }

    /** Plays the stream from its start. */
    public void play() {
      videoView.setVideoURI(uri);
      videoView.start();
    }
  }

  /** The cast state listener that CastStateListenerStub reports to, for its screen. */
  public static final class CastStateCallback implements CastStateListener {
    public final StreamActivity activity;

    public CastStateCallback(StreamActivity activity) {
      this.activity = activity;
    }
  }

  /** When the stream ends, asks whether to play it again; closing or cancelling finishes the screen. */
  public static final class DialogHandler implements MediaPlayer.OnCompletionListener {
    public final StreamActivity outer;

    public DialogHandler(StreamActivity outer) {
      this.outer = outer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
      new AlertDialog.Builder(outer)
          .setMessage(R.string.stream_ended)
          .setPositiveButton(R.string.stream_play_again,
              (dialog, which) -> new StreamCloseHandler(0, this).invoke(dialog))
          .setNegativeButton(R.string.stream_close,
              (dialog, which) -> new StreamCloseHandler(1, this).invoke(dialog))
          .setOnCancelListener(dialog -> new StreamCloseHandler(2, this).invoke(dialog))
          .show();
    }
  }
}
