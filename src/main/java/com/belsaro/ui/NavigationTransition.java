/*
 * Three transitions; their ordinals index NavigationSwitchMaps' transition table.
 */
package com.belsaro.ui;

public enum NavigationTransition {
  REPLACE,
  PUSH_SLIDE,
  PUSH_TOP
}
