/*
 * Fills ARouter's route table by hand and then starts it. For each root name, the generated root
 * class is loaded by reflection and each of its groups is registered. Then each Kotlin row becomes
 * a one-route group built from its path, class and parameter pairs. All registration happens
 * before ARouter.init, and any reflection failure other than a missing root class stops startup.
 */
package com.misavan.android.lib.commonbusiness.route;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts ARouter with its route groups in place. ARouter finds the groups by scanning the dex
 * files, and a JVM host has none, so they are added first (ARouter.init then wires its
 * interceptor service through them): the groups arouter-compiler generates for the Java
 * {@code @Route} classes and ARouter's own, read from their root classes, and the Kotlin targets
 * (no annotation processing for Kotlin here), listed below by path and class name, then the name
 * and {@link TypeKind} of each of its {@code @Autowired} fields, which ARouter copies from a link's
 * query into the extras.
 */
public final class RouteRegistry {
    private static final String[] ROOTS = {"app", "arouterapi"};
    /**
     * Each row holds a path, a class name, and then optional pairs of a parameter name and a
     * TypeKind constant name. The row's group is the first segment of its path.
     */
    private static final String[][] KOTLIN_ROUTES = {
            {"/app/home_pager_user", "com.misavan.android.kkbuluo.chat.ui.userIndex.HomePageUserActivity"},
            {"/app/home_pager_guild", "com.misavan.android.kkbuluo.chat.ui.userIndex.HomePageGuildActivity"},
            {"/common_business_lib/webActivity", "com.misavan.android.lib.commonbusiness.h5.CommonTitleWebViewActivity"},
            {"/game_lib/GameDetailActivity", "com.misavan.android.lib.game.h5.GameDetailActivity", "gameId", "STRING"},
            {"/weibo_lib/DYNAMIC_DETAIL", "com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity"}};

    private RouteRegistry() {
    }

    public static void init(Application application) {
        try {
            for (String root : ROOTS) {
                // A fresh map for each root, so groups loaded from one root are not registered
                // again with the next.
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                try {
                    ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + root)
                            .getDeclaredConstructor().newInstance()).loadInto(groups);
                } catch (ClassNotFoundException e) {
                    // no Java @Route class in the build
                }
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getDeclaredConstructor().newInstance());
                }
            }
            for (final String[] route : KOTLIN_ROUTES) {
                final Class<?> target = Class.forName(route[1]);
                // Takes the text between the leading slash and the next one:
                // /game_lib/GameDetailActivity gives game_lib. A path with no second slash makes
                // indexOf return -1, and substring then throws.
                String group = route[0].substring(1, route[0].indexOf('/', 1));
                Map<String, Integer> params = new HashMap<>();
                for (int i = 2; i < route.length; i += 2) {
                    // Stores the TypeKind ordinal, so STRING becomes TypeKind.STRING.ordinal(). An
                    // unknown name makes valueOf throw IllegalArgumentException, which the catch
                    // below does not handle.
                    params.put(route[i], TypeKind.valueOf(route[i + 1]).ordinal());
                }
                // The lambda fills the group's atlas with this one route; each row captures its
                // own target, group and params.
                LogisticsCenter.addRouteGroupDynamic(group, atlas -> atlas.put(route[0],
                        RouteMeta.build(RouteType.ACTIVITY, target, route[0], group, params, -1, Integer.MIN_VALUE)));
            }
        } catch (ReflectiveOperationException e) {
            // Wraps reflection failures in an unchecked exception, so a missing Kotlin class or
            // constructor stops init before ARouter starts.
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
    }
}
