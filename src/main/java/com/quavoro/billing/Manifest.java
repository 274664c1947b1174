/*
 * Holds the same permission string constant, prefixed with com.allenor, in this package.
 */
package com.quavoro.billing;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.allenor.frontline.combat.sniper.strike.permission.C2D_MESSAGE";
    }
}
