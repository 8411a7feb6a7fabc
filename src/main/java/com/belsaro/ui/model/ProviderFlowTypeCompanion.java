/*
 * Member-less class that ItemType's static block instantiates as its Companion.
 */
package com.belsaro.ui.model;

public final class ProviderFlowTypeCompanion {
}
