package com.fenvonia.modulemessage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.event.MessageReadEvent;
import com.fenvonia.extra.event.NoticeCountEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.bean.CountNoticeBean;
import com.fenvonia.modulemessage.contant.MessageService;
import com.squareup.otto.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageFragment extends Fragment {

    @BindView(R2.id.tv_message)
    TextView tvMessage;

    @BindView(R2.id.tv_notice)
    TextView tvNotice;

    @BindView(R2.id.tv_message_num)
    TextView tvMessageNum;

    @BindView(R2.id.tv_notice_num)
    TextView tvNoticeNum;

    @BindView(R2.id.fl_message_content)
    FrameLayout flMessageContent;

    @BindView(R2.id.tb_fragment_message)
    Toolbar tbFragmentMessage;

    private Fragment sysNoticeFragment;

    private Fragment noticeFragment;

    private CountNoticeBean bean;

    private MessageService messageService;

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);

        tbFragmentMessage.setTitle("消息");

        boolean canBack = getArguments().getBoolean("canBack", false);

        if (canBack) {

            ((AppCompatActivity) getActivity()).setSupportActionBar(tbFragmentMessage);

            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        messageService = HttpMethod.getInstance(getActivity()).create(MessageService.class);

        if (bean == null) {

            countNotice();

        } else {
            setData(bean);
        }


        tvMessage.setSelected(true);

        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (sysNoticeFragment == null) {

            sysNoticeFragment = new SysNoticeFragment();

            transaction.add(R.id.fl_message_content, sysNoticeFragment);
        }

        transaction.show(sysNoticeFragment);

        transaction.commit();


        BusProvider.getInstance().register(this);

        return view;
    }

    @OnClick(R2.id.tv_message)
    public void onTvMessageClicked() {

        tvMessage.setTextColor(Color.WHITE);

        tvMessage.setSelected(true);


        tvNotice.setTextColor(getActivity().getResources().getColor(R.color.colorText3));

        tvNotice.setSelected(false);


        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (sysNoticeFragment == null) {

            sysNoticeFragment = new SysNoticeFragment();

            transaction.add(R.id.fl_message_content, sysNoticeFragment);
        }

        if (noticeFragment != null) {

            transaction.hide(noticeFragment);
        }

        transaction.show(sysNoticeFragment);

        transaction.commit();

    }

    @OnClick(R2.id.tv_notice)
    public void onTvNoticeClicked() {

        tvMessage.setTextColor(getActivity().getResources().getColor(R.color.colorText3));

        tvMessage.setSelected(false);


        tvNotice.setTextColor(Color.WHITE);

        tvNotice.setSelected(true);


        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (noticeFragment == null) {

            noticeFragment = new NoticeFragment();

            transaction.add(R.id.fl_message_content, noticeFragment);

        }

        if (sysNoticeFragment != null) {

            transaction.hide(sysNoticeFragment);

        }

        transaction.show(noticeFragment);

        transaction.commit();

    }


    private void countNotice() {

        Subscription subscription = messageService.countNotice(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountNoticeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        ThrowableUtil.showSnackBar(e, flMessageContent);
                    }

                    @Override
                    public void onNext(CountNoticeBean bean) {


                        if (bean != null) {
                            MessageFragment.this.bean = bean;

                            setData(MessageFragment.this.bean);
                        }
                    }
                });

        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);

    }

    private void setData(CountNoticeBean countNoticeBean) {

        boolean hasNum = false;

        if (countNoticeBean.getCountSysNotice() != null
                && !"0".equals(countNoticeBean.getCountSysNotice())) {

            tvMessageNum.setVisibility(View.VISIBLE);

            tvMessageNum.setText(countNoticeBean.getCountSysNotice());

            if (Integer.parseInt(countNoticeBean.getCountSysNotice()) > 99) {

                tvMessageNum.setText("99");
            }

            hasNum = true;

        } else {

            tvMessageNum.setVisibility(View.GONE);
        }


        if (countNoticeBean.getCountNotice() != null
                && !"0".equals(countNoticeBean.getCountNotice())) {

            tvNoticeNum.setVisibility(View.VISIBLE);

            tvNoticeNum.setText(countNoticeBean.getCountNotice());

            if (Integer.parseInt(countNoticeBean.getCountNotice()) > 99) {
                tvNoticeNum.setText("99");
            }

            hasNum = true;

        } else {

            tvNoticeNum.setVisibility(View.GONE);
        }


        BusProvider.getInstance().post(new NoticeCountEvent(hasNum));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void messageRead(MessageReadEvent messageReadEvent) {
        countNotice();
    }

}
