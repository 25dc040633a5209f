/*
 * Binds the nine view fields of SysNoticeActivity to views in its layout and clears them again, in
 * the form ButterKnife generates. Each lookup is required, so a missing view or one of the wrong
 * type makes the constructor fail with the field named in the message. unbind nulls every field
 * and can run only once.
 */
package com.fenvonia.modulemessage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SysNoticeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private SysNoticeActivity target;

    public SysNoticeActivity_ViewBinding(SysNoticeActivity target) {
        // This form searches the whole window through the decor view, so setContentView must have
        // run before it.
        this(target, target.getWindow().getDecorView());
    }

    public SysNoticeActivity_ViewBinding(SysNoticeActivity activity, View source) {
        this.target = activity;

        activity.tbSysNotice = Utils.findRequiredViewAsType(source, R.id.tb_sys_notice, "field 'tbSysNotice'", Toolbar.class);
       activity. civTitle = Utils.findRequiredViewAsType(source, R.id.civ_title, "field 'civTitle'", CircleImageView.class);
       activity. tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
       activity. tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
       activity. tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
       activity. ivSysNoticeImage = Utils.findRequiredViewAsType(source, R.id.iv_sys_notice_image, "field 'ivSysNoticeImage'", ImageView.class);
        activity.tvSysNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_notice_content, "field 'tvSysNoticeContent'", TextView.class);
        activity.tvSysNoticeFile = Utils.findRequiredViewAsType(source, R.id.tv_sys_notice_file, "field 'tvSysNoticeFile'", TextView.class);
        activity.rvSysNoticeFile = Utils.findRequiredViewAsType(source, R.id.rv_sys_notice_file, "field 'rvSysNoticeFile'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SysNoticeActivity target = this.target;
        // The first unbind nulls target, so any later call throws IllegalStateException instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views, and any use of them
        // after this finds null.
        target.tbSysNotice = null;
        target.civTitle = null;
        target.tvTitle = null;
        target.tvSender = null;
        target.tvCreateTime = null;
        target.ivSysNoticeImage = null;
        target.tvSysNoticeContent = null;
        target.tvSysNoticeFile = null;
        target.rvSysNoticeFile = null;
    }
}
