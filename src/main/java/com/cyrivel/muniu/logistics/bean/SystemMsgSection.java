/*
 * Wraps either a SystemMessage as a list row or a header string as a section title, for a
 * sectioned list adapter.
 */
package com.cyrivel.muniu.logistics.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SystemMsgSection extends SectionEntity<SystemMessage> {
    public SystemMsgSection(SystemMessage systemMessage) {
        super(systemMessage);
    }

    public SystemMsgSection(String section) {
        super(true, section);
    }
}
