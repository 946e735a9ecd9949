/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class PostMsgCountModel implements Serializable {
}
