// Stand-in for the chat SDK (IMKit 2.x): the kit's context, with the user and group caches
// (answered through the app's providers) and the message providers by type.
package io.rong.imkit;

import android.app.ActivityThread;
import android.content.ContextWrapper;

import io.rong.common.ProcessScope;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongContext extends ContextWrapper {
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();

    private RongContext() {
        super(ActivityThread.currentApplication());
    }

    public static RongContext getInstance() {
        return ProcessScope.get(RongContext.class, RongContext::new);
    }

    public UserInfo getUserInfoFromCache(String userId) {
        return RongUserInfoManager.getInstance().getUserInfo(userId);
    }

    public Group getGroupInfoFromCache(String groupId) {
        return RongUserInfoManager.getInstance().getGroupInfo(groupId);
    }

    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        templates.put(provider.getClass().getAnnotation(io.rong.imkit.model.ProviderTag.class).messageContent(), provider);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }
}
