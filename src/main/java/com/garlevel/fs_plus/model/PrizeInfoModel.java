/*
 * Serializable holder whose one public field, data, is a list of PrizeModel items.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class PrizeInfoModel implements Serializable {
    public List<PrizeModel> data;
}
