/*
 * Repeats the same permission string, which carries the com.allenor prefix rather than this
 * package's.
 */
package com.google.firebase.dynamiclinks;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.allenor.frontline.combat.sniper.strike.permission.C2D_MESSAGE";
    }
}
