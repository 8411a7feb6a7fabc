/*
 * Empty abstract base type; it declares no members, so subclasses inherit only the type.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public abstract class PayDistributionActionBase { }
