package app.session.tagged;

import app.message.flagmark.FlagMarker;
import app.message.tagmark.TagMarker;

/**
 * 可以打标签和标记
 */
public interface Taggable extends TagMarker, FlagMarker {
}
