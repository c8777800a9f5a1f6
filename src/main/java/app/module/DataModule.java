package app.module;

/**
 * The module of the navigation bindings. The Provide*NavigationFactory classes make them.
 */
public final class DataModule {
}
