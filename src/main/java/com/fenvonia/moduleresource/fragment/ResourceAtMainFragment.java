package com.fenvonia.moduleresource.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;
import com.fenvonia.moduleresource.activity.MyDownloadCategoryActivity;

/**
 *  首页资源
 */

public class ResourceAtMainFragment extends Fragment {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_my_download)
    TextView tvMyDownload;
    @BindView(R2.id.id_resource_content)
    FrameLayout idResourceContent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_resource_at_main, container, false);

        ButterKnife.bind(this, view);

        tvTitle.setText("资源");

        // This fragment's child manager owns ResourceFragment, not the activity's fragment
        // manager. Each call to onCreateView replaces the container's content with a new instance.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ResourceFragment resourceFragment = new ResourceFragment();
        fragmentTransaction.replace(R.id.id_resource_content, resourceFragment);
        // commit is asynchronous, so the view inflated here is attached to this fragment before the
        // transaction looks up the container.
        fragmentTransaction.commit();

        return view;
    }

    @OnClick(R2.id.tv_my_download)
    public void onTvMyDownloadClicked() {
        // 打开我的下载页面
        startActivity(new Intent(getActivity(), MyDownloadCategoryActivity.class));
    }

}
