/*
 * Turns each card in activity_home into a launcher: onCreate passes every card id and its target
 * screen to openOnClick, which sets a click listener that starts that screen. Each tap starts
 * another instance on top of this menu; a card id absent from the layout makes findViewById return
 * null and onCreate throw.
 */
package com.valsanor.kwitansidigitalpembayaran;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main menu: each card opens its screen.
 */
public class home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        openOnClick(R.id.kwitansiCard, kwitansiOnline.class);
        openOnClick(R.id.versilamaCard, customerDetail.class);
        openOnClick(R.id.excelCard, ReportActivity.class);
        openOnClick(R.id.grafikCard, ChartReportActivity.class);
        openOnClick(R.id.convertCard, pdfOnline.class);
        openOnClick(R.id.btCard, printbt.class);
        openOnClick(R.id.tentangCard, aboutEreceipt.class);
    }

    private void openOnClick(int cardId, Class<?> screen) {
        findViewById(cardId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
