/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.green.poker;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.green.poker.permission.C2D_MESSAGE";
    }
}
