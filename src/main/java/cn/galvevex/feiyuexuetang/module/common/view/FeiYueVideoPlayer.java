/*
 * Plays one courseware video full screen in landscape. onCreate reads the courseware from the
 * intent and starts a one-second progressTimer. onResume sets the video source and listeners and
 * starts positionTimer, which onPause cancels before handing on a CoursewareCountUpdate with
 * savedPosition. The onEventMainThread handlers refresh the time label, seek bar and play icon,
 * and hide the control bar. restartHideControlsTimer keeps one pending hide task and restarts it
 * on each play tap, and finish cancels the hide and progress timers.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;
import cn.galvevex.feiyuexuetang.event.CoursewareCountUpdate;
import cn.galvevex.feiyuexuetang.event.HideVideoControlEvent;
import cn.galvevex.feiyuexuetang.event.VideoStateEvent;
import cn.galvevex.feiyuexuetang.models.bean.Courseware;
import cn.galvevex.feiyuexuetang.widget.FeiYueVideoView;

import de.greenrobot.event.EventBus;

import java.util.Timer;

public class FeiYueVideoPlayer extends BaseActivity {
    public static final String TAG = FeiYueVideoPlayer.class.getSimpleName();

    @Override
    public final String getPageName() {
        return getString(R.string.page_video_player);
    }

    @Bind(R.id.video)
    FeiYueVideoView video;

    @Bind(R.id.video_controls)
    RelativeLayout mVideoControl;

    @Bind(R.id.player_back)
    ImageView mBack;

    @Bind(R.id.player_title)
    TextView mTitle;

    @Bind(R.id.play)
    ImageView mPlayButton;

    @Bind(R.id.playedTime)
    TextView mPlayedTime;

    @Bind(R.id.seek_bar)
    SeekBar mSeekBar;

    @Bind(R.id.totalLength)
    TextView mTotalLength;

    @Bind(R.id.loading)
    ProgressBar mLoadingBar;

    @Bind(R.id.video_layer)
    View mVideoLayer;

    Timer progressTimer;

    private String videoPath;

    /**
     * Video length in milliseconds. onCreate sets it to 0, and state updates are ignored while it
     * stays 0.
     */
    int duration;
    /**
     * Read in onPause: when true, the full courseware duration is reported instead of
     * savedPosition.
     */
    boolean completed = false;

    Timer positionTimer;
    /**
     * Start position that each onResume hands to the prepared listener; it is seeded from the
     * courseware's current count.
     */
    Integer savedPosition;
    private Courseware courseware;

    Timer hideControlsTimer;
    /**
     * One hour in milliseconds. At or above this value, formatTime adds an hours field.
     */
    private static int hourThresholdMillis = 3600000;

    /**
     * Turns milliseconds into a clock string, truncated to whole seconds. For example, 125000
     * gives 125 s and "02:05". 3725000 is past the hour mark, so its 3725 s become 1 h, (125 / 60)
     * = 2 min and 5 s, giving "01:02:05". Below one hour, the minutes never go past 59.
     */
    static String formatTime(int millis) {
        int seconds = millis / 1000;
        if (millis < hourThresholdMillis) {
            return String.format("%02d:%02d", seconds / 60, seconds % 60);
        } else {
            return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, (seconds % 60));
        }
    }

    @OnClick(R.id.player_back)
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation and window flags are set before setContentView, so the first layout is
        // already landscape and full screen. Keep-screen-on stops the display from sleeping during
        // playback.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_videoplayer);
        ButterKnife.bind(this);

        // The extra is required: without it, courseware is null and the next line throws
        // NullPointerException.
        courseware = (Courseware) getIntent().getSerializableExtra("INTENT_COURSEWARE");
        videoPath = courseware.getCoursewarePath();
        mTitle.setText(courseware.getCoursewareName());

        duration = 0;
        mPlayButton.setEnabled(false);

        savedPosition = courseware.getCurrentCount();
        progressTimer = new Timer();
        // java.util.Timer runs the task at once and then every 1000 ms on its own background
        // thread, not on the UI thread.
        progressTimer.schedule(new VideoStateEventTask(this), 0, 1000);

        mSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
        // Starts the six-second countdown to hiding the controls as soon as the screen opens.
        restartHideControlsTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 隐藏控制栏的消息
    public void onEventMainThread(HideVideoControlEvent event) {
        mVideoControl.setVisibility(View.GONE);
    }

    // 视频状态更新的消息
    public void onEventMainThread(VideoStateEvent event) {
        // Updates are skipped until duration is nonzero, so the labels and seek bar stay untouched
        // before the length is known.
        if (duration == 0) {
            return;
        }

        int currentPosition = video.getCurrentPosition();
        mPlayedTime.setText(formatTime(currentPosition));
        // Progress is set in milliseconds, so the seek bar's maximum must use the same unit.
        mSeekBar.setProgress(currentPosition);
        if (video.isPlaying()) {
            mPlayButton.setImageResource(R.mipmap.pause);
        } else {
            mPlayButton.setImageResource(R.mipmap.play);
        }
    }


    /**
     * Cancels the hide and progress timers so their threads stop posting once the page closes;
     * positionTimer is handled by onPause.
     */
    @Override
    public void finish() {
        new StringBuilder("duration: ").append(duration);
        new StringBuilder("current position: ").append(video.getCurrentPosition());
        if (hideControlsTimer != null) {
            hideControlsTimer.cancel();
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        super.finish();
    }

    @Override
    public void onPause() {
        // This cancel pairs with the new Timer created in each onResume, so only one position
        // timer runs at a time.
        if (positionTimer != null) {
            positionTimer.cancel();
        }

        if (completed) {
            // A finished video reports its full length rather than the last sampled position.
            savedPosition = courseware.getDuration();
        }


        new StringBuilder("onPause, current position:").append(savedPosition);
        // Posts the courseware and the position to report on the EventBus before the base
        // onPause runs.
        EventBus.getDefault().post(new CoursewareCountUpdate(courseware, savedPosition));
		super.onPause();
	}

    /**
     * Toggles playback based on the player's current state, then restarts the hide countdown so
     * the controls stay up for six seconds after each tap.
     */
    @OnClick(R.id.play)
    public void onPlayClicked() {
        if (video.isPlaying()) {
            mPlayButton.setImageResource(R.mipmap.play);
            video.pause();
        } else {
            mPlayButton.setImageResource(R.mipmap.pause);
            video.start();
        }

        restartHideControlsTimer();
    }


    @Override
   public void onResume() {
		super.onResume();
        mLoadingBar.setVisibility(View.VISIBLE);

        new StringBuilder("onResume, current position:").append(savedPosition);
        // The position is copied into a final local so the prepared listener gets the value it had
        // when this resume began.
        final Integer startPosition = savedPosition;
        // The source and listeners are set again on every resume, so the video reloads after each
        // pause.
        video.setVideoURI(Uri.parse(videoPath));
        video.setOnPreparedListener(new VideoPreparedListener(this, startPosition));
        video.setOnErrorListener(new VideoErrorListener(this));
        video.requestFocus();

        video.setOnCompletionListener(new VideoCompletionListener(this));

        mVideoLayer.setOnClickListener(new VideoControlToggleListener(this));

        positionTimer = new Timer();
        // A fresh Timer is made on each resume; the previous one was cancelled in onPause.
        positionTimer.schedule(new VideoPositionTask(this), 0, 1000);

	}

    /**
     * Cancelling the old Timer drops its pending task, so only the latest six-second countdown can
     * fire, and each call starts a new Timer thread. For example, taps at 0 s and 4 s fire the
     * task only at 10 s.
     */
    final void restartHideControlsTimer() {
        if (hideControlsTimer != null) {
            hideControlsTimer.cancel();
        }

        hideControlsTimer = new Timer();
        hideControlsTimer.schedule(new HideVideoControlTask(this), 6000);
    }


}
