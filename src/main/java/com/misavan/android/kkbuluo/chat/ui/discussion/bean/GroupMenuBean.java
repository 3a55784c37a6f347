/*
 * Holds the menus of a chat as read from a response. It has a list of top-level menus, each with a
 * name, type, URL and its own list of children carrying the same three fields. It also holds a
 * flag for the guild being out of service. There are no setters or constructors, so the fields are
 * filled from outside the class.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion.bean;

import java.util.List;

/**
 * The input menus a guild or group chat shows, and whether the guild is out of service.
 */
public class GroupMenuBean {
    private List<MenusBean> menus;
    private boolean guildOutOfService;

    public List<MenusBean> getMenus() {
        return menus;
    }

    public boolean isGuildOutOfService() {
        return guildOutOfService;
    }

    public static class MenusBean {
        private String name;
        private String menuType;
        private String url;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public String getMenuType() {
            return menuType;
        }

        public String getUrl() {
            return url;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Children carry no nested list of their own, so menus go at most two levels deep.
         */
        public static class ChildrenBean {
            private String name;
            private String menuType;
            private String url;

            public String getName() {
                return name;
            }

            public String getMenuType() {
                return menuType;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
