/*
 * Resolves pixel sizes for the entire-allocation layout once, and derives a horizontal centering
 * offset from the success animator's start padding.
 */
package com.belsaro.ui.features.connection.paydistribution.review;

import android.content.res.Resources;

import com.belsaro.R;

public final class PayDistributionEntireAllocDimens {
    public final float centerOffset;
    public final float contentTopMargin;
    public final float logoSize;
    public final float minInset;

    public PayDistributionEntireAllocDimens(Resources resources, SuccessAnimator successAnimator) {
        logoSize = resources.getDimension(R.dimen.arg_pd_entire_alloc_default_logo_size);
        minInset = resources.getDimension(R.dimen.arg_0dp);
        contentTopMargin = resources.getDimension(R.dimen.arg_16dp);

        float outerMargin = resources.getDimension(R.dimen.arg_20dp);

        // Half the start padding minus outer margin and logo: padding 200, margin 20, logo 40
        // gives 100 - 60 = 40, negative when half the padding is smaller.
        centerOffset = SuccessAnimator.getStartPadding(successAnimator) / 2 - (outerMargin + logoSize);
    }
}
