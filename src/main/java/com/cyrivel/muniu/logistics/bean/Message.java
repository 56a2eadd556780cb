package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;

/**
 * A personal message of the user (User/Message/getlist). It carries the same fields as a system
 * notice.
 */
public class Message extends SystemMessage {

    public Message() {
    }

    protected Message(Parcel in) {
        super(in);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
