/*
 * Builds two ordinal-to-branch tables in one static block: one for ConnectionStatus, and one,
 * stored in the field named for AnalysisStatus, indexed by CardState.
 */
package com.belsaro.ui.features.userprofile;

import com.belsaro.ui.components.CardState;
import com.belsaro.ui.model.ConnectionStatus;

// Maps enum ordinals to switch branch indices.
public abstract class ProfileSwitchMap {

    public static final int[] $SwitchMap$com$belsaro$ui$model$ConnectionStatus;
    public static final int[] $SwitchMap$com$belsaro$ui$components$AnalysisStatus;

    static {
        // Same numbering as ItemStatusSwitchMap: ACTION_REQUIRED 1, IN_PROGRESS 2,
        // UPLOADED_DOCUMENTS 3, CONNECTED 4, so CONNECTED, declared third, yields 4 rather than 3.
        int[] statusMapping = new int[ConnectionStatus.values().length];
        try {
            statusMapping[ConnectionStatus.ACTION_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[ConnectionStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[ConnectionStatus.UPLOADED_DOCUMENTS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[ConnectionStatus.CONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belsaro$ui$model$ConnectionStatus = statusMapping;

        // Indexed by CardState ordinals: TIMEOUT 1, INSUFFICIENT_DATA 2, SUCCESS 3, ANALYSIS 4;
        // any other CardState constant reads 0.
        int[] analysisMapping = new int[CardState.values().length];
        try {
            // Each store is guarded on its own, so a constant missing at run time leaves its slot
            // 0 while the later stores still run.
            analysisMapping[CardState.TIMEOUT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            analysisMapping[CardState.INSUFFICIENT_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            analysisMapping[CardState.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            analysisMapping[CardState.ANALYSIS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belsaro$ui$components$AnalysisStatus = analysisMapping;
    }
}
