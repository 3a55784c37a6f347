package io.rong.contactcard.message;

/**
 * 消息类型标记
 */
public class ContactType {
    /**
     * 个人
     */
    public static final int PERSONAL_TYPE = 1;
    /**
     * 公会
     */
    public static final int GUILD_TYPE = 2;
    /**
     * 群组
     */
    public static final int GROUP_TYPE = 3;
    /**
     * 短动态
     */
    public static final int DYNAMIC_SHORT = 1;
    /**
     * 长动态
     */
    public static final int DYNAMIC_LONG = 2;
}
