/* Written by hand in place of the class that the Android Gradle plugin would generate. */
package dornenor.com.drivemobile;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
