/*
 * Holds pixel sizes for the in-progress entire-allocation layout: logo size and overlap, three dot
 * start tops, spacing and vertical deltas, all read once in the constructor and kept final.
 */
package com.belsaro.ui.features.connection.paydistribution.review;

import android.content.res.Resources;

import com.belsaro.R;

public final class PayDistributionEntireAllocInProgressDimens {
    public final float logoSize;
    public final float logosOverlap;

    // 3 dots
    public final float dot0StartTop;
    public final float dot1StartTop;
    public final float dot2StartTop;

    public final float spacing12;
    public final float contentTopDelta;
    public final float footerElementDelta;

    public final float arrowTopDelta;

    /**
     * getDimension returns floats already scaled to pixels for the current display density, so
     * callers use these fields as-is; a missing resource id throws Resources.NotFoundException.
     */
    public PayDistributionEntireAllocInProgressDimens(Resources resources) {
        logoSize = resources.getDimension(R.dimen.arg_pd_entire_alloc_in_progress_logo_size);
        logosOverlap = resources.getDimension(R.dimen.arg_pd_entire_alloc_in_progress_logos_overlap);

        contentTopDelta = resources.getDimension(R.dimen.arg_pd_entire_alloc_in_progress_content_top_delta);
        spacing12 = resources.getDimension(R.dimen.arg_12dp);
        footerElementDelta =  resources.getDimension(R.dimen.arg_pd_entire_alloc_in_progress_footer_element_delta);

        arrowTopDelta = resources.getDimension(R.dimen.arg_pd_entire_alloc_in_progress_arrow_top_delta);

        dot0StartTop = resources.getDimension(R.dimen.arg_pd_entire_alloc_in_progress_dot0_start_top);
        dot1StartTop = resources.getDimension(R.dimen.arg_pd_entire_alloc_in_progress_dot1_start_top);
        dot2StartTop = resources.getDimension(R.dimen.arg_pd_entire_alloc_in_progress_dot2_start_top);
    }
}
