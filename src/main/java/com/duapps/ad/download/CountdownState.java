/*
 * Groups eight integer state codes, 1 through 8, as constants, and `values()` returns them in
 * ascending order as a fresh copy of the backing array, so callers can modify the result without
 * affecting later calls.
 */
package com.duapps.ad.download;

public final class CountdownState {

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_EIGHT = 8;

    /**
     * Kept private so that no caller can reorder or overwrite the list; `values()` clones it on
     * each call.
     */
    private static final int[] STATES = {
            STATE_ONE,
            STATE_TWO,
            STATE_THREE,
            STATE_FOUR,
            STATE_FIVE,
            STATE_SIX,
            STATE_SEVEN,
            STATE_EIGHT
    };

    public static int[] values() {
        return STATES.clone() ;
    }

    protected CountdownState() {
    }
}
