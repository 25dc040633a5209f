/*
 * Builds ARouter's route map by hand: routes fills an insertion-ordered map from path to
 * RouteMeta, and register splits that map by group and hands each group to LogisticsCenter as a
 * loader that copies its entries, after first adding the library's own arouter group. A page whose
 * class is not in the build is dropped silently, and a group left with no pages is never added.
 */
package com.fenvonia.extra;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 路由表：代码里用到的每个路由路径对应的页面（类名）。LCApplication 在 ARouter 初始化前注册，
 * 每个分组（路径的第一段）注册一次；ARouter 自己的服务分组（拦截器、自动注入）也在这里注册，
 * 因为这些分组平时是扫描安装包找到的。
 */
final class RouteTable {

    private RouteTable() {
    }

    /**
     * Each path needs two segments, the first being its group; a later entry with the same path
     * replaces the earlier one.
     */
    private static void routes(Map<String, RouteMeta> table) {
        route(table, "/login/LoginActivity", RouteType.ACTIVITY, "com.fenvonia.modulelogin.activity.LoginActivity");
        route(table, "/login/PrivacyPolicyActivity", RouteType.ACTIVITY, "com.fenvonia.modulelogin.activity.PrivacyPolicyActivity");
        route(table, "/main/MainActivity", RouteType.ACTIVITY, "com.fenvonia.modulemain.activity.MainActivity");
        route(table, "/course/CourseFragment", RouteType.FRAGMENT, "com.fenvonia.modulecourse.fragment.CourseFragment");
        route(table, "/course/CourseListActivity", RouteType.ACTIVITY, "com.fenvonia.modulecourse.activity.CourseListActivity");
        route(table, "/course/TeachFileActivity", RouteType.ACTIVITY, "com.fenvonia.modulecourse.activity.TeachFileActivity");
        route(table, "/course/CourseInClassActivity", RouteType.ACTIVITY, "com.fenvonia.modulecourse.activity.CourseInClassActivity");
        route(table, "/statistics/SelectRegionActivity", RouteType.ACTIVITY, "com.fenvonia.modulestatistics.activity.SelectRegionActivity");
        route(table, "/statistics/AreaAnalysisActivity", RouteType.ACTIVITY, "com.fenvonia.modulestatistics.activity.AreaAnalysisActivity");
        route(table, "/regulation/PharmacyManagementActivity", RouteType.ACTIVITY, "com.fenvonia.moduleregulation.activity.PharmacyManagementActivity");
        route(table, "/homework/HomeworkWrapFragment", RouteType.FRAGMENT, "com.yh.priverio.homeworkaid.fragment.HomeworkWrapFragment");
        route(table, "/homework/HomeworkFragment", RouteType.FRAGMENT, "com.yh.priverio.homeworkaid.fragment.HomeworkFragment");
        route(table, "/homework/HomeworkInClassActivity", RouteType.ACTIVITY, "com.yh.priverio.homeworkaid.activity.HomeworkInClassActivity");
        route(table, "/bbs/BBSFragment", RouteType.FRAGMENT, "com.fenvonia.modulebbs.fragment.BBSFragment");
        route(table, "/resource/ResourceAtMainFragment", RouteType.FRAGMENT, "com.fenvonia.moduleresource.fragment.ResourceAtMainFragment");
        route(table, "/chat/ChatActivity", RouteType.ACTIVITY, "com.fenvonia.modulechat.activity.ChatActivity");
        route(table, "/message/MessageActivity", RouteType.ACTIVITY, "com.fenvonia.modulemessage.activity.MessageActivity");
        route(table, "/message/NoticeInClassActivity", RouteType.ACTIVITY, "com.fenvonia.modulemessage.activity.NoticeInClassActivity");
        route(table, "/message/SysNoticeActivity", RouteType.ACTIVITY, "com.fenvonia.modulemessage.activity.SysNoticeActivity");
        route(table, "/message/SystemNoticeActivity", RouteType.ACTIVITY, "com.fenvonia.modulemessage.activity.SystemNoticeActivity");
        route(table, "/class/ClassActivity", RouteType.ACTIVITY, "com.fenvonia.moduleclass.activity.ClassActivity");
        route(table, "/class/ClassDetailActivity", RouteType.ACTIVITY, "com.fenvonia.moduleclass.activity.ClassDetailActivity");
        route(table, "/mine/MineFragment", RouteType.FRAGMENT, "com.fenvonia.modulemine.fragment.MineFragment");
        route(table, "/pay/PayActivity", RouteType.ACTIVITY, "com.fenvonia.modulepay.activity.PayActivity");
    }

    /**
     * Throws IllegalStateException if ARouter cannot add a group, so the failure shows up at
     * registration rather than on a later navigation.
     */
    static void register() {
        Map<String, RouteMeta> table = new LinkedHashMap<>();
        routes(table);
        // Groups keep the order of their first route (login, main, course, statistics and so on),
        // and within a group the paths keep their listed order.
        Map<String, Map<String, RouteMeta>> groups = new LinkedHashMap<>();
        for (Map.Entry<String, RouteMeta> entry : table.entrySet()) {
            // The group is read back from the RouteMeta, which route set from the path, so
            // /course/CourseFragment lands in group course.
            String group = entry.getValue().getGroup();
            if (!groups.containsKey(group)) {
                groups.put(group, new LinkedHashMap<String, RouteMeta>());
            }
            groups.get(group).put(entry.getKey(), entry.getValue());
        }
        try {
            // Added ahead of the app groups; its reflective exceptions are why the loop sits
            // inside this try.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            for (final Map.Entry<String, Map<String, RouteMeta>> group : groups.entrySet()) {
                // The lambda is the group loader; it captures this iteration's entry, so each
                // group copies only its own routes into the atlas it is given.
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), atlas -> atlas.putAll(group.getValue()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void route(Map<String, RouteMeta> table, String path, RouteType type, String className) {
        // The group is the text between the first two slashes: for /login/LoginActivity,
        // indexOf('/', 1) is 6 and the group is login; a path with no second slash makes indexOf
        // return -1 and substring throw.
        String group = path.substring(1, path.indexOf('/', 1));
        try {
            // Class.forName loads and initializes the page class now, and the map keeps that Class
            // object as the route destination.
            table.put(path, RouteMeta.build(type, Class.forName(className), path, group, -1, Integer.MIN_VALUE));
        } catch (ClassNotFoundException e) {
            // A page left out of this build: ARouter answers its path as not found.
        }
    }
}
