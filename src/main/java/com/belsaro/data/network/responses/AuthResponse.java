/*
 * Empty interface: implementing it adds no methods, only a common type.
 */
package com.belsaro.data.network.responses;

public interface AuthResponse {
}
