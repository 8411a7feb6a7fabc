/*
 * Member-less class that ItemKind instantiates as its Companion field.
 */
package com.belsaro.ui.model;

public final class DocumentFormCompanion {
}
