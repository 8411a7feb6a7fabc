/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

public interface EditCallback {
}
