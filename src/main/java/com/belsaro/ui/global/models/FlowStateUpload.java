/*
 * Deep link status holding one boolean flag, with equality and hashing based only on that flag.
 */
package com.belsaro.ui.global.models;

import org.jetbrains.annotations.NotNull;

public final class FlowStateUpload extends DeepLinkStatus {

    public final boolean openProfile;

    public FlowStateUpload(boolean openProfile) {
        super(0);
        this.openProfile = openProfile;
    }

    @Override
    @NotNull
    public String toString() {
        // Produces text such as Search(openProfile=true).
        return "Search(openProfile=" + openProfile + ")";
    }

    @Override
    public int hashCode() {
        int i;
        // The hash is 1 for true and 0 for false; the branch below leaves that value unchanged, so
        // equal objects always hash equally.
        int result = (openProfile) ? 1 : 0;
        if (result != 0) {
            i = 1;
        } else {
            i = result;
        }
        return i;
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any other type is unequal; otherwise only the flag decides, so two instances
        // built with false are equal.
        if (!(obj instanceof FlowStateUpload)) {
            return false;
        }
        FlowStateUpload flowStateUpload = (FlowStateUpload) obj;
        if (openProfile != flowStateUpload.openProfile) {
            return false;
        }
        return true;
    }
}
