/*
 * Takes an Activity and its ActivityHost in the constructor but keeps no fields.
 */
package app.holder;

import android.app.Activity;

import app.support.host.ActivityHost;

public class ActivityBinder {
  public ActivityBinder(Activity activity, ActivityHost host) {
  }
}
