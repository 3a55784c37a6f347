package com.misavan.android.lib.commonbusiness.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands ARouter its route groups after {@code ARouter.init}: ARouter finds them by scanning the
 * dex files, and a JVM host has none. The groups arouter-compiler generates for the Java
 * {@code @Route} classes come from its root class; the Kotlin targets (no annotation processing
 * for Kotlin here) are listed below by path and class name, each registered once its class is in
 * the build.
 */
public final class RouteRegistry {
    private static final String[][] KOTLIN_ROUTES = {
            {"/app/home_pager_user", "com.misavan.android.kkbuluo.chat.ui.userIndex.HomePageUserActivity"},
            {"/app/home_pager_guild", "com.misavan.android.kkbuluo.chat.ui.userIndex.HomePageGuildActivity"},
            {"/common_business_lib/webActivity", "com.misavan.android.lib.commonbusiness.h5.CommonTitleWebViewActivity"},
            {"/game_lib/GameDetailActivity", "com.misavan.android.lib.game.h5.GameDetailActivity"},
            {"/weibo_lib/DYNAMIC_DETAIL", "com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity"}};

    private RouteRegistry() {
    }

    public static void register() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app")
                    .getDeclaredConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getDeclaredConstructor().newInstance());
            }
        } catch (ClassNotFoundException e) {
            // no Java @Route class in the build
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (final String[] route : KOTLIN_ROUTES) {
            try {
                final Class<?> target = Class.forName(route[1]);
                ARouter.getInstance().addRouteGroup(atlas -> atlas.put(route[0], RouteMeta.build(RouteType.ACTIVITY,
                        target, route[0], route[0].substring(1, route[0].indexOf('/', 1)), -1, Integer.MIN_VALUE)));
            } catch (ClassNotFoundException e) {
                // that screen is not in the build yet
            }
        }
    }
}
