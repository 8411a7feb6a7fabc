/*
 * Fills two static tables when the class loads, turning enum ordinals into case numbers for
 * switches. DistributionType AMOUNT and PERCENT become 1 and 2, and four PayDistributionEditType
 * constants become 1 to 4. Each table is stored in its public static final field only after all of
 * its entries have been tried.
 */
package com.belsaro.ui.features.connection.paydistribution;

import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditType;

// Ordinal lookup tables used by switch statements over these enums
public abstract class PayDistributionMappings {
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$paydistribution$DistributionType;
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$paydistribution$models$PayDistributionType;

    static {
        // Sized by values().length, so every DistributionType ordinal has a slot; AMOUNT at
        // ordinal 0 gets 1, and PERCENT at ordinal 1 gets 2.
        int[] distributionTypes = new int[DistributionType.values().length];
        try {
            // Every assignment has its own try, so a NoSuchFieldError for one constant is
            // swallowed and the remaining entries are still written.
            distributionTypes[DistributionType.AMOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            distributionTypes[DistributionType.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$paydistribution$DistributionType = distributionTypes;

        // Four PayDistributionEditType constants map to 1 through 4. Any other constant, or one
        // missing at runtime, stays 0 and falls to the default case.
        int[] payDistributionTypes = new int[PayDistributionEditType.values().length];
        try {
            payDistributionTypes[PayDistributionEditType.PAYOUT_SETTINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            payDistributionTypes[PayDistributionEditType.DIRECT_DEPOSIT_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            payDistributionTypes[PayDistributionEditType.DIRECT_DEPOSIT_ADDITION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            payDistributionTypes[PayDistributionEditType.DIRECT_DEPOSIT_REMOVAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Class initialization finishes before other code can read this field, so readers always
        // see all four entries already set.
        $SwitchMap$com$belsaro$ui$features$connection$paydistribution$models$PayDistributionType = payDistributionTypes;
    }
}
