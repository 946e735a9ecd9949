/*
 * Read-only publisher entry with string id, type, name and avatar. Because type is a free string,
 * any value passes through here without a check.
 */
package com.garlevel.fs_plus.model.config;

import java.io.Serializable;

public class PublisherModel implements Serializable {
    private String id;
    private String type; // NEWS_CATEGORY, NEWS_SOURCE, ...
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
