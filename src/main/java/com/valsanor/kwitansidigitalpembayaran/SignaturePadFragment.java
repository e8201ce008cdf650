/*
 * Clear wipes the pad and Save runs saveSignature, and both are wired in onCreateView. The
 * listener must be set with setSignatureListener before Save is pressed; with none set, the file
 * is still written and the dialog still closes. An empty pad or a write failure shows a toast and
 * leaves the dialog open.
 */
package com.valsanor.kwitansidigitalpembayaran;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valsanor.kwitansidigitalpembayaran.databinding.FragmentSignaturePadBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Dialog with a signature pad. Saving writes the signature, on a transparent background, to a new
 * PNG file in the app's files folder and hands its path to the listener.
 */
public class SignaturePadFragment extends DialogFragment {

    public interface SignatureListener {
        void onSignatureCaptured(String signaturePath);
    }

    private FragmentSignaturePadBinding binding;
    private SignatureListener signatureListener;

    public static SignaturePadFragment newInstance() {
        return new SignaturePadFragment();
    }

    public void setSignatureListener(SignatureListener listener) {
        this.signatureListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSignaturePadBinding.inflate(inflater, container, false);
        binding.buttonClear.setOnClickListener(v -> binding.signaturePad.clear());
        binding.buttonSave.setOnClickListener(v -> saveSignature());
        return binding.getRoot();
    }

    private void saveSignature() {
        if (binding.signaturePad.isEmpty()) {
            Toast.makeText(requireContext(), "Tanda tangan masih kosong", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // createTempFile puts a unique part between prefix and suffix, so each save makes a
            // new file; this class never deletes earlier ones.
            File file = File.createTempFile("signature_", ".png", requireContext().getFilesDir());
            // Try-with-resources closes the stream before the path is handed on, so the listener
            // gets a finished file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                binding.signaturePad.getTransparentSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (signatureListener != null) {
                signatureListener.onSignatureCaptured(file.getAbsolutePath());
            }
            // Reached only when the write succeeded, so a failure keeps the dialog up for another
            // try.
            dismiss();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), "Gagal menyimpan tanda tangan", Toast.LENGTH_SHORT).show();
        }
    }
}
