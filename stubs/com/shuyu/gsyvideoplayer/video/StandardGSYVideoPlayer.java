// Stand-in for GSYVideoPlayer's standard player (not served): a title, a back button and the
// framework's VideoView, which does the playing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView mVideoView;
    private final TextView mTitle;
    private final ImageView mBack;
    private String mUrl;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTitle = new TextView(context);
        addView(mTitle);
        mBack = new ImageView(context);
        mBack.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBack);
    }

    /** Sets up the video to play; the cache settings are the player's own and unused here. */
    public void setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mTitle.setText(title);
        mVideoView.setVideoPath(url);
    }

    public void startPlayLogic() {
        mVideoView.start();
    }

    public void onVideoPause() {
        mVideoView.pause();
    }

    public void release() {
        mVideoView.stopPlayback();
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public void setVideoAllCallBack(VideoAllCallBack callback) {
        // Only playback errors ever reach the callback here, whereas the library's player also
        // reports preparing, clicks, fullscreen changes and completion through it.
        mVideoView.setOnErrorListener((player, what, extra) -> {
            callback.onPlayError(mUrl);
            return true;
        });
    }
}
