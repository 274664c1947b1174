/*
 * Same permission constant as the other Manifest classes, repeated in this package.
 */
package com.quavoro.mnp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.allenor.frontline.combat.sniper.strike.permission.C2D_MESSAGE";
    }
}
