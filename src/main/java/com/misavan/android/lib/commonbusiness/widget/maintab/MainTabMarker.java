/*
 * Declares no members; MainTabLayout implements it, so it serves only as a type.
 */
package com.misavan.android.lib.commonbusiness.widget.maintab;

public interface MainTabMarker {
}
