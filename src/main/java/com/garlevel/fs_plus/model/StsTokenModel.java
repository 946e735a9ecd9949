/*
 * Carries an endpoint, an access key id and secret, a security token, a bucket name and floder as
 * read-only values. With only getters, nothing in this class can change them once the object is
 * filled.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class StsTokenModel implements Serializable {
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    private String floder;

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getFloder() {
        return floder;
    }
}
