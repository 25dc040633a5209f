/*
 * Event object that carries a ListResourceEntity, in a public field, to its receivers.
 */
package com.fenvonia.moduleresource.event;

import com.fenvonia.moduleresource.entity.ListResourceEntity;

public class DownloadDirectoryEvent {

    public ListResourceEntity listResourceEntity;

    public DownloadDirectoryEvent(ListResourceEntity listResourceEntity) {
        this.listResourceEntity = listResourceEntity;
    }
}
