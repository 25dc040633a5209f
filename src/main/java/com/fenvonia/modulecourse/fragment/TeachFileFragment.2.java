package com.fenvonia.modulecourse.fragment;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;
import com.fenvonia.modulecourse.view.SimpleVideoView;

public class TeachFileFragment extends Fragment implements MediaPlayer.OnBufferingUpdateListener {
    private int contentType = 0;
    @BindView(R2.id.iv_play)
    ImageView ivPlay;

    @BindView(R2.id.tv_right)
    TextView tvRight;

    private MediaPlayer mediaPlayer;
    private boolean statePlay = true;
    private SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean trcListBean;
    private boolean isCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, playback restarts from the beginning rather than
        // resuming.
        if (isVisibleToUser) {
            if (videoView != null) {
                // An mp4 file goes through videoViewStart() only once the view exists; otherwise
                // the existing video is rewound and replayed.
                if (isCreated && trcListBean != null && trcListBean.getFileUrl() != null && "mp4".equals(fileFormat(trcListBean.getFileUrl()))) {
                    videoViewStart();
                } else {
                    videoView.seekTo(0);
                    videoView.play();
                    tvRight.clearAnimation();
                }
            }
            // 播放语音
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                if(tvRight!=null){
                    tvRight.clearAnimation();
                }
            }
            //是否显示视频中的播放条
            if (videoView != null || mediaPlayer != null) {
                showProgressHandler.post(mShowProgress);
            }
        } else {
            // Stop the progress updates while hidden so they do not keep running for an off-screen
            // page.
            if (videoView != null || mediaPlayer != null) {
                showProgressHandler.removeCallbacks(mShowProgress);
            }
            // 暂停视频
            if (videoView != null) {
                videoView.pause();
            }
            // 暂停语音
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            // Reset to the playing state and pause icon, which matches the restart from zero on
            // the next visible call.
            if (ivPlay != null) {
                ivPlay.setVisibility(View.GONE);
                statePlay = true;
                ivPlay.setImageResource(R.mipmap.icon_pause);
            }
            if(llMediacontroller != null){
                llMediacontroller.setVisibility(View.GONE);
            }

        }

    }

    @BindView(R2.id.videoView)
    SimpleVideoView videoView;

    @BindView(R2.id.ll_mediacontroller)
    LinearLayout llMediacontroller;//点击屏幕时，手否取消显示播放/暂停

    @OnClick(R2.id.iv_play)
    public void onIvPlayClicked() {
        // statePlay true means playing, so the icon shows pause. contentType 3 drives videoView
        // and -10 drives mediaPlayer. Any other value only toggles the icon and state.
        if (statePlay) { //播放中
            //點擊播放／暫停按鈕
            noTouchHandler2.removeMessages(1);
            showProgressHandler.removeCallbacks(mShowProgress);
            statePlay = false;
            ivPlay.setImageResource(R.mipmap.icon_play);
            if (contentType == 3) {
                videoView.pause();
            } else if (contentType == -10) {
                mediaPlayer.pause();
            }
        } else {
            // Message 1 is queued 2000 ms out on resume and cancelled on pause.
            noTouchHandler2.sendEmptyMessageDelayed(1, 2000);
            showProgressHandler.post(mShowProgress);
            statePlay = true;
            ivPlay.setImageResource(R.mipmap.icon_pause);
            if (contentType == 3) {
                videoView.play();
                tvRight.clearAnimation();
            } else if (contentType == -10) {
                mediaPlayer.start();
                tvRight.clearAnimation();
            }
        }
    }

    private Handler showProgressHandler = new Handler();
    private NoTouchHandler2 noTouchHandler2 = new NoTouchHandler2();


}
