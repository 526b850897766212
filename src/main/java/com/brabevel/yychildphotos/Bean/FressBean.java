/*
 * Refresh event posted on EventBus; the flag passed in is discarded.
 */
package com.brabevel.yychildphotos.Bean;

public class FressBean {

    public FressBean(boolean isFresh) {
    }
}
