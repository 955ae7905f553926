/*
 * Defines the full name string of this app package's C2D_MESSAGE permission.
 */
package com.obviro.blockpuzzleplus;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.obviro.blockpuzzleplus.permission.C2D_MESSAGE";
    }
}
