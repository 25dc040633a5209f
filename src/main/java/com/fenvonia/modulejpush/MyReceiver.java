/*
 * Handles JPush broadcasts in two ways. For a custom message, four independent checks run on its
 * JSON extras: one updates the locally stored org tags, one shows an image dialog, one shows a
 * text or system-notice dialog, and one posts a refresh event. For a tapped notification, the
 * extras' "type" picks an ARouter screen; type 11 first does a network lookup through
 * JpushService. Other tapped notifications open a link found in the alert text, the message
 * screen, or the app's launch activity. The four fields hold the current broadcast's action and
 * payload and are overwritten on each call.
 */
package com.fenvonia.modulejpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.IdentifyStatusChangeEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.jpush.JpushUtil;
import com.fenvonia.extra.util.PackageUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulejpush.bean.ListTeachingRefBean;
import com.fenvonia.modulejpush.constant.JpushService;
import com.fenvonia.modulejpush.dialog.NoticeImageDialog;
import com.fenvonia.modulejpush.dialog.NoticeTextDialog;
import com.fenvonia.modulejpush.dialog.SystemNoticeDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自定义接收器
 */

public class MyReceiver extends BroadcastReceiver {

    /**
     * Action of the current broadcast, compared with the JPush action constants to choose between
     * the message branch and the tapped-notification branch.
     */
    private String messageFlag;
    /**
     * Custom message body; it is the text shown by the text dialog and the system-notice dialog.
     */
    private String message;
    /**
     * Notification alert text; when a notification is tapped and no type matches, it is searched
     * for a link.
     */
    private String alert;
    /**
     * Raw JSON string of extras; each block below parses it again on its own.
     */
    private String extras;

    @Override
    public void onReceive(final Context context, Intent intent) {
        messageFlag = intent.getAction();
        Bundle bundle = intent.getExtras();
        message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        alert = bundle.getString(JPushInterface.EXTRA_ALERT);
        extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (messageFlag.equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            // Each of the four try blocks parses extras separately. org.json's get throws
            // JSONException for a missing key, so a key absent from one block only skips that
            // block, and the later blocks still run.
            try {
                //增加或者删除分组标签
                JSONObject jsonObject = new JSONObject(extras);
                String orgId = jsonObject.get("orgId").toString();
                String operateType = jsonObject.get("operateType").toString();
                // Tags are stored in preferences as one comma-joined string. It is split into a
                // set, and empty pieces (from an empty stored string) are dropped before orgId is
                // added or removed.
                if (!TextUtils.isEmpty(operateType) && !TextUtils.isEmpty(orgId)) {
                    String oldTag = PreferencesUtils.getString(context, "tag", "");
                    String[] split = oldTag.split(",");
                    Set<String> newTag = new HashSet<>();
                    for (String s : split) {
                        if (!TextUtils.isEmpty(s)) {
                            newTag.add(s);
                        }
                    }
                    // Code 01 adds orgId and sends the whole set to JPush. Code 11 removes it
                    // locally and asks JPush to delete only that tag. Any other code leaves the
                    // set as it was but still rewrites it below. Both calls use sequence number 1.
                    if ("01".equals(operateType)) {
                        //增加
                        newTag.add(orgId);
                        JPushInterface.addTags(context, 1, newTag);
                    } else if ("11".equals(operateType)) {
                        //删除
                        newTag.remove(orgId);
                        JPushInterface.deleteTags(context, 1, Collections.singleton(orgId));
                    }
                    // Rejoins the set: for example, {a,b,c} builds "a,b,c," and the trailing comma
                    // is cut off. An empty set stores the empty string. Iteration follows HashSet
                    // order, so the stored order may differ from the old string.
                    String newStringTag = new String();
                    for (String s : newTag) {
                        newStringTag += s + ",";
                    }
                    if (!newStringTag.isEmpty()) {
                        newStringTag = newStringTag.substring(0, newStringTag.length() - 1);
                    }
                    // The saved string is what the next tag message splits. The set itself is then
                    // sent to JpushUtil's handler as MSG_SET_TAGS to refresh the screen.
                    PreferencesUtils.putString(context, "tag", newStringTag);
                    //发消息，刷新界面
                    JpushUtil.mHandler.sendMessage(JpushUtil.mHandler.obtainMessage(JpushUtil.MSG_SET_TAGS, newTag));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                //图片通知提示框
                JSONObject jsonObject = new JSONObject(extras);
                String receiveType = jsonObject.get("receiveType").toString();
                // Receive type MSA marks a pop-up notice. This block and the next both test it, so
                // one MSA message with an imageId and a non-empty message shows both the image
                // dialog and the text dialog.
                if (!TextUtils.isEmpty(receiveType) && "MSA".equals(receiveType)) {
                    String imageId = jsonObject.get("imageId").toString();
                    if (imageId != null && !TextUtils.isEmpty(imageId)) {
                        // The dialogs are built on the application instance, not on the receiver's
                        // context.
                        NoticeImageDialog noticeImageDialog = new NoticeImageDialog(LCApplication.getInstance());
                        // imageId goes to Glide as the load source, so it must be something Glide
                        // can load, such as a URL or path.
                        noticeImageDialog.setImageId(imageId);
                        noticeImageDialog.show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                //普通文本通知提示框
                JSONObject jsonObject = new JSONObject(extras);
                String receiveType = jsonObject.get("receiveType").toString();
                if (!TextUtils.isEmpty(receiveType) && "MSA".equals(receiveType)) {
                    if (message != null && !TextUtils.isEmpty(message)) {
                        NoticeTextDialog noticeTextDialog = new NoticeTextDialog(LCApplication.getInstance());
                        noticeTextDialog.setContent(message);
                        noticeTextDialog.show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject jsonObject = new JSONObject(extras);
                String type = jsonObject.get("type").toString();
                if (!TextUtils.isEmpty(type)) {
                    // Type 4 shows a system-notice dialog with the message text and a button that
                    // opens that notice. Types 12 and 13 only post IdentifyStatusChangeEvent on
                    // the bus. Other types do nothing here.
                    switch (type) {
                        case "4"://系统通知
                            String sysNoticeId = jsonObject.get("sysNoticeId").toString();
                            SystemNoticeDialog systemNoticeDialog = new SystemNoticeDialog(LCApplication.getInstance());
                            systemNoticeDialog.setContent(message);
                            systemNoticeDialog.setSysNoticeId(sysNoticeId);
                            systemNoticeDialog.show();
                            break;
                        case "12":
                        case "13":
                            //刷新界面
                            BusProvider.getInstance().post(new IdentifyStatusChangeEvent());
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(messageFlag)) {
            //也就是用户通知栏上点开的时候
            try {
                // Every handled type returns after navigating. Only an unknown type, an empty or
                // missing type, or unparsable extras fall through to the alert handling below.
                JSONObject jsonObject = new JSONObject(extras);
                String type = jsonObject.get("type").toString();
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "2":
                            ARouter.getInstance().build("/main/MainActivity")
                                    .withString("from", "jpush")
                                    .navigation();
                            return;
                        case "4"://系统通知
                            String sysNoticeId = jsonObject.get("sysNoticeId").toString();
                            ARouter.getInstance().build("/message/SystemNoticeActivity")
                                    .withString("sysNoticeId", sysNoticeId)
                                    .navigation();
                            return;
                        case "11":
                            String teachingGatherId = jsonObject.get("teachingGatherId").toString();
                            final String classId = jsonObject.get("classId").toString();
                            // Type 11 asks the server which screen suits this teaching set and
                            // class. The request runs on the io scheduler and its callbacks on the
                            // main thread. The method returns at once, so navigation happens
                            // later.
                            HttpMethod.getInstance(context).create(JpushService.class)
                                    .listTeachingRef(teachingGatherId, classId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<ListTeachingRefBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ARouter.getInstance().build("/course/CourseListActivity")
                                                    .withString("teachingGatherId", teachingGatherId)
                                                    .withString("classId", classId)
                                                    .navigation();
                                        }

                                        @Override
                                        public void onNext(ListTeachingRefBean listTeachingRefBean) {
                                            // Result code 12 opens the class detail screen. Any
                                            // other code, and any request error, opens the course
                                            // list with both ids.
                                            if ("12".equals(listTeachingRefBean.getResultCd())) {
                                                ARouter.getInstance().build("/class/ClassDetailActivity")
                                                        .withString("classId", classId)
                                                        .withString("from", "course")
                                                        .navigation();
                                            } else {
                                                ARouter.getInstance().build("/course/CourseListActivity")
                                                        .withString("teachingGatherId", teachingGatherId)
                                                        .withString("classId", classId)
                                                        .navigation();
                                            }

                                        }
                                    });
                            return;
                        case "12":
                        case "13":
                            // Types 12 and 13 also read the id from sysNoticeId, but they open
                            // SysNoticeActivity, not the SystemNoticeActivity used for type 4.
                            String noticeId = jsonObject.get("sysNoticeId").toString();
                            ARouter.getInstance().build("/message/SysNoticeActivity")
                                    .withString("sysNoticeId", noticeId)
                                    .navigation();
                            return;
                        case "31":
                            ARouter.getInstance().build("/main/MainActivity")
                                    .withString("from", "personnelManagement")
                                    .navigation();
                            return;
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (alert.contains("http")) {
                String substring = alert.substring(alert.indexOf("http"));
                Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(substring));
                urlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(urlIntent);
            } else {
                // With no link in the alert, a running app goes to the message screen. Otherwise
                // the package's launch intent is started as a new task.
                if (PackageUtil.isAppAlive("com.fenvonia.learningclanaid")) {
                    ARouter.getInstance().build("/message/MessageActivity").navigation();
                } else {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.fenvonia.learningclanaid");
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(launchIntent);
                }
            }
        }
    }
}
