/*
 * Abstract root for pay distribution states, extended by the idle marker.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public abstract class PayDistributionStateBase { }
