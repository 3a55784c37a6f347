package app.message.tagmark;

/**
 * 标签标记接口
 */
public interface TagMarker {
}
