/*
 * Parcelable carrier that lets a search hit travel in an Intent extra. It carries the conversation
 * type and target id, plus the row's id, title and portrait strings. Only those two conversation
 * fields cross the parcel, so the receiving side gets a new Conversation that holds just them.
 */
package com.misavan.android.lib.lib_mim_rong.rong.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Conversation;

/**
 * A conversation found by a search, with the id, title and portrait its row shows.
 */
public class SealSearchConversationResult implements Parcelable {
    private Conversation conversation;
    private String id;
    private String title;
    private String portraitUri;

    public SealSearchConversationResult() {
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The conversation travels as its type and target id. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum travels by name(), and valueOf on the reading side turns it back into the same
        // constant. The write order here must match the read order in createFromParcel.
        dest.writeString(conversation.getConversationType().name());
        dest.writeString(conversation.getTargetId());
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(portraitUri);
    }

    public static final Creator<SealSearchConversationResult> CREATOR = new Creator<SealSearchConversationResult>() {
        @Override
        public SealSearchConversationResult createFromParcel(Parcel in) {
            SealSearchConversationResult result = new SealSearchConversationResult();
            // A new Conversation is built and given only the type and target id; every other field
            // keeps its Conversation default.
            result.conversation = new Conversation();
            result.conversation.setConversationType(Conversation.ConversationType.valueOf(in.readString()));
            result.conversation.setTargetId(in.readString());
            result.id = in.readString();
            result.title = in.readString();
            result.portraitUri = in.readString();
            return result;
        }

        @Override
        public SealSearchConversationResult[] newArray(int size) {
            return new SealSearchConversationResult[size];
        }
    };
}
