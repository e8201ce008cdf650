/*
 * Adds nothing to SignaturePad; because it has only the attributes constructor, it is made by
 * layout inflation, not in code.
 */
package com.valsanor.kwitansidigitalpembayaran;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureView extends SignaturePad {
    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
