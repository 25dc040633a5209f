/*
 * Shows one system notice in a native layout. The notice id arrives as the "sysNoticeId" intent
 * extra, onCreate wraps it in a request entity, and selectSysNoticeDetail fetches the detail on an
 * IO thread and fills the views on the main thread. The response's contentType picks the header
 * icon and label. Any link in the notice text becomes a tappable label, and a single attached
 * image is loaded with Glide. An unread notice posts two read events on the shared bus, and result
 * code "91" sends the user to log in again.
 */
package com.fenvonia.modulemessage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.MessageReadEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.bean.SelectSysNoticeDetailBean;
import com.fenvonia.modulemessage.contant.MessageService;
import com.fenvonia.modulemessage.entity.SelectSysNoticeDetailEntity;
import com.fenvonia.modulemessage.event.SysNoticeReadEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe：系统消息详情页
 */

public class SysNoticeActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate through the generated
     * SysNoticeActivity_ViewBinding, and they are null until that call.
     */
    @BindView(R2.id.tb_sys_notice)
    Toolbar tbSysNotice;
    @BindView(R2.id.civ_title)
    CircleImageView civTitle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(com.fenvonia.modulemessage.R2.id.tv_sender)
    TextView tvSender;
    @BindView(com.fenvonia.modulemessage.R2.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(com.fenvonia.modulemessage.R2.id.iv_sys_notice_image)
    ImageView ivSysNoticeImage;
    @BindView(com.fenvonia.modulemessage.R2.id.tv_sys_notice_content)
    TextView tvSysNoticeContent;
    @BindView(com.fenvonia.modulemessage.R2.id.tv_sys_notice_file)
    TextView tvSysNoticeFile;
    @BindView(com.fenvonia.modulemessage.R2.id.rv_sys_notice_file)
    RecyclerView rvSysNoticeFile;

    /**
     * Id of the notice to display, read once from the intent. It is null when the extra is absent
     * and is sent to the server as it is.
     */
    private String sysNoticeId;
    /**
     * Request service created from HttpMethod in onCreate. It must exist before
     * selectSysNoticeDetail runs.
     */
    private MessageService messageService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_notice);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and every use of the bound fields below depends on it.
        ButterKnife.bind(this);
        tbSysNotice.setTitle("消息详细");
        // setSupportActionBar must come before getSupportActionBar, which otherwise has no toolbar
        // to return.
        setSupportActionBar(tbSysNotice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sysNoticeId = getIntent().getStringExtra("sysNoticeId");
        messageService=HttpMethod.getInstance(this).create(MessageService.class);
        // Starts the single load of the notice detail; the views stay empty until the response
        // arrives.
        selectSysNoticeDetail(getSelectSysNoticeDetailEntity());
    }

    /**
     * Builds the request body, which carries only the notice id.
     */
    private SelectSysNoticeDetailEntity getSelectSysNoticeDetailEntity(){
        SelectSysNoticeDetailEntity entity=new SelectSysNoticeDetailEntity();
        entity.setSysNoticeId(sysNoticeId);
        return entity;
    }

    /**
     * Runs the detail request on Schedulers.io() and delivers callbacks on the Android main
     * thread, so onNext can touch views directly.
     */
    private void selectSysNoticeDetail(SelectSysNoticeDetailEntity entity){
        Subscription subscription=messageService.selectSysNoticeDetail(entity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectSysNoticeDetailBean>() {
                    // Completion needs no action, because all the view work happens in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    // A network or parsing failure ends the stream here and shows a snackbar
                    // anchored on the file list view; no view is filled in.
                    @Override
                    public void onError(final Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvSysNoticeFile);
                    }

                    // Result code "00" fills the screen and "91" triggers a fresh login. Any other
                    // code leaves the views unchanged.
                    @Override
                    public void onNext(SelectSysNoticeDetailBean selectSysNoticeDetailBean) {
                        if ("00".equals(selectSysNoticeDetailBean.getResultCd())) {
                            // The header, text and read-state steps run only when a base notice
                            // record exists. The image step below runs whether or not it does.
                            if (selectSysNoticeDetailBean.getData().getSysNoticeBase()!=null) {
                                SelectSysNoticeDetailBean.DataBean.SysNoticeBaseBean sysNoticeBaseBean = selectSysNoticeDetailBean.getData().getSysNoticeBase();
                                String contentType=sysNoticeBaseBean.getContentType();
                                // Maps contentType to the header icon and label. Codes "4", "12"
                                // and "13" share the system label, and several codes reuse the
                                // group icon. Code "11" and any unlisted code fall to the default
                                // "other" label.
                                switch (contentType){
                                    case "0":{
                                        civTitle.setImageResource(R.mipmap.info_task);
                                        tvTitle.setText("任务消息");
                                        break;
                                    }
                                    case "1":{
                                        civTitle.setImageResource(R.mipmap.info_competition);
                                        tvTitle.setText("竞赛消息");
                                        break;
                                    }
                                    case "2":{
                                        civTitle.setImageResource(R.mipmap.info_homework);
                                        tvTitle.setText(R.string.homework_message);
                                        break;
                                    }
                                    case "3":{
                                        civTitle.setImageResource(R.mipmap.info_group);
                                        tvTitle.setText("班级消息");
                                        break;
                                    }
                                    case "4":{
                                        civTitle.setImageResource(R.mipmap.info_sys);
                                        tvTitle.setText("系统消息");
                                        break;
                                    }
                                    case "5":{
                                        civTitle.setImageResource(R.mipmap.info_reference);
                                        tvTitle.setText("关联消息");
                                        break;
                                    }
                                    case "6":{
                                        civTitle.setImageResource(R.mipmap.info_group);
                                        tvTitle.setText("奖惩消息");
                                        break;
                                    }
                                    case "7":{
                                        civTitle.setImageResource(R.mipmap.info_group);
                                        tvTitle.setText("群组消息");
                                        break;
                                    }
                                    case "8":{
                                        civTitle.setImageResource(R.mipmap.info_public);
                                        tvTitle.setText("公开课消息");
                                        break;
                                    }
                                    case "9":{
                                        civTitle.setImageResource(R.mipmap.info_vote);
                                        tvTitle.setText("投票消息");
                                        break;
                                    }
                                    case "10":{
                                        civTitle.setImageResource(R.mipmap.info_ask_for_leave);
                                        tvTitle.setText("请假条消息");
                                        break;
                                    }
                                    case "12":{
                                        civTitle.setImageResource(R.mipmap.info_sys);
                                        tvTitle.setText("系统消息");
                                        break;
                                    }
                                    case "13":{
                                        civTitle.setImageResource(R.mipmap.info_sys);
                                        tvTitle.setText("系统消息");
                                        break;
                                    }
                                    case "14":{
                                        civTitle.setImageResource(R.mipmap.info_group);
                                        tvTitle.setText("板报消息");
                                        break;
                                    }
                                    case "15":{
                                        civTitle.setImageResource(R.mipmap.info_group);
                                        tvTitle.setText("资源消息");
                                        break;
                                    }
                                    default:{
                                        civTitle.setImageResource(R.mipmap.info_group);
                                        tvTitle.setText("其他消息");
                                        break;
                                    }
                                }
                                tvSender.setText(sysNoticeBaseBean.getSender());
                                // Shows only the part of createTime before its first space, so the
                                // value must contain a space. For a value "day time", the view
                                // shows "时间：day".
                                tvCreateTime.setText("时间："+sysNoticeBaseBean.getCreateTime().substring(0,sysNoticeBaseBean.getCreateTime().indexOf(" ")));
                                tvSysNoticeContent.setText(sysNoticeBaseBean.getNoticeContent());
                                final String content=sysNoticeBaseBean.getNoticeContent();

                                // When the content contains "http", everything from the first
                                // "http" onward is treated as the link. The text before it is
                                // kept, and a 10-character tappable label replaces the link.
                                if (content.contains("http")) {
                                    tvSysNoticeContent.setClickable(true);
                                    String displayText=content.substring(0,content.indexOf("http"));
                                    // The += inside the constructor call also updates displayText,
                                    // so the length used for the spans includes the label.
                                    // Example: the content "abc " followed by a link gives a
                                    // displayText length of 4 + 10 = 14, so both spans cover
                                    // characters 4 to 14, exactly the appended label.
                                    SpannableString sp = new SpannableString(displayText += "点我跳转详细推荐页面");
                                    sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), displayText.length() - 10, displayText.length(), 0);
                                    sp.setSpan(new UnderlineSpan(), displayText.length() - 10, displayText.length(), 0);

                                    tvSysNoticeContent.setText(sp);
                                    tvSysNoticeContent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap opens everything from the first "http" to the
                                            // end of the content with an ACTION_VIEW intent, so
                                            // any text after the link becomes part of the URL.
                                            String urlString=content.substring(content.indexOf("http"));
                                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
                                            startActivity(intent);
                                        }
                                    });
                                }
                                // Read events are posted only when readStatus is "0", so reopening
                                // a notice that is already read posts nothing. Both a general
                                // MessageReadEvent and this module's SysNoticeReadEvent go out to
                                // bus subscribers.
                                if ("0".equals(sysNoticeBaseBean.getReadStatus())) {
                                    BusProvider.getInstance().post(new MessageReadEvent());
                                    BusProvider.getInstance().post(new SysNoticeReadEvent());
                                }
                            }
                            if (selectSysNoticeDetailBean.getData().getSysNoticeImageList()!=null&&!selectSysNoticeDetailBean.getData().getSysNoticeImageList().isEmpty()) {
                                List<String> sysNoticeImageList=selectSysNoticeDetailBean.getData().getSysNoticeImageList();
                                // Only a list with exactly one image is displayed. With two or
                                // more images, the image view is not made visible here and nothing
                                // is loaded.
                                if (selectSysNoticeDetailBean.getData().getSysNoticeImageList().size()==1){
                                    ivSysNoticeImage.setVisibility(View.VISIBLE);
                                    RequestOptions options=new RequestOptions();
                                    options.placeholder(R.mipmap.no_img).centerCrop();
                                    // Glide is given the application instance rather than the
                                    // activity. The URL gets a resize query asking for width 1440,
                                    // and the placeholder shows until the image arrives.
                                    Glide.with(LCApplication.getInstance()).load(sysNoticeImageList.get(0)+"?x-oss-process=image/resize,w_1440").apply(options).into(ivSysNoticeImage);
                                }
                            }

                        } else if ("91".equals(selectSysNoticeDetailBean.getResultCd())) {

                            // On code "91" the user is sent through ReLoginUtil to log in again;
                            // the views are not filled.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        // The subscription is registered in the compositeSubscription inherited from BaseActivity,
        // alongside any other subscriptions this screen holds.
        compositeSubscription.add(subscription);
    }
}
