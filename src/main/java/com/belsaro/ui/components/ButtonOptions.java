/*
 * Two options, ARROW and DROPDOWN, carrying no data beyond their ordinals.
 */
package com.belsaro.ui.components;

public enum ButtonOptions {
    ARROW,
    DROPDOWN
}
