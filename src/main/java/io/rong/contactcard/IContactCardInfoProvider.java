/*
 * Both lookups answer through IContactCardInfoCallback instead of a return value, so results may
 * arrive later.
 */
package io.rong.contactcard;

import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Where the card screens get the user's contacts: all of them, or the one with the given id.
 */
public interface IContactCardInfoProvider {

    void getContactAllInfoProvider(IContactCardInfoCallback contactInfoCallback);

    /**
     * Besides the id, it takes the name and portrait the caller already has.
     */
    void getContactAppointedInfoProvider(String userId, String name, String portrait, IContactCardInfoCallback contactInfoCallback);

    interface IContactCardInfoCallback {
        /** The contacts found, or null when they could not be had. */
        void getContactCardInfoCallback(List<? extends UserInfo> list);
    }
}
