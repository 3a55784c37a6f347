// Stand-in for the chat SDK (IMLib 2.x): send and unread-count callbacks.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
