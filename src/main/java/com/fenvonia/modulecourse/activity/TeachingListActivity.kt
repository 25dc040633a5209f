/*
 * Shows a teaching gather (cover, name, labels, description, deadline and feedback state) with its
 * list of learning items, playing video items inline with ExoPlayer and opening all other items in
 * TeachFileActivity. Each onResume calls requestData, which fills the header only once but
 * refreshes the list and the deadline/feedback views on every response. Tapping an item or the
 * play button goes through itemClick; for a video item it fetches the file through
 * getTeachingForLearningSc, which reads topLearning, and builds a new player. The activity listens
 * to its own player: playing time is counted in learningSeconds, reported on each stop, and the
 * list is then requested again.
 */
package com.fenvonia.modulecourse.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenvonia.extra.LCApplication
import com.fenvonia.extra.http.HttpMethod
import com.fenvonia.librarycommon.util.TimeUtil
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.adapter.TeachingAdapter
import com.fenvonia.modulecourse.bean.ListTeachingRefScRequest
import com.fenvonia.modulecourse.bean.TeachingGatherVo
import com.fenvonia.modulecourse.bean.TeachingRefLearning
import com.fenvonia.modulecourse.bean.TeachingVo
import com.fenvonia.modulecourse.bean.UpdateTeachingRefLearningScRequest
import com.fenvonia.modulecourse.databinding.ActivityTeachingListBinding
import com.fenvonia.modulecourse.service.CourseApiService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.priverio.base.BaseActivity
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Registers itself as the Player.Listener of each player it builds, so onIsPlayingChanged drives
 * the learning-time reports.
 */
class TeachingListActivity : BaseActivity<ActivityTeachingListBinding>(), Player.Listener {
    companion object {

        //汇聚ID
        const val TEACHING_GATHER_ID = "teachingGatherId"

        //辅导ID
        const val TEACHING_REF_ID = "teachingRefId"

        //辅导编号
        const val TEACHING_NO = "teachingNo"

        /**
         * Extra key for the class id; initView reads it and requestData sends it with the list
         * request.
         */
        const val CLASS_ID = "classId"

        //方案名称
        const val PLAN_NAME = "planName"
    }

    /**
     * Stays null until the first video item loads, is replaced for each later video item, and is
     * released in onDestroy.
     */
    private var player: ExoPlayer? = null
    /**
     * Exists only while the player is playing; onIsPlayingChanged creates it and cancels it.
     */
    private var timer: Timer? = null
    /**
     * Falls back to an empty string when the extra is missing; it is also passed on to
     * SubmitFeedbackActivity.
     */
    private lateinit var teachingGatherId: String
    private lateinit var classId: String
    /**
     * The item named in the playing label; the play button and getTeachingForLearningSc both read
     * it instead of taking an argument.
     */
    private var topLearning: TeachingRefLearning? = null
    private val courseApiService: CourseApiService by lazy {
        HttpMethod.getInstance().create(CourseApiService::class.java)
    }
    /**
     * Set only when the server returns feedback content, and handed to ViewFeedbackActivity.
     */
    private var feedbackContent: String? = ""
    private val teachingAdapter: TeachingAdapter by lazy {
        // setPlaying must run before itemClick, because itemClick's video path fetches the file
        // for topLearning, not for the tapped item.
        TeachingAdapter {
            setPlaying(it)
            itemClick(it)
        }
    }
    /**
     * Record id of the video now loaded; it is set when its file arrives and sent with each time
     * report.
     */
    private var currentTeachingRefLearningId: String? = null
    /**
     * Incremented on the Timer thread and read on the main thread, so it is volatile to keep the
     * increments visible.
     */
    @Volatile
    private var learningSeconds = 0L

    override fun getResourceLayoutId(): Int {
        return R.layout.activity_teaching_list
    }

    /**
     * Speeds the fast-forward button cycles through; currentSpeedIndex points into this list.
     */
    private val speeds = mutableListOf(1f, 1.5f, 2f)
    private var currentSpeedIndex = 0
    /**
     * Keeps the header and playing label from being reset by later refreshes, which follow every
     * onResume and every time report.
     */
    private var firstRequestData = true

    override fun initView(savedInstanceState: Bundle?) {
        teachingGatherId = intent.getStringExtra(TEACHING_GATHER_ID) ?: ""
        classId = intent.getStringExtra(CLASS_ID) ?: ""
        val toolbar = dataBinding.tlTeachingList
        toolbar.title = getString(R.string.teaching_list_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        dataBinding.rvLearning.adapter = teachingAdapter
        ClickUtils.applyGlobalDebouncing(dataBinding.tvFeedback) {
            // The button's text, set in setTimeAndFeedStatus, chooses between viewing saved
            // feedback and submitting new feedback.
            if (dataBinding.tvFeedback.text == getString(R.string.view_feedback)) {
                val intent = Intent(this, ViewFeedbackActivity::class.java)
                intent.putExtra("feedback_content", feedbackContent)
                startActivity(intent)
            } else {
                val intent = Intent(this, SubmitFeedbackActivity::class.java)
                intent.putExtra(TEACHING_GATHER_ID, teachingGatherId)
                startActivity(intent)
            }
        }
        ClickUtils.applyGlobalDebouncing(dataBinding.ivPlay) {
            // Replays whichever item the playing label currently shows.
            topLearning?.let { itemClick(it) }
        }
        val gestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                // A double tap toggles play and pause; a pause also triggers a time report through
                // onIsPlayingChanged.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    player?.apply {
                        if (isPlaying) {
                            pause()
                        } else {
                            play()
                        }
                    }
                    return super.onDoubleTap(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (dataBinding.playerView.isControllerVisible) {
                        dataBinding.playerView.hideController()
                    } else {
                        dataBinding.playerView.showController()
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
        // Returning true consumes every touch, so the controller is shown and hidden only by the
        // single-tap handler above.
        dataBinding.playerView.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
            true
        }
        dataBinding.playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING) // 播放时显示缓冲指示器
        val enterFullScreen = dataBinding.playerView.findViewById<View>(R.id.exo_fullscreen)
        // Entering full screen forces landscape, shows the second PlayerView, hides the portrait
        // layout and lets content draw under the status bar.
        ClickUtils.applyGlobalDebouncing(enterFullScreen) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            dataBinding.playerViewFullScreen.visibility = View.VISIBLE
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = Color.TRANSPARENT
            }
            dataBinding.llPortrait.visibility = View.GONE
            player?.let {
                // Moves the same player to the full-screen view, so playback continues without
                // rebuilding the player.
                PlayerView.switchTargetView(
                    it,
                    dataBinding.playerView,
                    dataBinding.playerViewFullScreen
                )
            }
        }
        val exitFullScreen = dataBinding.playerViewFullScreen.findViewById<View>(R.id.exo_fullscreen)
        // Reverses the full-screen switch: portrait orientation, portrait layout shown, player
        // moved back.
        ClickUtils.applyGlobalDebouncing(exitFullScreen) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            dataBinding.playerViewFullScreen.visibility = View.GONE
            dataBinding.llPortrait.visibility = View.VISIBLE
            player?.let {
                PlayerView.switchTargetView(
                    it,
                    dataBinding.playerViewFullScreen,
                    dataBinding.playerView
                )
            }
        }
        // Both player views have their own fast-forward button, and each one advances the same
        // shared speed index.
        dataBinding.playerView.findViewById<TextView>(R.id.exo_ffwd)
            .setOnClickListener {
                accelerate()
            }

        dataBinding.playerViewFullScreen.findViewById<TextView>(R.id.exo_ffwd)
            .setOnClickListener {
                accelerate()
            }
    }

    private fun accelerate() {
        // Wraps around the list: index 0 becomes 1 (1.5x), 1 becomes 2 (2x), and 2 becomes 0 (1x).
        currentSpeedIndex = if (currentSpeedIndex < speeds.size - 1) {
            currentSpeedIndex + 1
        } else {
            0
        }
        player?.setPlaybackParameters(PlaybackParameters(speeds[currentSpeedIndex]))
        // Both labels are updated so that the view not on screen already shows the right speed
        // after a switch.
        dataBinding.playerView.findViewById<TextView>(R.id.exo_ffwd).text = StringUtils.format(
            getString(R.string.current_speed), speeds[currentSpeedIndex]
        )
        dataBinding.playerViewFullScreen.findViewById<TextView>(R.id.exo_ffwd).text =
            StringUtils.format(
                getString(R.string.current_speed), speeds[currentSpeedIndex]
            )
    }

    private fun requestData() {
        requestHttp({
            val request = ListTeachingRefScRequest(
                teachingGatherId = teachingGatherId, classId = classId
            )
            courseApiService.listTeachingRefSc(request)
        }, { response ->
            response?.teachingGatherVo?.let {
                // The first response sets the cover, texts and initial playing item; later
                // responses update only the list and status.
                if (firstRequestData) {
                    dataBinding.ivCover.run {
                        Glide.with(this)
                            .load(it.teachingGatherImgId)
                            .apply(
                                RequestOptions.placeholderOf(com.fenvonia.libraryextra.R.mipmap.no_img)
                                    .centerCrop()
                            )
                            .into(this)
                    }
                    dataBinding.tvName.text = it.teachingGatherName
                    dataBinding.tvLabelNames.text = it.labelNames
                    dataBinding.tvDesc.text = it.gatherDesc
                    setPlaying(it.teachingRefLearningList[0])
                    firstRequestData = false
                }
                // Numbers the items by position starting at 1, so the third item gets 3; the
                // adapter's selection and TeachFileActivity use this number.
                it.teachingRefLearningList.forEachIndexed { index, teachingRefLearning ->
                    teachingRefLearning.teachingNo = index + 1
                }
                teachingAdapter.setList(it.teachingRefLearningList)
                // Runs on every response, so the deadline and feedback state follow each refresh.
                setTimeAndFeedStatus(it)
            }
        })
    }


    /**
     * Picks one of three states: no finishTime hides time and feedback; a past finishTime shows
     * the ended text and offers feedback only if content exists; a future finishTime always shows
     * the feedback row, as submit when content is blank and as view otherwise.
     */
    private fun setTimeAndFeedStatus(vo: TeachingGatherVo) {
        if (vo.finishTime == null) {
            dataBinding.tvTag.text = getString(R.string.no_access)
        } else {
            dataBinding.tvTag.text = getString(R.string.access)
        }
        if (vo.finishTime == null) {
            dataBinding.tvTime.isVisible = false
            dataBinding.clFeedback.isVisible = false
        } else if (Date().time > vo.finishTime) {
            if (vo.content.isNullOrBlank()) {
                dataBinding.tvTime.text = StringUtils.format(
                    getString(R.string.finish_time_end),
                    TimeUtil.getDateTime(vo.finishTime)
                )
                dataBinding.clFeedback.isVisible = false
            } else {
                dataBinding.tvTime.text = StringUtils.format(
                    getString(R.string.finish_time_end),
                    TimeUtil.getDateTime(vo.finishTime)
                )
                dataBinding.clFeedback.isVisible = true
                dataBinding.tvFeedback.text = getString(R.string.view_feedback)
                // A content that is not blank is also not null, so this check is always true here.
                if (vo.content != null) {
                    feedbackContent = vo.content
                }
            }
        } else {
            if (vo.content.isNullOrBlank()) {
                dataBinding.tvTime.text = StringUtils.format(
                    getString(R.string.finish_time_working),
                    TimeUtil.getDateTime(vo.finishTime)
                )
                dataBinding.clFeedback.isVisible = true
                dataBinding.tvFeedback.text = getString(R.string.learning_feedback)
            } else {
                dataBinding.tvTime.text = StringUtils.format(
                    getString(R.string.finish_time_working),
                    TimeUtil.getDateTime(vo.finishTime)
                )
                dataBinding.clFeedback.isVisible = true
                dataBinding.tvFeedback.text = getString(R.string.view_feedback)
                feedbackContent = vo.content
            }
        }
        // Completion time is shown only when the server returns one.
        if (vo.accomplishTime == null) {
            dataBinding.tvAccomplishTime.isVisible = false
        } else {
            dataBinding.tvAccomplishTime.isVisible = true
            dataBinding.tvAccomplishTime.text = StringUtils.format(
                getString(R.string.accomplish_time),
                TimeUtil.getDateTime(vo.accomplishTime)
            )
        }
    }

    /**
     * Updates the playing label and topLearning without starting playback.
     */
    fun setPlaying(teachingRefLearning: TeachingRefLearning) {
        dataBinding.tvPlayingLearning.text = StringUtils.format(
            StringUtils.getString(R.string.plan_learning),
            teachingRefLearning.planName
        )
        this.topLearning = teachingRefLearning
    }

    /**
     * Marks the item as selected in the list, then either loads it as a video or opens it in a
     * separate screen.
     */
    fun itemClick(teachingRefLearning: TeachingRefLearning) {
        teachingAdapter.setSelectedTeachingNo(teachingRefLearning.teachingNo)
        // Type "2" is handled as a video played in this screen; every other type opens
        // TeachFileActivity.
        if (teachingRefLearning.type == "2") {
            // Pauses the current video before the request starts, so its time is reported before a
            // new player replaces it.
            pauseVideo()
            getTeachingForLearningSc { vo ->
                currentTeachingRefLearningId = vo.teachingRefLearningId
                dataBinding.playerView.isVisible = true
                dataBinding.groupCover.isVisible = false
                try {
                    // Taking this listener off before release keeps events from the old player out
                    // of onIsPlayingChanged.
                    player?.removeListener(this)
                    player?.release()
                    player = SimpleExoPlayer.Builder(this).build()
                    // Plays the URL returned by the application's proxy for fileId, not fileId
                    // directly.
                    val proxyUrl = LCApplication.getProxy(this).getProxyUrl(vo.fileId)
                    player?.setMediaItem(MediaItem.fromUri(Uri.parse(proxyUrl)))
                    player?.addListener(this)
                    player?.playWhenReady = true
                    dataBinding.playerView.player = player
                    player?.prepare()
                } catch (e: Exception) {
                    LogUtils.e("Failed to setup video: ${e.localizedMessage}")
                }
            }
        } else {
            // Stops any video and brings the cover back before opening the item's own screen with
            // its id, number and plan name.
            player?.stop()
            dataBinding.playerView.isVisible = false
            dataBinding.groupCover.isVisible = true
            val intent = Intent(this, TeachFileActivity::class.java)
            intent.putExtra(TEACHING_REF_ID, teachingRefLearning.teachingRefId)
            intent.putExtra(TEACHING_NO, teachingRefLearning.teachingNo)
            intent.putExtra(PLAN_NAME, teachingRefLearning.planName)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume so the list reflects progress made on other screens.
        requestData()
        // Resumes a video that onPause stopped; this does nothing before the first video item
        // loads.
        player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops playback, which sends the time report through onIsPlayingChanged.
        pauseVideo()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        pauseVideo()
    }

    override fun onDestroy() {
        // Releases the player and stops the timer before the activity is gone, so no timer task
        // keeps counting afterwards.
        player?.removeListener(this)
        player?.release()
        player = null
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun pauseVideo() {
        dataBinding.playerView.onPause()
        // Clearing playWhenReady stops playback, so onIsPlayingChanged(false) fires and reports
        // the elapsed seconds.
        player?.playWhenReady = false
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        LogUtils.e("isPlaying: $isPlaying")
        if (isPlaying) {
            // Each playing stretch counts from zero, one tick per second after a one-second delay;
            // about 90 seconds of playback before a pause reports about 90.
            learningSeconds = 0L
            timer = Timer().apply {
                this.schedule(object : TimerTask() {
                    override fun run() {
                        learningSeconds++
                    }
                }, 1000, 1000)
            }
        } else {
            timer?.cancel()
            timer?.purge()
            timer = null
            // Reports the stretch just ended for the current record; nothing is sent if no video
            // record has loaded.
            updateTeachingRefLearningSc(currentTeachingRefLearningId)
        }
    }

    private fun getTeachingForLearningSc(successCallback: (TeachingVo) -> Unit) {
        // Does nothing when topLearning or its teachingRefId is null, so the callback never runs
        // in those cases.
        topLearning?.apply {
            this.teachingRefId?.let {
                requestHttp({ courseApiService.getTeachingForLearningSc(it) }, { response ->
                    response?.teachingVo?.let { successCallback(it) }
                })
            }
        }
    }

    private fun updateTeachingRefLearningSc(teachingRefLearningId: String?) {
        teachingRefLearningId?.let { id ->
            val seconds = learningSeconds
            requestHttp({
                val request = UpdateTeachingRefLearningScRequest(id, seconds)
                courseApiService.updateTeachingRefLearningSc(request)
            }, {
                // Refreshes the list after a successful report, which can change the deadline and
                // feedback state.
                requestData()
            })
        }
    }
}
