/*
 * Immutable value holding four navigation flags, compared and hashed by all four so equal flag
 * sets are interchangeable as keys. The mask constructor lets callers pass flags and force some of
 * them to false in one call.
 */
package com.belsaro.ui;

public final class NavigationOptions {
  public final boolean isAppEntryPoint;

  public final boolean isEntryReplace;

  public final boolean isDestinationRoot;

  public final boolean isOriginCustomBehavior;

  public NavigationOptions(
      boolean isAppEntryPoint,
      boolean isEntryReplace,
      boolean isDestinationRoot,
      boolean isOriginCustomBehavior) {
    this.isAppEntryPoint = isAppEntryPoint;
    this.isEntryReplace = isEntryReplace;
    this.isDestinationRoot = isDestinationRoot;
    this.isOriginCustomBehavior = isOriginCustomBehavior;
  }

  /** All four flags false. */
  public NavigationOptions() {
    this(false, false, false, false);
  }

  /**
   * Each set bit of {@code mask} resets the matching flag (in declaration order) to false.
   */
  public NavigationOptions(
      boolean isAppEntryPoint,
      boolean isEntryReplace,
      boolean isDestinationRoot,
      boolean isOriginCustomBehavior,
      int mask) {
    // Example: mask 5 has the bits worth 1 and 4 set, so isAppEntryPoint and isDestinationRoot
    // become false whatever was passed. Mask 0 keeps all four as given, and bits worth 16 or more
    // are ignored.
    this(
        (mask & 1) == 0 && isAppEntryPoint,
        (mask & 2) == 0 && isEntryReplace,
        (mask & 4) == 0 && isDestinationRoot,
        (mask & 8) == 0 && isOriginCustomBehavior);
  }

  @Override
  public final String toString() {
    return "NavigationOptions(isAppEntryPoint=" + isAppEntryPoint + ", isEntryReplace=" + isEntryReplace
        + ", isDestinationRoot=" + isDestinationRoot
        + ", isOriginCustomBehavior=" + isOriginCustomBehavior + ")";
  }

  @Override
  public final int hashCode() {
    // Each flag counts as 0 or 1 in a base-31 sum; all true gives ((1*31+1)*31+1)*31+1 = 30784,
    // all false gives 0, and the 16 possible flag sets get 16 distinct hashes.
    int result = isAppEntryPoint ? 1 : 0;
    result = result * 31 + (isEntryReplace ? 1 : 0);
    result = result * 31 + (isDestinationRoot ? 1 : 0);
    return result * 31 + (isOriginCustomBehavior ? 1 : 0);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NavigationOptions)) {
      return false;
    }
    NavigationOptions other = (NavigationOptions) o;
    if (isAppEntryPoint != other.isAppEntryPoint) {
      return false;
    }
    if (isEntryReplace != other.isEntryReplace) {
      return false;
    }
    if (isDestinationRoot != other.isDestinationRoot) {
      return false;
    }
    if (isOriginCustomBehavior != other.isOriginCustomBehavior) {
      return false;
    }
    return true;
  }
}
