package app.checks;

/**
 * The check the session adapters run on what a module hands back.
 */
public final class ProvisionChecks {
  private ProvisionChecks() {
  }

  public static <T> T checkProvided(T instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
