/*
 * Two layout choices, List and FullWidth, whose name() strings keep that mixed case.
 */
package com.belsaro.ui.components;

public enum ContentState {
    List,
    FullWidth

}
