/*
 * Pairs a name with a boolean flag. Both values are set once by the constructor and read only
 * through the two getters, since there are no setters. The name is stored exactly as passed, so a
 * null name comes back as null from getName.
 */
package app.holder;

public class NamedFlag {
  private String name;
  private boolean enabled;

  public NamedFlag(String name, boolean enabled) {
    this.name = name;
    this.enabled = enabled;
  }

  public String getName() {
    return name;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
