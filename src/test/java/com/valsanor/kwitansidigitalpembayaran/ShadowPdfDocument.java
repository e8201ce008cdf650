/*
 * Replaces PdfDocument's native hooks so that app code can start pages, draw on them and write a
 * file under Robolectric. startPage records one bitmap per page and hands the real document a Page
 * that draws into it. nativeWriteTo later serializes every bitmap collected. Object numbers are
 * fixed: 1 is the catalog, 2 is the page tree, and each page then takes three objects (page,
 * content stream, image). Each object's byte offset is recorded in order for the cross-reference
 * table.
 */
package com.valsanor.kwitansidigitalpembayaran;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's native PDF writer, which Robolectric lacks (its PdfDocument is closed
 * from the start). Each page's canvas draws into a white bitmap of the page's size in points, and
 * writeTo writes a plain PDF with one JPEG image filling each page.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * The shadowed PdfDocument itself, needed to set its private mCurrentPage field.
     */
    @RealObject
    private PdfDocument realDocument;
    /**
     * Holds one bitmap per startPage call, in call order. Nothing removes entries, so writeTo
     * emits every page started on this document.
     */
    private final List<Bitmap> pages = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        // Returns a nonzero handle. The native methods below receive it back as document and
        // ignore it.
        return 1;
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        Bitmap page = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        pages.add(page);
        // Page has no public constructor, so reflection builds one around a Canvas on the bitmap.
        // Storing it in mCurrentPage gives the real document an open page, as its own startPage
        // would.
        PdfDocument.Page current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(page)), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        ReflectionHelpers.setField(realDocument, "mCurrentPage", current);
        return current;
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeClose(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        // The whole file is built in memory, so pdf.size() is always the byte offset where the
        // next object starts.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Page i is object 3 + 3i. For example, two pages give the Kids list "3 0 R 6 0 R ".
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        offsets.add(pdf.size());
        write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>\nendobj\n");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth();
            int h = page.getHeight();
            // first is the page object, first + 1 is its content stream and first + 2 is its
            // image, so page 0 uses objects 3, 4 and 5.
            int first = 3 + 3 * i;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // Scales the unit-square image to w by h points at the origin, so the image fills the
            // MediaBox.
            String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            offsets.add(pdf.size());
            write(pdf, first + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (first + 2) + " 0 R >> >> /Contents " + (first + 1) + " 0 R >>\nendobj\n");
            offsets.add(pdf.size());
            // /Length uses the string length, which equals the byte count because the content is
            // ASCII only.
            write(pdf, (first + 1) + " 0 obj\n<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream\nendobj\n");
            offsets.add(pdf.size());
            write(pdf, (first + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n");
            jpeg.writeTo(pdf);
            write(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        // The table starts at object 0, the free-list head, followed by one in-use entry per
        // recorded offset in object order. One page gives 5 offsets, so the header reads "0 6" and
        // /Size is 6.
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is exactly 20 bytes, as the PDF cross-reference format requires: a
            // ten-digit offset, a five-digit generation, "n" and a space-newline ending.
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(pdf, table.toString());
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // Passing text.length() as the byte count is correct only because US_ASCII writes one byte
        // per char, and it maps characters outside ASCII to '?'.
        out.write(text.getBytes(StandardCharsets.US_ASCII), 0, text.length());
    }
}
