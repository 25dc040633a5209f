/*
 * Handles JPush broadcasts along two paths chosen by the intent action. For a received custom
 * message it parses the JSON extra three separate times, each in its own try block, so a missing
 * key in one step does not stop the others. The first step adds or removes an organisation id in
 * the comma-separated "tag" preference and in JPush's tag set. The next two open an image dialog
 * and a text dialog when receiveType is "MSA". For an opened notification it routes by the extra's
 * "type" field and otherwise falls back to a message screen or to launching the app.
 */
package com.fenvonia.extra.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.modulejpush.bean.ListTeachingRefBean;
import com.fenvonia.modulejpush.constant.JpushService;
import com.fenvonia.extra.util.PackageUtil;
import com.fenvonia.librarycommon.util.PreferencesUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Overwritten from the intent extras on every onReceive call.
     */
    private String extra;
    private String title;
    private String message;
    private String action;
    private String contentType;

    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();
        Bundle bundle = intent.getExtras();
        title = bundle.getString(JPushInterface.EXTRA_TITLE);
        message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);

        if (action.equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            try {
                JSONObject json = new JSONObject(extra);
                // JSONObject.get throws JSONException when a key is absent, so a message without
                // orgId or operateType skips the whole tag update.
                String orgId = json.get("orgId").toString();
                String operateType = json.get("operateType").toString();
                if (!TextUtils.isEmpty(operateType) && !TextUtils.isEmpty(orgId)) {
                    // The stored "tag" value is a comma-separated list. Empty entries are left
                    // out.
                    String tagStr = PreferencesUtils.getString(context, "tag", "");
                    String[] tagArr = tagStr.split(",");
                    // A HashSet drops duplicate ids but keeps no order, so the saved string may
                    // list tags in a different order than they were read.
                    Set<String> tags = new HashSet<>();
                    for (String t : tagArr) {
                        if (!TextUtils.isEmpty(t)) {
                            tags.add(t);
                        }
                    }
                    // Code "01" adds orgId and sends the whole set to JPush, while "11" removes it
                    // locally and deletes only that one tag. Any other code leaves the set
                    // unchanged but still rewrites the preference and notifies the handler below.
                    if ("01".equals(operateType)) {
                        tags.add(orgId);
                        JPushInterface.addTags(context, 1, tags);
                    } else if ("11".equals(operateType)) {
                        tags.remove(orgId);
                        JPushInterface.deleteTags(context, 1, Collections.singleton(orgId));
                    }
                    // Joins with a trailing comma that the next line strips: {a, b} gives "a,b,"
                    // and is saved as "a,b", and an empty set saves "".
                    String tag = new String();
                    for (String str : tags) {
                        tag += str + ",";
                    }
                    PreferencesUtils.putString(context, "tag", tag.isEmpty() ? "" : tag.substring(0, tag.length() - 1));
                    // Passes the updated set as the message object to JpushUtil.mHandler under
                    // MSG_SET_TAGS.
                    JpushUtil.mHandler.sendMessage(JpushUtil.mHandler.obtainMessage(JpushUtil.MSG_SET_TAGS, tags));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The extra is parsed again so that a JSONException in the tag step, such as a missing
            // orgId, does not prevent the dialog checks.
            try {
                JSONObject json = new JSONObject(extra);
                String receiveType = json.get("receiveType").toString();
                if (!TextUtils.isEmpty(receiveType) && "MSA".equals(receiveType)) {
                    // A missing imageId throws here and skips only the image dialog, because the
                    // text dialog check below parses on its own.
                    String imageId = json.get("imageId").toString();
                    if (imageId != null && !TextUtils.isEmpty(imageId)) {
                        Intent i = new Intent(context, NoticeImageDialogActivity.class);
                        i.putExtra("imageId", imageId);
                        // started from a receiver context, so a new task is required
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With receiveType "MSA" both this text dialog and the image dialog above can start
            // for one message, image first, each as its own activity.
            try {
                JSONObject json = new JSONObject(extra);
                String receiveType = json.get("receiveType").toString();
                if (!TextUtils.isEmpty(receiveType) && "MSA".equals(receiveType)) {
                    // The text comes from the push's message body, not from the JSON extra.
                    if (message != null && !TextUtils.isEmpty(message)) {
                        Intent i = new Intent(context, NoticeTextDialogActivity.class);
                        i.putExtra("content", message);
                        // started from a receiver context, so a new task is required
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // Cases "2" and "11" return. Any other type, an empty type, or a JSONException falls
            // through to the fallback below.
            try {
                JSONObject json = new JSONObject(extra);
                String type = json.get("type").toString();
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "2":
                            ARouter.getInstance().build("/main/MainActivity").withString("from", "jpush").navigation();
                            return;
                        case "11":
                            // Both ids are required: if either key is missing, the exception skips
                            // the request and the fallback screen opens instead.
                            final String teachingGatherId = json.get("teachingGatherId").toString();
                            final String classId = json.get("classId").toString();
                            // The request runs on an IO thread and its result is handled on the
                            // main thread. onReceive returns without waiting, and the screen is
                            // chosen when the response arrives.
                            HttpMethod.getInstance(context)
                                    .create(JpushService.class)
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
                                                    .withString("classId", classId).navigation();
                                        }

                                        @Override
                                        public void onNext(ListTeachingRefBean listTeachingRefBean) {
                                            // Result code "12" opens the class detail marked as
                                            // coming from "course". Any other code, like a failed
                                            // request above, opens the course list for the same
                                            // ids.
                                            if ("12".equals(listTeachingRefBean.getResultCd())) {
                                                ARouter.getInstance().build("/class/ClassDetailActivity")
                                                        .withString("classId", classId)
                                                        .withString("from", "course").navigation();
                                            } else {
                                                ARouter.getInstance().build("/course/CourseListActivity")
                                                        .withString("teachingGatherId", teachingGatherId)
                                                        .withString("classId", classId).navigation();
                                            }
                                        }
                                    });
                            return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // When the app package is reported alive the message screen opens directly; otherwise
            // the package's launch intent is started as a new task, resetting the task if needed.
            if (PackageUtil.isAppAlive("com.fenvonia.learningclanaid")) {
                ARouter.getInstance().build("/message/MessageActivity").navigation();
            } else {
                Intent launchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage("com.fenvonia.learningclanaid");
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        }
    }
}
