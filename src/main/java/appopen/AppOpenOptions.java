/*
 * Carries no settings; DEFAULT is one shared, empty instance.
 */
package appopen;

/**
 * Options of the app-open ad manager; App uses DEFAULT.
 */
public class AppOpenOptions {
    public static final AppOpenOptions DEFAULT = new AppOpenOptions();
}
