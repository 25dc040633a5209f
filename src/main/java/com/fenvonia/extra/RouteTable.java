package com.fenvonia.extra;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 路由表：代码里用到的每个路由路径对应的页面（类名）。ARouter 初始化后由 LCApplication 注册，
 * 每个分组（路径的第一段）注册一次。
 */
final class RouteTable {

    private RouteTable() {
    }

    private static void routes(Map<String, RouteMeta> table) {
        route(table, "/login/LoginActivity", RouteType.ACTIVITY, "com.fenvonia.modulelogin.activity.LoginActivity");
        route(table, "/login/PrivacyPolicyActivity", RouteType.ACTIVITY, "com.fenvonia.modulelogin.activity.PrivacyPolicyActivity");
        route(table, "/main/MainActivity", RouteType.ACTIVITY, "com.fenvonia.modulemain.activity.MainActivity");
    }

    static void register() {
        Map<String, RouteMeta> table = new LinkedHashMap<>();
        routes(table);
        Map<String, Map<String, RouteMeta>> groups = new LinkedHashMap<>();
        for (Map.Entry<String, RouteMeta> entry : table.entrySet()) {
            String group = entry.getValue().getGroup();
            if (!groups.containsKey(group)) {
                groups.put(group, new LinkedHashMap<String, RouteMeta>());
            }
            groups.get(group).put(entry.getKey(), entry.getValue());
        }
        for (final Map<String, RouteMeta> group : groups.values()) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.putAll(group));
        }
    }

    private static void route(Map<String, RouteMeta> table, String path, RouteType type, String className) {
        String group = path.substring(1, path.indexOf('/', 1));
        try {
            table.put(path, RouteMeta.build(type, Class.forName(className), path, group, -1, Integer.MIN_VALUE));
        } catch (ClassNotFoundException e) {
            // A page left out of this build: ARouter answers its path as not found.
        }
    }
}
