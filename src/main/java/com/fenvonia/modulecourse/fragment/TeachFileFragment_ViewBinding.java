/*
 * Binds the widgets of a teach-file fragment's layout to that fragment's fields and routes
 * thirteen widgets' clicks to its handler methods, then undoes all of it on request. The
 * constructor looks up each id under the given root view, casts the result to the field's declared
 * type and assigns it straight onto the fragment, so the fragment must expose those fields and
 * handlers to this package. For each clickable widget the raw View is also kept in a field here,
 * because unbind clears the fragment's fields before it detaches the listeners. The object is
 * single-use: the constructor binds everything once and unbind may run once, with a second call
 * throwing.
 */
package com.fenvonia.modulecourse.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.extra.util.PDFView;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.view.SimpleVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the binding between one fragment and one inflated view tree; the only shared state is the
 * target reference and the thirteen clickable views, both of which unbind clears.
 */
public class TeachFileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran, so nothing else should reset it.
   */
  private TeachFileFragment target;

  /**
   * Each of these thirteen fields keeps the raw View whose click listener was installed, so unbind
   * can remove that listener without depending on the fragment's own field for the same widget.
   */
  private View tvJudgementPlayView;

  private View ivPlayView;

  private View llLeftView;

  private View llRightView;

  private View tvYesView;

  private View tvWrongView;

  private View tvChoiceView;

  private View tvCompositePlayView;

  private View tvLowerView;

  private View tvSinglePlayView;

  private View tvSingleContinueView;

  private View tvMultipleSelectionPlayView;

  private View tvMultipleContinueView;

  /**
   * Preconditions: source must contain every id looked up below, each with a compatible widget
   * class, and target must be non-null. A missing id or a wrong class throws part-way through, and
   * the fields assigned before that point stay set on the fragment.
   */
  public TeachFileFragment_ViewBinding(final TeachFileFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable widget; it is reassigned before each use, so its
    // earlier value never leaks into a later binding.
    View view;
    // findRequiredViewAsType looks up the id and casts in one step; the quoted text only feeds the
    // error message, so if iv_teach_file is absent the failure names field 'ivTeachFile'.
    target.ivTeachFile = Utils.findRequiredViewAsType(source, R.id.iv_teach_file, "field 'ivTeachFile'", ImageView.class);
    target.tvTeachFile = Utils.findRequiredViewAsType(source, R.id.tv_teach_file, "field 'tvTeachFile'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", SimpleVideoView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.rlJudgementContent = Utils.findRequiredViewAsType(source, R.id.rl_judgement_content, "field 'rlJudgementContent'", RelativeLayout.class);
    // Clickable widgets take two steps, a plain lookup and then castView, so the untyped View can
    // also be kept in tvJudgementPlayView for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_judgement_play, "field 'tvJudgementPlay' and method 'onTvJudgementPlayClicked'");
    target.tvJudgementPlay = Utils.castView(view, R.id.tv_judgement_play, "field 'tvJudgementPlay'", TextView.class);
    // Must be stored before unbind can run; unbind calls setOnClickListener on this field without
    // a null check.
    tvJudgementPlayView = view;
    // The debouncing listener passes a click on to doClick only when no earlier click is still
    // being handled, so a rapid double tap reaches the fragment's handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor's final parameter rather than this.target, so the call
        // does not depend on the binding's field; unbind stops it by removing the listener.
        target.onTvJudgementPlayClicked();
      }
    });
    target.rlFragmentTeachFile = Utils.findRequiredViewAsType(source, R.id.rl_fragment_teach_file, "field 'rlFragmentTeachFile'", RelativeLayout.class);
    target.civNote = Utils.findRequiredViewAsType(source, R.id.civ_note, "field 'civNote'", CircleImageView.class);
    // Same lookup, cast, keep and listen sequence as tv_judgement_play; the description string
    // names both the field and the handler, so a missing iv_play reports both.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onIvPlayClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvPlayClicked();
      }
    });
    // The seek bar and its two time labels bind as plain typed views with no listeners, so any
    // seek handling has to be attached by the fragment itself after binding.
    target.seekbarMediacontroller = Utils.findRequiredViewAsType(source, R.id.seekbar_mediacontroller, "field 'seekbarMediacontroller'", SeekBar.class);
    target.tvTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_time_current, "field 'tvTimeCurrent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llMediacontroller = Utils.findRequiredViewAsType(source, R.id.ll_mediacontroller, "field 'llMediacontroller'", LinearLayout.class);
    // Volume and brightness each bind an icon, a percentage label and a RelativeLayout container;
    // none of these six views get a click listener here.
    target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    target.tvVolumePercentage = Utils.findRequiredViewAsType(source, R.id.tv_volume_percentage, "field 'tvVolumePercentage'", TextView.class);
    target.rlVolume = Utils.findRequiredViewAsType(source, R.id.rl_volume, "field 'rlVolume'", RelativeLayout.class);
    target.ivBright = Utils.findRequiredViewAsType(source, R.id.iv_bright, "field 'ivBright'", ImageView.class);
    target.tvBrightPercentage = Utils.findRequiredViewAsType(source, R.id.tv_bright_percentage, "field 'tvBrightPercentage'", TextView.class);
    target.rlBright = Utils.findRequiredViewAsType(source, R.id.rl_bright, "field 'rlBright'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // ll_left and ll_right bind as LinearLayouts and take clicks, while their tv_left and tv_right
    // labels just above take none, so a tap on a label is handled only if the click reaches the
    // enclosing layout.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onLlLeftClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlLeftClicked();
      }
    });
    // Reassigns the shared scratch variable; llLeftView already holds the earlier view, so
    // overwriting view here loses nothing.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onLlRightClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlRightClicked();
      }
    });
    // The web preview and the PDF view bind only as typed fields; a layout that uses another
    // widget class for either id makes the cast fail at this point.
    target.wvPreview = Utils.findRequiredViewAsType(source, R.id.wv_preview, "field 'wvPreview'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", TextView.class);
    // tv_yes and tv_wrong each get their own handler (onTvYesClicked and onTvWrongClicked) rather
    // than one shared method, so the fragment learns which answer was tapped from the method that
    // runs.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onTvYesClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrong, "field 'tvWrong' and method 'onTvWrongClicked'");
    target.tvWrong = Utils.castView(view, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    tvWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvWrongClicked();
      }
    });
    // tv_tips sits between two clickable widgets but is bound without a listener.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // tv_choice follows the same pattern: keep the raw view in tvChoiceView, then route its clicks
    // to onTvChoiceClicked.
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'tvChoice' and method 'onTvChoiceClicked'");
    target.tvChoice = Utils.castView(view, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    tvChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvChoiceClicked();
      }
    });
    target.rlJudgementQuestion = Utils.findRequiredViewAsType(source, R.id.rl_judgement_question, "field 'rlJudgementQuestion'", RelativeLayout.class);
    target.rvMultipleSelection = Utils.findRequiredViewAsType(source, R.id.rv_multiple_selection, "field 'rvMultipleSelection'", RecyclerView.class);
    target.llMultipleSelection = Utils.findRequiredViewAsType(source, R.id.ll_multiple_selection, "field 'llMultipleSelection'", LinearLayout.class);
    target.tvCompositeSelectionContent = Utils.findRequiredViewAsType(source, R.id.tv_composite_selection_content, "field 'tvCompositeSelectionContent'", TextView.class);
    // cv_answer_mto and cv_answer_mts bind as CardViews, each followed by a content label and a
    // frame label numbered 1 and 2 respectively, and none of them take clicks.
    target.cvAnswerMto = Utils.findRequiredViewAsType(source, R.id.cv_answer_mto, "field 'cvAnswerMto'", CardView.class);
    target.tvFrameContent1 = Utils.findRequiredViewAsType(source, R.id.tv_frame_content1, "field 'tvFrameContent1'", TextView.class);
    target.tvFrame1 = Utils.findRequiredViewAsType(source, R.id.tv_frame1, "field 'tvFrame1'", TextView.class);
    target.cvAnswerMts = Utils.findRequiredViewAsType(source, R.id.cv_answer_mts, "field 'cvAnswerMts'", CardView.class);
    target.tvFrameContent2 = Utils.findRequiredViewAsType(source, R.id.tv_frame_content2, "field 'tvFrameContent2'", TextView.class);
    target.tvFrame2 = Utils.findRequiredViewAsType(source, R.id.tv_frame2, "field 'tvFrame2'", TextView.class);
    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
    target.cvOptionContent = Utils.findRequiredViewAsType(source, R.id.cv_option_content, "field 'cvOptionContent'", CardView.class);
    target.rlCompositeSelection = Utils.findRequiredViewAsType(source, R.id.rl_composite_selection, "field 'rlCompositeSelection'", RelativeLayout.class);
    target.llJudgementQuestion = Utils.findRequiredViewAsType(source, R.id.ll_judgement_question, "field 'llJudgementQuestion'", LinearLayout.class);
    target.rlMultipleContent = Utils.findRequiredViewAsType(source, R.id.rl_multiple_content, "field 'rlMultipleContent'", RelativeLayout.class);
    target.rlCompositeContent = Utils.findRequiredViewAsType(source, R.id.rl_composite_content, "field 'rlCompositeContent'", RelativeLayout.class);
    // tv_composite_play is the fourth play-style control, after tv_judgement_play, iv_play and
    // ahead of the single and multiple ones; each has a separate handler method on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_composite_play, "field 'tvCompositePlay' and method 'onTvCompositePlayClicked'");
    target.tvCompositePlay = Utils.castView(view, R.id.tv_composite_play, "field 'tvCompositePlay'", TextView.class);
    tvCompositePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCompositePlayClicked();
      }
    });
    target.llCompositeSelection = Utils.findRequiredViewAsType(source, R.id.ll_composite_selection, "field 'llCompositeSelection'", LinearLayout.class);
    // Both answer-area lists bind as RecyclerViews only; their adapters and layout managers have
    // to be set on the fragment's fields after binding.
    target.rvAnswerArea = Utils.findRequiredViewAsType(source, R.id.rv_answer_area, "field 'rvAnswerArea'", RecyclerView.class);
    target.rvAnswerMts = Utils.findRequiredViewAsType(source, R.id.rv_answer_mts, "field 'rvAnswerMts'", RecyclerView.class);
    // tv_lower takes a click, routed to onTvLowerClicked, and its raw view is kept in tvLowerView.
    view = Utils.findRequiredView(source, R.id.tv_lower, "field 'tvLower' and method 'onTvLowerClicked'");
    target.tvLower = Utils.castView(view, R.id.tv_lower, "field 'tvLower'", TextView.class);
    tvLowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLowerClicked();
      }
    });
    target.rlSingleContent = Utils.findRequiredViewAsType(source, R.id.rl_single_content, "field 'rlSingleContent'", RelativeLayout.class);
    // tv_single_play is bound and listened to before the single-choice option rows are looked up;
    // the order matters only for which id is named if the layout is incomplete.
    view = Utils.findRequiredView(source, R.id.tv_single_play, "field 'tvSinglePlay' and method 'onTvSinglePlayClicked'");
    target.tvSinglePlay = Utils.castView(view, R.id.tv_single_play, "field 'tvSinglePlay'", TextView.class);
    tvSinglePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSinglePlayClicked();
      }
    });
    target.tvSingleElectionContent = Utils.findRequiredViewAsType(source, R.id.tv_single_election_content, "field 'tvSingleElectionContent'", TextView.class);
    // The single-choice options bind as four triples (number label, content label, CardView) for
    // one through four, so a layout with only three options fails at tv_single_four.
    target.tvSingleOne = Utils.findRequiredViewAsType(source, R.id.tv_single_one, "field 'tvSingleOne'", TextView.class);
    target.tvSingleContentOne = Utils.findRequiredViewAsType(source, R.id.tv_single_content_one, "field 'tvSingleContentOne'", TextView.class);
    target.cvSingleOne = Utils.findRequiredViewAsType(source, R.id.cv_single_one, "field 'cvSingleOne'", CardView.class);
    target.tvSingleTwo = Utils.findRequiredViewAsType(source, R.id.tv_single_two, "field 'tvSingleTwo'", TextView.class);
    target.tvSingleContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_single_content_two, "field 'tvSingleContentTwo'", TextView.class);
    target.cvSingleTwo = Utils.findRequiredViewAsType(source, R.id.cv_single_two, "field 'cvSingleTwo'", CardView.class);
    target.tvSingleThree = Utils.findRequiredViewAsType(source, R.id.tv_single_three, "field 'tvSingleThree'", TextView.class);
    target.tvSingleContentThree = Utils.findRequiredViewAsType(source, R.id.tv_single_content_three, "field 'tvSingleContentThree'", TextView.class);
    target.cvSingleThree = Utils.findRequiredViewAsType(source, R.id.cv_single_three, "field 'cvSingleThree'", CardView.class);
    target.tvSingleFour = Utils.findRequiredViewAsType(source, R.id.tv_single_four, "field 'tvSingleFour'", TextView.class);
    target.tvSingleContentFour = Utils.findRequiredViewAsType(source, R.id.tv_single_content_four, "field 'tvSingleContentFour'", TextView.class);
    target.cvSingleFour = Utils.findRequiredViewAsType(source, R.id.cv_single_four, "field 'cvSingleFour'", CardView.class);
    target.llSingleSelection = Utils.findRequiredViewAsType(source, R.id.ll_single_selection, "field 'llSingleSelection'", LinearLayout.class);
    target.rvSingleElection = Utils.findRequiredViewAsType(source, R.id.rv_single_election, "field 'rvSingleElection'", RecyclerView.class);
    target.cvSingleElection = Utils.findRequiredViewAsType(source, R.id.cv_single_election, "field 'cvSingleElection'", CardView.class);
    target.tvSingleElection = Utils.findRequiredViewAsType(source, R.id.tv_single_election, "field 'tvSingleElection'", TextView.class);
    // tv_single_continue is the one clickable control in the single-choice block besides
    // tv_single_play; the option cards above get no listeners here.
    view = Utils.findRequiredView(source, R.id.tv_single_continue, "field 'tvSingleContinue' and method 'onTvSingleContinueClicked'");
    target.tvSingleContinue = Utils.castView(view, R.id.tv_single_continue, "field 'tvSingleContinue'", TextView.class);
    tvSingleContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSingleContinueClicked();
      }
    });
    target.rlSingle = Utils.findRequiredViewAsType(source, R.id.rl_single, "field 'rlSingle'", RelativeLayout.class);
    target.rlSingleElection = Utils.findRequiredViewAsType(source, R.id.rl_single_election, "field 'rlSingleElection'", RelativeLayout.class);
    target.llSingleElection = Utils.findRequiredViewAsType(source, R.id.ll_single_election, "field 'llSingleElection'", LinearLayout.class);
    // These four background cards are bound separately from the cv_single_one to cv_single_four
    // cards above and also have no listeners.
    target.cvSingleBackgroundOne = Utils.findRequiredViewAsType(source, R.id.cv_single_background_one, "field 'cvSingleBackgroundOne'", CardView.class);
    target.cvSingleBackgroundTwo = Utils.findRequiredViewAsType(source, R.id.cv_single_background_two, "field 'cvSingleBackgroundTwo'", CardView.class);
    target.cvSingleBackgroundThree = Utils.findRequiredViewAsType(source, R.id.cv_single_background_three, "field 'cvSingleBackgroundThree'", CardView.class);
    target.cvSingleBackgroundFour = Utils.findRequiredViewAsType(source, R.id.cv_single_background_four, "field 'cvSingleBackgroundFour'", CardView.class);
    // The multiple-choice play control repeats the single-choice pattern with its own handler,
    // onTvMultipleSelectionPlayClicked.
    view = Utils.findRequiredView(source, R.id.tv_multiple_selection_play, "field 'tvMultipleSelectionPlay' and method 'onTvMultipleSelectionPlayClicked'");
    target.tvMultipleSelectionPlay = Utils.castView(view, R.id.tv_multiple_selection_play, "field 'tvMultipleSelectionPlay'", TextView.class);
    tvMultipleSelectionPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMultipleSelectionPlayClicked();
      }
    });
    target.tvMultipleElectionContent = Utils.findRequiredViewAsType(source, R.id.tv_multiple_election_content, "field 'tvMultipleElectionContent'", TextView.class);
    // The multiple-choice options bind as four quadruples (background card, number label, content
    // label, option card), in the same one-to-four order as the single-choice cards.
    target.cvMultipleBackgroundOne = Utils.findRequiredViewAsType(source, R.id.cv_multiple_background_one, "field 'cvMultipleBackgroundOne'", CardView.class);
    target.tvMultipleOne = Utils.findRequiredViewAsType(source, R.id.tv_multiple_one, "field 'tvMultipleOne'", TextView.class);
    target.tvMultipleContentOne = Utils.findRequiredViewAsType(source, R.id.tv_multiple_content_one, "field 'tvMultipleContentOne'", TextView.class);
    target.cvMultipleOne = Utils.findRequiredViewAsType(source, R.id.cv_multiple_one, "field 'cvMultipleOne'", CardView.class);
    target.cvMultipleBackgroundTwo = Utils.findRequiredViewAsType(source, R.id.cv_multiple_background_two, "field 'cvMultipleBackgroundTwo'", CardView.class);
    target.tvMultipleTwo = Utils.findRequiredViewAsType(source, R.id.tv_multiple_two, "field 'tvMultipleTwo'", TextView.class);
    target.tvMultipleContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_multiple_content_two, "field 'tvMultipleContentTwo'", TextView.class);
    target.cvMultipleTwo = Utils.findRequiredViewAsType(source, R.id.cv_multiple_two, "field 'cvMultipleTwo'", CardView.class);
    target.cvMultipleBackgroundThree = Utils.findRequiredViewAsType(source, R.id.cv_multiple_background_three, "field 'cvMultipleBackgroundThree'", CardView.class);
    target.tvMultipleThree = Utils.findRequiredViewAsType(source, R.id.tv_multiple_three, "field 'tvMultipleThree'", TextView.class);
    target.tvMultipleContentThree = Utils.findRequiredViewAsType(source, R.id.tv_multiple_content_three, "field 'tvMultipleContentThree'", TextView.class);
    target.cvMultipleThree = Utils.findRequiredViewAsType(source, R.id.cv_multiple_three, "field 'cvMultipleThree'", CardView.class);
    target.cvMultipleBackgroundFour = Utils.findRequiredViewAsType(source, R.id.cv_multiple_background_four, "field 'cvMultipleBackgroundFour'", CardView.class);
    target.tvMultipleFour = Utils.findRequiredViewAsType(source, R.id.tv_multiple_four, "field 'tvMultipleFour'", TextView.class);
    target.tvMultipleContentFour = Utils.findRequiredViewAsType(source, R.id.tv_multiple_content_four, "field 'tvMultipleContentFour'", TextView.class);
    target.cvMultipleFour = Utils.findRequiredViewAsType(source, R.id.cv_multiple_four, "field 'cvMultipleFour'", CardView.class);
    target.rvMultipleElection = Utils.findRequiredViewAsType(source, R.id.rv_multiple_election, "field 'rvMultipleElection'", RecyclerView.class);
    target.cvMultipleElection = Utils.findRequiredViewAsType(source, R.id.cv_multiple_election, "field 'cvMultipleElection'", CardView.class);
    target.tvMultipleElection = Utils.findRequiredViewAsType(source, R.id.tv_multiple_election, "field 'tvMultipleElection'", TextView.class);
    // The last clickable widget; together with the twelve before it this makes the thirteen
    // listeners that unbind removes.
    view = Utils.findRequiredView(source, R.id.tv_multiple_continue, "field 'tvMultipleContinue' and method 'onTvMultipleContinueClicked'");
    target.tvMultipleContinue = Utils.castView(view, R.id.tv_multiple_continue, "field 'tvMultipleContinue'", TextView.class);
    tvMultipleContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMultipleContinueClicked();
      }
    });
    // The final three containers bind without listeners; once this line succeeds, every field the
    // fragment expects from this binding is set.
    target.rlMultiple = Utils.findRequiredViewAsType(source, R.id.rl_multiple, "field 'rlMultiple'", RelativeLayout.class);
    target.rlMultipleElection = Utils.findRequiredViewAsType(source, R.id.rl_multiple_election, "field 'rlMultipleElection'", RelativeLayout.class);
    target.llMultipleElection = Utils.findRequiredViewAsType(source, R.id.ll_multiple_election, "field 'llMultipleElection'", LinearLayout.class);
  }

  /**
   * Releases the bindings exactly once. A second call finds target null and throws "Bindings
   * already cleared." before touching any field, so callers must not unbind the same object twice.
   */
  @Override
  public void unbind() {
    // Read into a local before clearing the field, so the rest of the method can still reach the
    // fragment after this.target is null.
    TeachFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the already-cleared check above stays valid even if a
    // later step throws.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree, so those
    // views can be collected once the layout is discarded and stale widgets are not reached by
    // mistake; code that uses these fields after unbind sees null.
    target.ivTeachFile = null;
    target.tvTeachFile = null;
    target.videoView = null;
    target.rvQuestion = null;
    target.rlJudgementContent = null;
    target.tvJudgementPlay = null;
    target.rlFragmentTeachFile = null;
    target.civNote = null;
    target.ivPlay = null;
    target.seekbarMediacontroller = null;
    target.tvTimeCurrent = null;
    target.tvTime = null;
    target.llMediacontroller = null;
    target.ivVolume = null;
    target.tvVolumePercentage = null;
    target.rlVolume = null;
    target.ivBright = null;
    target.tvBrightPercentage = null;
    target.rlBright = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llLeft = null;
    target.llRight = null;
    target.wvPreview = null;
    target.pdfView = null;
    target.tvTopicContent = null;
    target.tvYes = null;
    target.tvWrong = null;
    target.tvTips = null;
    target.tvChoice = null;
    target.rlJudgementQuestion = null;
    target.rvMultipleSelection = null;
    target.llMultipleSelection = null;
    target.tvCompositeSelectionContent = null;
    target.cvAnswerMto = null;
    target.tvFrameContent1 = null;
    target.tvFrame1 = null;
    target.cvAnswerMts = null;
    target.tvFrameContent2 = null;
    target.tvFrame2 = null;
    target.tvOptionNo = null;
    target.tvOptionContent = null;
    target.cvOptionContent = null;
    target.rlCompositeSelection = null;
    target.llJudgementQuestion = null;
    target.rlMultipleContent = null;
    target.rlCompositeContent = null;
    target.tvCompositePlay = null;
    target.llCompositeSelection = null;
    target.rvAnswerArea = null;
    target.rvAnswerMts = null;
    target.tvLower = null;
    target.rlSingleContent = null;
    target.tvSinglePlay = null;
    target.tvSingleElectionContent = null;
    target.tvSingleOne = null;
    target.tvSingleContentOne = null;
    target.cvSingleOne = null;
    target.tvSingleTwo = null;
    target.tvSingleContentTwo = null;
    target.cvSingleTwo = null;
    target.tvSingleThree = null;
    target.tvSingleContentThree = null;
    target.cvSingleThree = null;
    target.tvSingleFour = null;
    target.tvSingleContentFour = null;
    target.cvSingleFour = null;
    target.llSingleSelection = null;
    target.rvSingleElection = null;
    target.cvSingleElection = null;
    target.tvSingleElection = null;
    target.tvSingleContinue = null;
    target.rlSingle = null;
    target.rlSingleElection = null;
    target.llSingleElection = null;
    target.cvSingleBackgroundOne = null;
    target.cvSingleBackgroundTwo = null;
    target.cvSingleBackgroundThree = null;
    target.cvSingleBackgroundFour = null;
    target.tvMultipleSelectionPlay = null;
    target.tvMultipleElectionContent = null;
    target.cvMultipleBackgroundOne = null;
    target.tvMultipleOne = null;
    target.tvMultipleContentOne = null;
    target.cvMultipleOne = null;
    target.cvMultipleBackgroundTwo = null;
    target.tvMultipleTwo = null;
    target.tvMultipleContentTwo = null;
    target.cvMultipleTwo = null;
    target.cvMultipleBackgroundThree = null;
    target.tvMultipleThree = null;
    target.tvMultipleContentThree = null;
    target.cvMultipleThree = null;
    target.cvMultipleBackgroundFour = null;
    target.tvMultipleFour = null;
    target.tvMultipleContentFour = null;
    target.cvMultipleFour = null;
    target.rvMultipleElection = null;
    target.cvMultipleElection = null;
    target.tvMultipleElection = null;
    target.tvMultipleContinue = null;
    target.rlMultiple = null;
    target.rlMultipleElection = null;
    target.llMultipleElection = null;

    // Listener removal goes through the views kept in this object, not the fragment's fields
    // nulled above, which is why the thirteen fields exist. Each setOnClickListener(null) also
    // drops the listener's captured reference to the fragment.
    tvJudgementPlayView.setOnClickListener(null);
    tvJudgementPlayView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvWrongView.setOnClickListener(null);
    tvWrongView = null;
    tvChoiceView.setOnClickListener(null);
    tvChoiceView = null;
    tvCompositePlayView.setOnClickListener(null);
    tvCompositePlayView = null;
    tvLowerView.setOnClickListener(null);
    tvLowerView = null;
    tvSinglePlayView.setOnClickListener(null);
    tvSinglePlayView = null;
    tvSingleContinueView.setOnClickListener(null);
    tvSingleContinueView = null;
    tvMultipleSelectionPlayView.setOnClickListener(null);
    tvMultipleSelectionPlayView = null;
    // The last pair matches tvMultipleContinueView from the constructor; adding a clickable
    // binding means adding a field, a keep step and a matching pair here.
    tvMultipleContinueView.setOnClickListener(null);
    tvMultipleContinueView = null;
  }
}
