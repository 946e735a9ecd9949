/*
 * Holds one named group and its list of ServersItemModel entries, both read-only through getters.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class ServerTypeModel implements Serializable {
    private String name;
    private List<ServersItemModel> lifeServers;

    public String getName() {
        return name;
    }

    public List<ServersItemModel> getLifeServers() {
        return lifeServers;
    }
}
