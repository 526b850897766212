/*
 * Marker class with no state; the constructor's boolean argument is dropped.
 */
package com.brabevel.yychildphotos.Bean;

public class FressData {

    public FressData(boolean isFresh) {
    }
}
