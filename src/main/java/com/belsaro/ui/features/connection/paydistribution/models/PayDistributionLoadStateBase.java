/*
 * Abstract root shared by the loading, success and error load-state markers.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public abstract class PayDistributionLoadStateBase { }
