/*
 * Event class with no state; its boolean argument is discarded.
 */
package com.brabevel.yychildphotos.Bean;

public class ChangPagerBean {

    public ChangPagerBean(boolean isFresh) {
    }
}
