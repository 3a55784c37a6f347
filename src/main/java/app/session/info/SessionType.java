package app.session.info;

/**
 * Declaration order fixes ordinal() and compareTo, so insert new constants carefully.
 */
public enum SessionType {
    Invalid,
    Sole,//单聊
    Group,//群聊
    System
}
