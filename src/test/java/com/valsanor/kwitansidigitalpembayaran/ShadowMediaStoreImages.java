package com.valsanor.kwitansidigitalpembayaran;

import android.provider.MediaStore;

import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow answers MediaStore.Images.Media.getBitmap with a blank bitmap; this one
 * implements nothing, so the platform's code decodes the picked image for real.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaStoreImages {
}
