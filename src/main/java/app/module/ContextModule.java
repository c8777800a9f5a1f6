package app.module;

/**
 * The module of the app-wide bindings (analytics, preferences, level data, progress, scores,
 * settings, sound, accomplishments, notifications). The Provide*Factory classes make them.
 */
public final class ContextModule {
}
