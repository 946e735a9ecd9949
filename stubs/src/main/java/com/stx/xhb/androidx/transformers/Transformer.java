// Stand-in for XBanner (com.stx.xhb.androidx): the named page animations; Default is the plain slide.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Default
}
