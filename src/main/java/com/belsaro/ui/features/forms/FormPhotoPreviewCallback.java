/*
 * Handles the image-picker result: when the returned intent carries a Uri, it navigates to the
 * photo preview screen with that Uri, otherwise it does nothing. The fragment is used only to find
 * its NavController.
 */
package com.belsaro.ui.features.forms;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.belsaro.R;
import com.belsaro.ui.LinkItemNavigator;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class FormPhotoPreviewCallback extends Object implements ActivityResultCallback {
    public final Fragment fragment;

    public FormPhotoPreviewCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object object) {
        Intent dataIntent;
        // The cast throws ClassCastException if this callback is registered with a contract whose
        // output is not ActivityResult.
        ActivityResult result = (ActivityResult) object;
        Uri previewUri;

        if (
                (dataIntent = result.getData()) != null &&
                (previewUri = dataIntent.getData()) != null
        ) {
            // The destination reads the Uri under key filesProvidingUri; findNavController throws
            // IllegalStateException if the fragment has no NavController.
            LinkItemNavigator.navigateSlideInRight(
                    FragmentKt.findNavController(fragment),
                    R.id.formPhotoPreviewFragment,
                    BundleKt.bundleOf(
                        new Pair[]{TuplesKt.to("filesProvidingUri", previewUri)}
                    )
            );
        }
    }
}
