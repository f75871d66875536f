/*
 * Holds one permission name string as a constant in a nested class.
 */
package fenrelia.sltheme.theme.glossal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="fenrelia.sltheme.example.greyal.permission.C2D_MESSAGE";
    }
}
