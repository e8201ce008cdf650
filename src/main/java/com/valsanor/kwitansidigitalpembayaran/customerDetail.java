package com.valsanor.kwitansidigitalpembayaran;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.valsanor.kwitansidigitalpembayaran.DAO.UserDao;
import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase;
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.User;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class customerDetail extends AppCompatActivity {
    public static List<String> list = new ArrayList<>();
    public static String strshopPincod,strGstNumbe,strShopEmai,strShopAddres;
    public static String strCustomerAddress, strCustomerName, strCustomerMobile, strdescription2,strShopNam,strShopMobil;
    public EditText shopNam, shopMobil, shopAddres, shopEmai, gstNumbe,customerAddress, description2;
    public AutoCompleteTextView customerName, customerMobile;
    Button next, insertBtn;
    String preShopEmail = null;
    String detailsCheck = "Incorrect";
    ProgressDialog nDialog;
    AppDatabase db;
    UserDao userDao;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;


    // Key for SharedPreferences
    private static final String PREFS_NAME = "CustomerHistoryPrefs";
    private static final String KEY_CUSTOMER_NAMES = "customer_names_history";
    private static final String KEY_CUSTOMER_MOBILES = "customer_mobiles_history";

    // Nama file Excel
    private final String EXCEL_FILE_NAME = "LaporanPenerima.xlsx";
    private static final String TAG = "int";


    @Override
    protected void onStart() {
        // detailsCheck starts as "Incorrect" and is set here each time the activity becomes
        // visible. The next button proceeds only while it is "correct".
        detailsCheck = "correct";
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdView.destroy();
        // Pastikan dismiss ProgressDialog jika activity dihancurkan
        if (nDialog != null && nDialog.isShowing()) {
            nDialog.dismiss();
        }
        if (list != null) {
            list.clear(); // Kosongkan list jika activity dihancurkan
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_customer_detail);

        View mainLayout = findViewById(R.id.main_layout);
        if (mainLayout != null) {
            ViewCompat.setOnApplyWindowInsetsListener(mainLayout, (v, insets) -> {
                // The IME inset is included so the bottom padding grows while the keyboard is
                // open. With setDecorFitsSystemWindows(false), content would otherwise lie under
                // the bars and the keyboard.
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
                // Sesuaikan padding agar konten tidak tertutup status bar atau navigation bar
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            });
        }

        loadAd();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        shopNam = findViewById(R.id.shopNam);
        shopMobil = findViewById(R.id.shopMobil);
        shopAddres = findViewById(R.id.shopAddres);
        shopEmai = findViewById(R.id.shopEmai);
        gstNumbe = findViewById(R.id.gstNumbe);

        customerName = findViewById(R.id.customerName);
        customerMobile = findViewById(R.id.customerMobile);
        customerAddress = findViewById(R.id.customerAddress); // Mengisi EditText amt yang di layout customerDetail
        description2 = findViewById(R.id.description2);
        loadBusinessDetails(); // Muat detail usaha yang sudah disimpan

        // Setup AutoCompleteTextView
        setupAutoComplete();

        next = findViewById(R.id.next);
        insertBtn = findViewById(R.id.insertBtn);


        customerAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hapus listener sementara untuk mencegah loop tak terbatas saat setText atau setSelection dipanggil
                customerAddress.removeTextChangedListener(this);
                try {
                    String originalString = s.toString();

                    // Normalisasi string: hapus semua titik pemisah ribuan yang ada
                    // Ini PENTING agar kita bekerja dengan angka "murni" sebelum diformat ulang.
                    if (originalString.contains(".")) {
                        originalString = originalString.replaceAll("\\.", "");
                    }

                    if (!originalString.isEmpty()) {
                        // This throws NumberFormatException for anything other than digits once
                        // dots are removed, or for more digits than a long holds. The catch then
                        // leaves the typed text and description2 as they were.
                        long number = Long.parseLong(originalString);

                        // With the id-ID locale the grouping separator is a dot, the same
                        // character stripped above, so reformatting round-trips. Typing 1250000
                        // shows "1.250.000", and the next pass parses that back to 1250000.
                        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(new Locale("id", "ID"));
                        // Tentukan pola format. Pola ini secara eksplisit memberitahu tempat
                        // pemisah ribuan harus berada.
                        formatter.applyPattern("#,###,###,###");
                        String formatted = formatter.format(number);

                        customerAddress.setText(formatted);

                        // Atur posisi cursor ke akhir teks yang sudah diformat
                        customerAddress.setSelection(customerAddress.getText().length());

                        // Panggil fungsi terbilang Anda
                        String terbilang = convertToIndonesianWords(number) + " Rupiah";
                        // description2 mirrors the amount field in words. For example, 1.250.000
                        // gives "Satu Juta Dua Ratus Lima Puluh Ribu Rupiah", which the next
                        // button reads back as strdescription2.
                        description2.setText(terbilang);
                    } else {
                        // Jika input amt kosong, kosongkan juga textAmt
                        description2.setText("");
                    }
                } catch (NumberFormatException e) {
                    // Tangani kasus di mana string bukan angka yang valid setelah manipulasi
                    e.printStackTrace();
                }
                // The watcher is re-attached after the try/catch, so it stays active even when
                // parsing fails.
                customerAddress.addTextChangedListener(this);
            }
        });

        insertBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Field values are read on the UI thread because the database work below runs on a
                // worker thread. The value from shopMobil goes to the first constructor argument
                // and to setShopMobil.
                String stMobile = shopMobil.getText().toString();
                String stName = shopNam.getText().toString();
                String stEmail = shopEmai.getText().toString();
                String stAddress = shopAddres.getText().toString();
                String stGstNum = gstNumbe.getText().toString();

                new Thread(() -> {
                    db = AppDatabase.getInstance(customerDetail.this);
                    userDao = db.userDao();
                    List<User> userList = userDao.getAllUsers();

                    // Business details are kept as a single row. The first row is inserted when
                    // the table is empty and updated in place afterwards, so this code never adds
                    // a second row.
                    if (userList.isEmpty()) {
                        userDao.insertrecord(new User(stMobile, stName, stAddress, stEmail, stGstNum, ""));
                    } else {
                        User updatedRecord = userList.get(0);
                        updatedRecord.setShopMobil(stMobile);
                        updatedRecord.setshopNam(stName);
                        updatedRecord.setshopEmai(stEmail);
                        updatedRecord.setshopAddres(stAddress);
                        updatedRecord.setGstNumbe(stGstNum);
                        userDao.updateRecord(updatedRecord);
                    }

                    // loadBusinessDetails starts its own thread, so calling it from the UI thread
                    // does not block.
                    runOnUiThread(() -> {
                        Toast.makeText(customerDetail.this, "Detail Usaha Tersimpan", Toast.LENGTH_SHORT).show();
                        // Panggil loadBusinessDetails lagi di UI thread setelah data disimpan
                        loadBusinessDetails();
                    });
                }).start();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus ends editing in the focused field before the texts are read.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                // Tampilkan ProgressDialog sebelum memulai operasi berat
                // Pastikan activity belum di-destroy sebelum menampilkan dialog
                if (!isFinishing() && !isDestroyed()) {
                    nDialog = new ProgressDialog(customerDetail.this);
                    nDialog.setMessage("Loading..");
                    nDialog.setIndeterminate(false);
                    // The dialog cannot be cancelled with back, so Next cannot start a second
                    // write of the same workbook while the first is running.
                    nDialog.setCancelable(false);
                    try {
                        nDialog.show();
                    } catch (Exception e) {
                        // Ini akan menangkap jika ada masalah dengan WindowManager saat menampilkan dialog
                        Log.e("customerDetail", "Failed to show ProgressDialog", e);
                    }

                    if (detailsCheck.equals("correct")) {
                        // Ambil data dari layout
                        strCustomerName = customerName.getText().toString();
                        strCustomerMobile = customerMobile.getText().toString();
                        strCustomerAddress = customerAddress.getText().toString();
                        strdescription2 = description2.getText().toString(); // Jumlah uang terbilang

                        // Dapatkan timestamp saat ini
                        long timestamp = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                        String timestampStr = sdf.format(new Date(timestamp));

                        // Panggil saveAutoCompleteData() sebelum pindah activity
                        saveAutoCompleteData();
                        // Jalankan operasi Excel di thread baru (background thread)
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Any exception is logged and the flow continues, so the next
                                // activity starts even when the report write fails.
                                try {
                                    // Operasi Excel yang berpotensi memperlambat UI
                                    addDataToExcel(strCustomerName, strCustomerMobile, strCustomerAddress, timestampStr);

                                } catch (Exception e) {
                                    // Tangani error jika ada masalah saat menulis ke Excel.
                                    Log.e("ExcelError", "Failed to add data", e);
                                }
                                // Kembali ke Main Thread (UI Thread) untuk memperbarui UI
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Dismiss ProgressDialog
                                        if (nDialog != null && nDialog.isShowing()) {
                                            nDialog.dismiss();
                                        }
                                        // Lanjutkan ke Aktivitas Berikutnya (transactionDetail)
                                        startNextActivity();
                                    }
                                });
                            }
                        }).start();
                    } else {
                        // Jika detailsCheck bukan "correct", tetap dismiss dialog dan beri pesan.
                        nDialog.dismiss(); // Dismiss dialog jika validasi gagal
                        Toast.makeText(customerDetail.this, "Detail belum benar.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Memuat detail usaha yang sudah disimpan di database dan menampilkannya di EditText.
     */
    private void loadBusinessDetails() {
        new Thread(() -> {
            db = AppDatabase.getInstance(this);
            userDao = db.userDao();
            List<User> userList = userDao.getAllUsers();
            // Only the first row is used. Null fields are skipped, so each view keeps its current
            // text rather than being cleared.
            if (userList != null && !userList.isEmpty()) {
                User user = userList.get(0); // Asumsi hanya ada satu entri user/business detail
                // Views are touched only on the UI thread, while the query stays on the worker
                // thread.
                runOnUiThread(() -> {
                    // Set data ke EditText di UI utama
                    if (user.getshopNam() != null) shopNam.setText(user.getshopNam());
                    if (user.getshopMobil() != null) shopMobil.setText(user.getshopMobil());
                    if (user.getshopAddres() != null) shopAddres.setText(user.getshopAddres());
                    if (user.getshopEmai() != null) shopEmai.setText(user.getshopEmai());
                    if (user.getGstNumbe() != null) gstNumbe.setText(user.getGstNumbe());
                });
            }
        }).start();
    }


    /**
     * Menyiapkan AutoCompleteTextView dengan data riwayat dari SharedPreferences dan
     * mengatur perilaku untuk menampilkan dropdown saat difoku.
     */
    private void setupAutoComplete() {
        SharedPreferences sharedPref = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // --- Untuk Nama Penerima (customerName) ---
        // 1. Ambil riwayat nama dari SharedPreferences
        Set<String> namesSet = new HashSet<>();
        // Coba ambil sebagai StringSet terlebih dahulu.
        try {
            // getStringSet throws ClassCastException when the key holds a non-set value such as a
            // String, which is what triggers the migration below.
            Set<String> storedNamesSet = sharedPref.getStringSet(KEY_CUSTOMER_NAMES, null);
            if (storedNamesSet != null) {
                namesSet.addAll(storedNamesSet);
            }
        } catch (ClassCastException e) {
            // Jika terjadi ClassCastException (berarti data lama disimpan sebagai String tunggal
            // atau format lain yang tidak cocok dengan StringSet), kita akan mencoba membacanya
            // sebagai String tunggal dan memigrasikannya ke StringSet.
            String singleNameString = sharedPref.getString(KEY_CUSTOMER_NAMES, "");
            if (!singleNameString.isEmpty()) {
                // Jika ada string tunggal, split dan tambahkan ke namesSet.
                // Pastikan delimiter ini sama dengan yang Anda gunakan saat menyimpan data lama.
                String[] existingNames = singleNameString.split("\\|");
                for (String name : existingNames) {
                    namesSet.add(name);
                }
                // Setelah data diambil dan ditambahkan ke namesSet, simpan kembali
                // sebagai StringSet dengan key yang sama.
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putStringSet(KEY_CUSTOMER_NAMES, new HashSet<>(namesSet));
                editor.apply();
            }
        }
        // Konversi Set ke List untuk digunakan oleh ArrayAdapter
        List<String> namesList = new ArrayList<>(namesSet);
        ArrayAdapter<String> namesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, namesList);
        customerName.setAdapter(namesAdapter);
        customerName.setThreshold(1); // Mulai menampilkan saran setelah 1 karakter

        // Tambahkan OnFocusChangeListener untuk menampilkan dropdown saat EditText difoku
        // Ini penting untuk memastikan dropdown muncul saat pengguna mengklik field.
        customerName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (customerName.getAdapter() != null) {
                    // Gunakan post untuk memastikan dropdown ditampilkan setelah UI stabil
                    v.post(() -> {
                        // CEK TAMBAHAN SEBELUM ANDROID MENCOBA ATTACH KE WINDOW
                        if (!isFinishing() && !isDestroyed() && customerName.isAttachedToWindow()) {
                            try {
                                customerName.showDropDown();
                            } catch (IllegalArgumentException e) {
                                // TANGKAP KEMBALI EXCEPTION INI JIKA MASIH TERJADI, UNTUK LEBIH AMAN
                                Log.e("AutoComplete", "Safe catch for ScrollView descendant error", e);
                            }
                        }
                    });
                }
            }
        });

        // --- Untuk Mobile Penerima (customerMobile) ---
        // 1. Ambil riwayat mobile dari SharedPreferences
        Set<String> mobilesSet = new HashSet<>();
        try {
            Set<String> storedMobilesSet = sharedPref.getStringSet(KEY_CUSTOMER_MOBILES, null);
            if (storedMobilesSet != null) {
                mobilesSet.addAll(storedMobilesSet);
            }
        } catch (ClassCastException e) {
            // This is the same migration as for names, using the mobiles key.
            String singleMobileString = sharedPref.getString(KEY_CUSTOMER_MOBILES, "");
            if (!singleMobileString.isEmpty()) {
                String[] existingMobiles = singleMobileString.split("\\|");
                for (String mobile : existingMobiles) {
                    mobilesSet.add(mobile);
                }
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putStringSet(KEY_CUSTOMER_MOBILES, new HashSet<>(mobilesSet));
                editor.apply();
            }
        }
        // Konversi Set ke List untuk digunakan oleh ArrayAdapter
        List<String> mobilesList = new ArrayList<>(mobilesSet);
        ArrayAdapter<String> mobilesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, mobilesList);
        customerMobile.setAdapter(mobilesAdapter);
        customerMobile.setThreshold(1); // Mulai menampilkan saran setelah 1 karakter

        // Tambahkan OnFocusChangeListener untuk menampilkan dropdown saat EditText difoku
        customerMobile.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (customerMobile.getAdapter() != null) {
                    v.post(() -> {
                        // CEK TAMBAHAN SEBELUM ANDROID MENCOBA ATTACH KE WINDOW
                        if (!isFinishing() && !isDestroyed() && customerMobile.isAttachedToWindow()) {
                            try {
                                customerMobile.showDropDown();
                            } catch (IllegalArgumentException e) {
                                // TANGKAP KEMBALI EXCEPTION INI JIKA MASIH TERJADI, UNTUK LEBIH AMAN
                                Log.e("AutoComplete", "Safe catch for ScrollView descendant error", e);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Menyimpan nama dan mobile penerima saat ini ke riwayat SharedPreferences.
     */
    private void saveAutoCompleteData() {
        String currentName = customerName.getText().toString().trim();
        String currentMobile = customerMobile.getText().toString().trim();

        // Jangan simpan jika keduanya kosong
        if (currentName.isEmpty() && currentMobile.isEmpty()) {
            return;
        }

        // Values are trimmed, so entries that differ only in surrounding spaces become one.
        // Nothing is ever removed from either set here.
        SharedPreferences sharedPref = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // Simpan Nama Penerima
        if (!currentName.isEmpty()) {
            // Ambil set yang sudah ada (menggunakan getStringSet untuk konsistensi)
            Set<String> existingNames = sharedPref.getStringSet(KEY_CUSTOMER_NAMES, new HashSet<>());
            // Buat salinan agar bisa dimodifikasi
            Set<String> namesToSave = new HashSet<>(existingNames);
            // The set returned by getStringSet must not be modified, and writing back the same
            // instance may not be persisted. That is why a copy is edited and stored.
            namesToSave.add(currentName); // Tambahkan nama saat ini (HashSet otomatis menghindari duplikasi)
            editor.putStringSet(KEY_CUSTOMER_NAMES, namesToSave); // Simpan sebagai StringSet
        }

        // Simpan Mobile Penerima
        if (!currentMobile.isEmpty()) {
            Set<String> existingMobiles = sharedPref.getStringSet(KEY_CUSTOMER_MOBILES, new HashSet<>());
            // This is a copy for the same reason as the names set.
            Set<String> mobilesToSave = new HashSet<>(existingMobiles);
            mobilesToSave.add(currentMobile); // Tambahkan mobile saat ini
            editor.putStringSet(KEY_CUSTOMER_MOBILES, mobilesToSave); // Simpan sebagai StringSet
        }
        editor.apply(); // Terapkan perubahan secara asinkron
    }

    /**
     * Menambahkan data yang diterima ke file Excel.
     * File Excel akan disimpan di direktori internal aplikasi.
     *
     * @param customerName Nama penerima (Terima Dari).
     * @param customerMobile Mobile penerima (Untuk Pembayaran).
     * @param customerAddress Alamat penerima (Jumlah Uang).
     * @param timestamp Timestamp transaksi.
     */
    private void addDataToExcel(String customerName, String customerMobile, String customerAddress, String timestamp) {
        // This method runs on a worker thread, so every Toast goes through runOnUiThread. The file
        // sits in app-internal storage under getFilesDir.
        File excelFile = new File(getFilesDir(), EXCEL_FILE_NAME);
        Workbook workbook = null;
        Sheet sheet = null;
        // Existence is checked once here. An existing file must load successfully or nothing is
        // written.
        boolean isNewFile = !excelFile.exists();

        // --- Langkah 1: Coba muat workbook yang sudah ada atau buat yang baru ---
        // Blok try-catch ini khusus untuk inisialisasi objek workbook awal
        if (!isNewFile) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(excelFile);
                System.out.println("Attempting to create XSSFWorkbook from existing file...");
                // XSSFWorkbook reads the whole stream into memory, so the input stream can be
                // closed in the finally block before the same file is rewritten in step 4.
                workbook = new XSSFWorkbook(fis);
                System.out.println("XSSFWorkbook created successfully from existing file.");
                // Only the first sheet is used, whatever its name. For an existing file the header
                // is neither checked nor recreated.
                sheet = workbook.getSheetAt(0); // Dapatkan sheet pertama yang sudah ada
            } catch (Throwable e) { // Tangkap Throwable di sini
                Log.e("ExcelError", "Error creating XSSFWorkbook from existing file", e);
                // Laporan yang ada gagal dimuat: beri pesan ke UI dan hentikan penulisan
                runOnUiThread(() -> Toast.makeText(this, "Gagal memuat laporan yang ada.", Toast.LENGTH_SHORT).show());
                // Returning here leaves an unreadable report untouched. Falling through would
                // build a fresh workbook and overwrite the existing file with only a header and
                // one row.
                return;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        Log.e("ExcelError", "Error closing FileInputStream", e);
                    }
                }
            }
        }

        // Jika workbook masih null (karena file belum ada)
        if (workbook == null) {
            try {
                System.out.println("Attempting to create new XSSFWorkbook...");
                workbook = new XSSFWorkbook(); // Buat workbook baru
                System.out.println("XSSFWorkbook created successfully (new).");
                sheet = workbook.createSheet("Laporan Penerima"); // Buat sheet baru
                // Buat Header Kolom (hanya untuk file baru)
                Row headerRow = sheet.createRow(0);
                headerRow.createCell(0).setCellValue("Terima Dari");
                headerRow.createCell(1).setCellValue("Untuk Pembayaran");
                headerRow.createCell(2).setCellValue("Jumlah Uang");
                headerRow.createCell(3).setCellValue("Timestamp");
            } catch (Throwable e) { // Tangkap Throwable di sini
                Log.e("ExcelError", "CRITICAL: Error creating new XSSFWorkbook", e);
                runOnUiThread(() -> Toast.makeText(this, "Gagal membuat laporan baru.", Toast.LENGTH_SHORT).show());
                return; // Keluar dari metode karena workbook tidak bisa dibuat
            }
        }

        // --- Langkah 2: Pastikan workbook dan sheet valid sebelum menulis data ---
        try {
            if (workbook == null || sheet == null) {
                Log.e("ExcelUtil", "Workbook or Sheet is null, cannot add data.");
                runOnUiThread(() -> Toast.makeText(this, "Gagal menyiapkan laporan untuk penulisan.", Toast.LENGTH_SHORT).show());
                return; // Keluar dari metode
            }



            // --- Langkah 3: Tambahkan Data Baru ---
            int lastRowNum = sheet.getLastRowNum();
            // getLastRowNum is the zero-based index of the last row. With the header at row 0 the
            // first data row lands at 1. With an existing file the row goes after whatever sheet 0
            // already holds.
            Row newRow = sheet.createRow(lastRowNum + 1);

            newRow.createCell(0).setCellValue(customerName);
            newRow.createCell(1).setCellValue(customerMobile);
            newRow.createCell(2).setCellValue(customerAddress);
            newRow.createCell(3).setCellValue(timestamp);

            // --- Langkah 4: Simpan workbook kembali ke file ---
            FileOutputStream fos = null;
            try {
                // FileOutputStream truncates the file, so every call rewrites the entire workbook,
                // not just the appended row.
                fos = new FileOutputStream(excelFile);
                workbook.write(fos);
                Log.d("ExcelUtil", "Data berhasil ditambahkan ke Excel: " + excelFile.getAbsolutePath());
            } catch (IOException e) {
                Log.e("ExcelUtil", "Error writing to Excel file output stream", e);
                runOnUiThread(() -> Toast.makeText(this, "Gagal menyimpan data ke laporan.", Toast.LENGTH_SHORT).show());
            } finally {
                try {
                    if (workbook != null) workbook.close();
                } catch (IOException e) {
                    Log.e("ExcelUtil", "Error closing workbook", e);
                }
                try {
                    if (fos != null) fos.close();
                } catch (IOException e) {
                    Log.e("ExcelUtil", "Error closing FileOutputStream", e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ExcelUtil", "General error in addDataToExcel: " + e.getMessage());
            runOnUiThread(() -> Toast.makeText(this, "Terjadi kesalahan umum pada laporan.", Toast.LENGTH_SHORT).show());
        }
    }

    public String convertToIndonesianWords(long nilai) {
        // Zero is handled here because the loop below appends nothing for it.
        if (nilai == 0) return "Nol";

        // Indexes 10 and 11 exist because Sepuluh and Sebelas are not built from a unit word.
        // Index 0 is empty, so a zero digit adds no word.
        String[] satuan = {"", "Satu", "Dua", "Tiga", "Empat", "Lima", "Enam",
                "Tujuh", "Delapan", "Sembilan", "Sepuluh", "Sebelas"};
        // This array is indexed by the tens digit. The first two entries are never read, because
        // values under 20 are handled as units or as Belas.
        String[] puluhan = {"", "", "Dua Puluh", "Tiga Puluh", "Empat Puluh",
                "Lima Puluh", "Enam Puluh", "Tujuh Puluh", "Delapan Puluh", "Sembilan Puluh"};


        class Helper {
            /**
             * Spells a group value from 1 to 999. For example, 115 becomes "Seratus Lima Belas",
             * while 10 and 11 come straight from satuan as "Sepuluh" and "Sebelas".
             */
            String convertTigaAngka(int n) {
                String result = "";
                if (n >= 100) {
                    // A hundreds digit of 1 becomes "Seratus" instead of "Satu Ratus".
                    result += (n / 100 == 1 ? "Seratus" : satuan[n / 100] + " Ratus") + " ";
                    n %= 100;
                }
                if (n >= 20) {
                    result += puluhan[n / 10] + " ";
                    n %= 10;
                }
                if (n > 0) {
                    // 1 to 11 are looked up directly. 12 to 19 are the unit word plus "Belas", so
                    // 17 gives "Tujuh Belas".
                    if (n < 12)
                        result += satuan[n];
                    else
                        result += satuan[n % 10] + " Belas";
                }
                return result.trim();
            }
        }

        Helper helper = new Helper();

        long absNilai = Math.abs(nilai);
        StringBuilder result = new StringBuilder();

        // Groups go from largest to smallest. Each pass takes the quotient for one group and keeps
        // the remainder for the next. For example, 1,250,000 gives 1 for Juta and 250 for Ribu,
        // read as "Satu Juta Dua Ratus Lima Puluh Ribu".
        long[] satuanBilangan = {
                1_000_000_000_000_000_000L, // Kuintiliun
                1_000_000_000_000_000L,     // Kuadriliun
                1_000_000_000_000L,         // Triliun
                1_000_000_000L,             // Miliar
                1_000_000L,                 // Juta
                1_000L,                     // Ribu
                1L                          // Satuan
        };

        String[] namaSatuan = {
                "Kuintiliun", "Kuadriliun", "Triliun", "Miliar", "Juta", "Ribu", ""
        };

        for (int i = 0; i < satuanBilangan.length; i++) {
            long divisor = satuanBilangan[i];
            // A long gives at most 9 for the first group, and after each remainder step every
            // later quotient is below 1000, so the int cast in convertTigaAngka keeps the value.
            long angka = absNilai / divisor;
            if (angka > 0) {
                // One thousand is spoken as "Seribu" rather than "Satu Ribu". For example, 1500
                // gives "Seribu Lima Ratus" and 1001000 gives "Satu Juta Seribu".
                if (divisor == 1000 && angka == 1) {
                    result.append("Seribu ");
                } else {
                    // The units group gets no suffix, so the empty last entry of namaSatuan is
                    // never appended.
                    if (satuanBilangan[i] == 1)
                        result.append(helper.convertTigaAngka((int) angka));
                    else
                        result.append(helper.convertTigaAngka((int) angka))
                                .append(" ")
                                .append(namaSatuan[i])
                                .append(" ");
                }
            }
            absNilai %= satuanBilangan[i];
        }

        String hasil = result.toString().trim();
        // Words are built from the absolute value, and the sign is prefixed only at the end.
        if (nilai < 0) {
            hasil = "Minus " + hasil;
        }

        return hasil;
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // showInterstitialThen replaces this callback before it shows the ad.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }



    public void startNextActivity() {
        showInterstitialThen(() -> {
            Intent next = new Intent(customerDetail.this, transactionDetail.class);
            // list is static and outlives this activity, so it is emptied before leaving and again
            // in onDestroy.
            if (list != null) {
                list.clear();
            }
            startActivity(next);
            // The caller may already have dismissed the dialog. The isShowing check makes a second
            // dismiss harmless.
            if (nDialog != null && nDialog.isShowing()) {
                nDialog.dismiss();
            }
        });
    }

    public void startHomeActivity() {
        Intent home = new Intent(customerDetail.this, home.class);
        if (list != null) {
            list.clear();
        }
        startActivity(home);
    }

    @Override
    public void onBackPressed() {
        showInterstitialThen(() -> {
            // The default back handling runs and then home is started, both only after the ad
            // closes.
            super.onBackPressed();
            startHomeActivity();
        });
    }

    /**
     * onComplete runs exactly once on every path: immediately when no ad is loaded, after
     * dismissal, or after a failed show. This callback replaces the one set in loadAd.
     */
    private void showInterstitialThen(Runnable onComplete) {
        if (mInterstitialAd != null) {
            // Set callback khusus untuk Activity ini
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    // A new ad is loaded only after one has been shown and dismissed. The failure
                    // path does not reload.
                    loadAd();
                    onComplete.run();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    mInterstitialAd = null;
                    onComplete.run();
                }
            });
            mInterstitialAd.show(this);
        } else {
            onComplete.run();
        }
    }



    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
