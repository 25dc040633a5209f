/*
 * Entry screen with four category rows (pictures, videos, audio and documents), each opening
 * MyDownloadActivity for its category. Row clicks reach the handlers through the listeners set in
 * MyDownloadCategoryActivity_ViewBinding. Each handler passes the label that MyDownloadActivity
 * switches on.
 */
package com.fenvonia.moduleresource.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.librarycommon.util.LcPermissionUtils;
import com.fenvonia.librarycommon.util.LcSimpleCallback;
import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;

//入口文件，分为：图音视文四大类
public class MyDownloadCategoryActivity extends BaseActivity {
    @BindView(R2.id.tb_my_download_category)
    Toolbar tbMyDownloadCategory;
    @BindView(R2.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R2.id.rl_vedio)
    RelativeLayout rlVedio;
    @BindView(R2.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R2.id.rl_doc)
    RelativeLayout rlDoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download_category);
        ButterKnife.bind(this);
        tbMyDownloadCategory.setTitle("我的资源");
        setSupportActionBar(tbMyDownloadCategory);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The prompt appears on entry, before any row is tapped; the list screen asks again and
        // loads its files on its own grant.
        checkPermission();
    }
    //动态获取权限
    private void checkPermission() {
        String[] permission={
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        LcPermissionUtils.request(new LcSimpleCallback(this,"请前往设置页面授予访问存储文件的权限，以便下载资源") {
            // Nothing happens on grant here; the rows open their screens whether or not permission
            // was given.
            @Override
            public void onGranted() {
            }
        },this,"存储权限使用说明","访问存储文件以便下载资源",permission);
    }

    @OnClick(R2.id.rl_pic)
    public void onRlPicClicked() {
        Intent intent=new Intent(MyDownloadCategoryActivity.this,MyDownloadActivity.class);
        // The label must match a case in MyDownloadActivity exactly; any other string gets the
        // photo list there.
        intent.putExtra("downloadType","图片");
        startActivity(intent);
    }

    @OnClick(R2.id.rl_vedio)
    public void onRlVedioClicked() {
        Intent intent=new Intent(MyDownloadCategoryActivity.this,MyDownloadActivity.class);
        intent.putExtra("downloadType","视频");
        startActivity(intent);
    }

    @OnClick(R2.id.rl_audio)
    public void onRlAudioClicked() {
        Intent intent=new Intent(MyDownloadCategoryActivity.this,MyDownloadActivity.class);
        intent.putExtra("downloadType","音频");
        startActivity(intent);
    }

    /**
     * Documents include every file whose extension is not a known picture, video or audio type.
     */
    @OnClick(R2.id.rl_doc)
    public void onRlDocClicked() {
        Intent intent=new Intent(MyDownloadCategoryActivity.this,MyDownloadActivity.class);
        intent.putExtra("downloadType","文档");
        startActivity(intent);
    }
}
