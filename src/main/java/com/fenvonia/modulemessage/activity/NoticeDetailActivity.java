/*
 * Shows one notice. onCreate reads the noticeMemberId extra, wraps it in a request entity and
 * subscribes to MessageService.getNotice, which runs on an IO thread and delivers its result on
 * the main thread. On result code "00", the subscriber posts two read events on the bus, then
 * fills the header, an image area and an optional label grid from the response. On "91" it calls
 * ReLoginUtil.reLogin(), and any other code changes nothing. Attachments are filtered by extension
 * through isImg, and how many pass decides between one large image and a three-column grid.
 */
package com.fenvonia.modulemessage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.adapter.LabelNameAdapter;
import com.fenvonia.modulemessage.adapter.NoticeDetailImageAdapter;
import com.fenvonia.modulemessage.bean.GetNoticeBean;
import com.fenvonia.modulemessage.contant.MessageService;
import com.fenvonia.modulemessage.entity.GetNoticeEntity;
import com.fenvonia.modulemessage.event.NoticeReadEvent;
import com.fenvonia.modulemessage.util.PhotoViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通知详情界面
 */
public class NoticeDetailActivity extends BaseActivity {

    /**
     * The views below are assigned by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R2.id.tb_notice_detail)
    Toolbar tbNoticeDetail;
    @BindView(R2.id.pb_notice_detail)
    ProgressBar pbNoticeDetail;
    @BindView(R2.id.civ_group_image)
    CircleImageView civGroupImage;
    @BindView(R2.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R2.id.tv_sender)
    TextView tvSender;
    @BindView(R2.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.rv_image)
    RecyclerView rvImage;
    @BindView(R2.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R2.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R2.id.ll_label)
    LinearLayout llLabel;

    /**
     * Read from the "noticeMemberId" Intent extra and sent as the request key. It is the only
     * extra this class reads, so the "isMine" and "noticeId" extras from NoticeInClassActivity go
     * unused here.
     */
    private String noticeMemberId;

    private MessageService messageService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and the toolbar calls below rely on the bound fields.
        ButterKnife.bind(this);

        noticeMemberId = getIntent().getStringExtra("noticeMemberId");

        // 获取网络服务
        messageService = HttpMethod.getInstance(this).create(MessageService.class);
        // The request starts before the toolbar is set up. Its response is handled on the main
        // thread and fills the views bound just above.
        getNotice(getNoticeEntity());

        tbNoticeDetail.setTitle("通知详细");
        setSupportActionBar(tbNoticeDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Wraps noticeMemberId in a request entity. A missing extra is passed through as a null id.
     */
    private GetNoticeEntity getNoticeEntity() {
        GetNoticeEntity entity = new GetNoticeEntity();
        entity.setNoticeMemberId(noticeMemberId);
        return entity;
    }

    /**
     * 获取通知
     */
    private void getNotice(GetNoticeEntity entity) {
        // The network call runs on the IO scheduler, and onNext runs on the main thread so it can
        // touch views. The subscription joins compositeSubscription, which is inherited from
        // BaseActivity.
        Subscription subscription = messageService.getNotice(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetNoticeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetNoticeBean getNoticeBean) {
                        // Only "00" fills the screen and "91" triggers a re-login. Any other code
                        // leaves every view as the layout set it.
                        if ("00".equals(getNoticeBean.getResultCd())) {
                            // 发送消息已读事件
                            BusProvider.getInstance().post(new MessageReadEvent());

                            // 发送通知已读事件
                            BusProvider.getInstance().post(new NoticeReadEvent());

                            // A "00" response is expected to carry noticeDetailsVo, because every
                            // field shown below is read through it.
                            final GetNoticeBean.NoticeDetailsVoBean noticeDetailsVo = getNoticeBean.getNoticeDetailsVo();
                            RequestOptions options = new RequestOptions();
                            options
                                    .placeholder(R.mipmap.no_img)
                                    .centerCrop();
                            // Loads with the application context, so the request follows the
                            // application's lifecycle rather than this activity's. The appended
                            // query asks the image host for a 112-pixel-wide copy, and no_img
                            // shows until it arrives.
                            Glide.with(LCApplication.getInstance())
                                    .load(noticeDetailsVo.getGroupImageId() + "?x-oss-process=image/resize,w_112")
                                    .apply(options)
                                    .into(civGroupImage);
                            tvNoticeTitle.setText(noticeDetailsVo.getNoticeTitle());
                            tvSender.setText("发送人：" + noticeDetailsVo.getSender());
                            // createTime arrives as a numeric string and is parsed to a long
                            // before formatting. A non-numeric value makes Long.parseLong throw
                            // NumberFormatException.
                            tvCreateTime.setText("时间：" + TimeUtil.getShortTime(Long.parseLong(noticeDetailsVo.getCreateTime())));

                            // Collects image URLs in response order and skips non-image
                            // attachments, so the resulting count picks the layout below.
                            final List<String> imageList = new ArrayList<>();
                            if (null != noticeDetailsVo.getNoticeImageList()
                                    && !noticeDetailsVo.getNoticeImageList().isEmpty()) {
                                for (GetNoticeBean.NoticeDetailsVoBean.NoticeImageListBean noticeImageListBean : noticeDetailsVo.getNoticeImageList()) {
                                    if (isImg(noticeImageListBean.getImageId())) {
                                        imageList.add(noticeImageListBean.getImageId());
                                    }
                                }

                                // Exactly one image is shown large (a 1440-pixel-wide copy) and is
                                // tappable, while two or more go into a grid. If attachments exist
                                // but none passes isImg, neither branch runs and both views keep
                                // their layout visibility.
                                if (imageList.size() == 1) {
                                    ivImage.setVisibility(View.VISIBLE);
                                    RequestOptions largeImageOptions = new RequestOptions();
                                    largeImageOptions
                                            .placeholder(R.mipmap.no_img)
                                            .centerCrop();
                                    Glide.with(LCApplication.getInstance())
                                            .load(imageList.get(0) + "?x-oss-process=image/resize,w_1440")
                                            .apply(largeImageOptions)
                                            .into(ivImage);
                                    // Opens the viewer at index 0 of imageList. The list is final
                                    // so this listener can capture it.
                                    ivImage.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            int startX;
                                            int startY;
                                            int width;
                                            int height;

                                            int[] location = new int[2];
                                            // PhotoViewActivity receives the thumbnail's on-screen
                                            // position followed by its width and height.
                                            ivImage.getLocationOnScreen(location);
                                            startX = location[0];
                                            startY = location[1];

                                            width = ivImage.getWidth();
                                            height = ivImage.getHeight();

                                            PhotoViewActivity.launch(NoticeDetailActivity.this,
                                                    imageList,
                                                    0,
                                                    startX,
                                                    startY,
                                                    width,
                                                    height);
                                        }
                                    });
                                    rvImage.setVisibility(View.GONE);
                                } else if (imageList.size() > 1) {
                                    ivImage.setVisibility(View.GONE);
                                    rvImage.setVisibility(View.VISIBLE);
                                    NoticeDetailImageAdapter adapter = new NoticeDetailImageAdapter(NoticeDetailActivity.this);
                                    rvImage.setAdapter(adapter);
                                    // Three columns per row, so five images fill two rows (3 + 2).
                                    rvImage.setLayoutManager(new GridLayoutManager(NoticeDetailActivity.this, 3));
                                    adapter.setList(imageList);
                                }
                            } else {
                                ivImage.setVisibility(View.GONE);
                                rvImage.setVisibility(View.GONE);
                            }
                            tvNoticeContent.setText(noticeDetailsVo.getNoticeContent());

                            // The label block shows only when the label object and its link list
                            // both exist and the list has entries. It uses four columns, so six
                            // labels take two rows (4 + 2).
                            if (getNoticeBean.getLabel() != null
                                    && getNoticeBean.getLabel().getLinkLabelList() != null
                                    && !getNoticeBean.getLabel().getLinkLabelList().isEmpty()) {
                                llLabel.setVisibility(View.VISIBLE);
                                LabelNameAdapter labelAdapter = new LabelNameAdapter();
                                rvLabel.setAdapter(labelAdapter);
                                rvLabel.setLayoutManager(new GridLayoutManager(NoticeDetailActivity.this, 4));
                                labelAdapter.setList(getNoticeBean.getLabel().getLinkLabelList());
                            } else {
                                llLabel.setVisibility(View.GONE);
                            }
                        } else if ("91".equals(getNoticeBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 根据扩展名判断是否为图片
     */
    private boolean isImg(String url) {
        // Takes the text after the last dot and lower-cases it, so "a/b.JPG" gives "jpg" and
        // passes. With no dot, lastIndexOf returns -1 and the whole string is compared, so "photo"
        // fails. Query strings are kept, so "x.png?v=1" yields "png?v=1" and fails.
        String suffix = url.substring(url.lastIndexOf(".") + 1).toLowerCase();
        return "jpg".equals(suffix) || "bmp".equals(suffix) || "png".equals(suffix)
                || "gif".equals(suffix) || "jpeg".equals(suffix);
    }
}
