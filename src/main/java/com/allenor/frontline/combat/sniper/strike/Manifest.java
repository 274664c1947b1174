/*
 * Exposes one permission name as a public string constant in this package.
 */
package com.allenor.frontline.combat.sniper.strike;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.allenor.frontline.combat.sniper.strike.permission.C2D_MESSAGE";
    }
}
