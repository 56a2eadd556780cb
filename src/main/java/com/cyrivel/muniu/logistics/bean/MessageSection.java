/*
 * Wraps messages for a sectioned list: one constructor builds a header row, the other an item row.
 */
package com.cyrivel.muniu.logistics.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MessageSection extends SectionEntity<Message> {

    public MessageSection(String header) {
        super(true, header);
    }

    public MessageSection(Message message) {
        super(message);
    }
}
