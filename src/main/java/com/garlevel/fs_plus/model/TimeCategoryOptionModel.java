/*
 * Wraps one nested ContactOptionModel, matching the JSON shape sketched in the comment below; the
 * field is null until setContact runs.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class TimeCategoryOptionModel implements Serializable {
    /* {
    "contact": { # 源创联系方式：
        "customerStatus": 1,        # 客服状态，1：启用；0:禁用
        "qrCode": "更新线图片路径"   # 二维码
    }
}*/

    private ContactOptionModel contact;

    public ContactOptionModel getContact() {
        return contact;
    }

    public void setContact(ContactOptionModel contact) {
        this.contact = contact;
    }

}
