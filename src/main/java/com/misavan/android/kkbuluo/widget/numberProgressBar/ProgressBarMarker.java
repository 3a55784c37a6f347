/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.misavan.android.kkbuluo.widget.numberProgressBar;

public interface ProgressBarMarker {}
