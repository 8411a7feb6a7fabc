/*
 * An empty interface that declares no methods, so any class can implement it.
 */
package com.belsaro.ui.components;

public interface ClickAction {
}
