/*
 * Holds an invite count and a list of invites as public fields.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class InviteInfoModel implements Serializable {
    public int count;
    public List<InviteModel> data;
}
