/*
 * An empty serializable type with no fields or methods of its own.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class NewsFlashModel implements Serializable {
}
