// Stand-in for the chat SDK's push library: a push notification (no push service runs in-process,
// so none is ever made; the app only names the type).
package io.rong.push.notification;

/**
 * Has no fields or getters, unlike the SDK's class, which carries the notification's title,
 * content and target.
 */
public class PushNotificationMessage {
}
