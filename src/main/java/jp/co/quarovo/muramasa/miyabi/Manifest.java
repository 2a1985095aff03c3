/*
 * Declares the app-specific C2D_MESSAGE permission name as a compile-time string constant.
 */
package jp.co.quarovo.muramasa.miyabi;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.co.quarovo.muramasa.miyabi.permission.C2D_MESSAGE";
    }
}
