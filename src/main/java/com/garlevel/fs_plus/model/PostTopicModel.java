/*
 * Holds one topic: its id, name, description, background and the posts under it. All fields are
 * read-only through getters.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class PostTopicModel implements Serializable {
    private int id;
    private String name;
    private String description;
    private String background;
    /**
     * Full PostModel objects, each carrying its own files, tags and author.
     */
    private List<PostModel> posts;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBackground() {
        return background;
    }

    public List<PostModel> getPosts() {
        return posts;
    }
}
