package com.valsanor.kwitansidigitalpembayaran;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.valsanor.kwitansidigitalpembayaran.DAO.UserDao;
import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase;
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.User;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.hbisoft.fabb.Fabb;
import com.hbisoft.fabb.FabbListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Receipt page. Shop data comes from the last stored User and customer data from customerDetail,
 * with a logo, background, signature, stamp and font zoom on top. The result is saved or shared as
 * a JPEG. Implements SignatureListener to receive the signature file path.
 */
public class transactionDetail extends AppCompatActivity implements SignaturePadFragment.SignatureListener {
    private static final String TAG = "int";
    private static final String PREFS_TRANSACTION_NAME = "TransactionHistoryPrefs";
    private static final String KEY_INVOICE_NO = "invoice_no_history";
    private static final String KEY_DESC_1 = "description1_history";
    private static final String KEY_DESC_3 = "description3_history";
    String date, time;
    AutoCompleteTextView invoiceNo, description1, description3;
    EditText invoiceDate;
    RelativeLayout invoicePage;
    DecimalFormat kursIndonesia;
    DecimalFormatSymbols formatRp;
    InterstitialAd mInterstitialAd;
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    public static int count;
    TextView shopNam, shopAddres, shopMobil, shopEmai, gstNumbe;
    TextView customerName, customerMobile, customerAddress, description2;
    private ImageButton kembali;
    float t1 = 0, t2 = 0, t3 = 0, t4 = 0, t5 = 0, t6 = 0, t7 = 0, t8 = 0;
    float totFinal = 0;
    float disc, tax1, ext1, grandTotal;
    Fabb fabb;
    AppDatabase db;
    ImageView profile, stempel;
    ImageView imageView;
    Bitmap bmp;
    SharedPreferences sp;
    String dirpath;
    String strBackground;
    String imageCheck = "notUploaded";
    UserDao userDao;

    // Variabel dan konstanta untuk ukuran font
    private static final int PICK_IMAGE_REQUEST = 1;
    /**
     * Cumulative zoom that each press multiplies, so two zoom ins give 1.0 * 1.1 * 1.1 = 1.21.
     * Font sizes themselves are computed from each view's current size, not from this value.
     */
    private float currentFontFactor = 1.0f;
    private List<TextView> textViewsToAdjust = new ArrayList<>();

    // Variabel untuk tanda tangan
    private SignatureView sign;
    private Button save;
    Bitmap signatureBitmap;
    ImageView imageSignature;
    Button buttonOpenSignaturePad;
    ImageButton buttonClearSignature;
    String signaturePath; // Untuk menyimpan path file tanda tangan

    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    private Uri mImageUri;

    // Launcher untuk meminta izin penyimpanan
    private ActivityResultLauncher<String> requestPermissionLauncher;

    // Register a callback for the cropping result
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(),
            result -> {
                // This code runs after the user has cropped the image.
                if (result.isSuccessful()) {
                    // Only a successful crop with a content Uri changes the logo. Failures are
                    // printed and the current logo stays.
                    Uri resultUri = result.getUriContent();
                    if (resultUri != null) {
                        try {
                            Bitmap cropped = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                            profile.setImageBitmap(cropped);
                            // Marked uploaded before the file is written, so the view shows the
                            // crop even when saving it fails.
                            imageCheck = "uploaded";

                            // Simpan path logo ke Internal Storage dan Database
                            saveLogoToInternalStorage(cropped);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Exception exception = result.getError();
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                }
            });

    /**
     * Every logo overwrites the same shop_logo.png in the app-private "logos" directory, so only
     * the latest is kept. The path goes to the database only after the file is written, and any
     * exception skips that step.
     */
    private void saveLogoToInternalStorage(Bitmap bitmap) {
        try {
            // 1. Buat nama file logo
            File directory = getDir("logos", Context.MODE_PRIVATE);
            File myPath = new File(directory, "shop_logo.png");

            // 2. Kompres dan simpan bitmap
            FileOutputStream fos = new FileOutputStream(myPath);
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            // 3. Simpan absolute path ke database (user terakhir)
            updateLogoPathInDatabase(myPath.getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a new thread. The path is stored on the last row of getAllUsers, the same row
     * onCreate reads the shop profile from. With no users nothing is stored and the logo is not
     * reloaded next time.
     */
    private void updateLogoPathInDatabase(String path) {
        new Thread(() -> {
            List<User> lastLogin = userDao.getAllUsers();
            if (!lastLogin.isEmpty()){
                User lastUser=lastLogin.get(lastLogin.size() - 1);
                lastUser.setShopLogoPath(path);
                userDao.updateRecord(lastUser);

            }


        }).start();
    }

    // Inisialisasi menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.right_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_open_gallery) {
            // False routes the picked image to the page background instead of the logo cropper.
            isLogoSelection = false;
            checkPermissionAndOpenGallery();
            return true;
        }

        if (id == R.id.Bunga) {

            invoicePage.setBackgroundResource(R.drawable.a1);
            return true;
        }
        if (id == R.id.Ceria) {
            invoicePage.setBackgroundResource(R.drawable.a2);
            return true;
        }
        if (id == R.id.Asik) {
            invoicePage.setBackgroundResource(R.drawable.a3);
            return true;
        }
        if (id == R.id.Nasikuning) {
            invoicePage.setBackgroundResource(R.drawable.a4);
            return true;
        }
        if (id == R.id.Aestetik) {
            invoicePage.setBackgroundResource(R.drawable.a5);
            return true;
        }
        if (id == R.id.Pink) {
            invoicePage.setBackgroundResource(R.drawable.a6);
            return true;
        }
        if (id == R.id.Simpel) {
            invoicePage.setBackgroundResource(R.drawable.a7);
            return true;
        }
        if (id == R.id.Bahagia) {
            invoicePage.setBackgroundResource(R.drawable.a8);
            return true;
        }
        if (id == R.id.Jaring) {
            invoicePage.setBackgroundResource(R.drawable.a9);
            return true;
        }
        if (id == R.id.anakmuda) {
            invoicePage.setBackgroundResource(R.drawable.a10);
            return true;
        }
        if (id == R.id.Modern) {
            invoicePage.setBackgroundResource(R.drawable.a11);
            return true;
        }
        if (id == R.id.Kertas) {
            invoicePage.setBackgroundResource(R.drawable.a12);
            return true;
        }
        if (id == R.id.action_settings) {
            // Settings uses the same background as anakmuda.
            invoicePage.setBackgroundResource(R.drawable.a10);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);

        // With edge-to-edge drawing, the system bar insets are applied as padding on main_layout.
        // layoutToImage1 and layoutToImage remove this padding while capturing.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View layout = findViewById(R.id.main_layout);
        if (layout != null) {
            ViewCompat.setOnApplyWindowInsetsListener(layout, (v, insets) -> {

                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);


                return insets;
            });
        }

        // Same view as main_layout above; the fields below rely on the layout's view types.
        invoicePage = findViewById(R.id.main_layout);
        shopNam = findViewById(R.id.shopNam);
        shopAddres = findViewById(R.id.shopAddres);
        shopEmai = findViewById(R.id.shopEmai);
        shopMobil = findViewById(R.id.shopMobil);
        gstNumbe = findViewById(R.id.gstNumbe);
        invoiceNo = findViewById(R.id.invoiceNo);
        customerName = findViewById(R.id.customerName);
        description2 = findViewById(R.id.description2);
        customerMobile = findViewById(R.id.customerMobile);
        description3 = findViewById(R.id.description3);
        invoiceDate = findViewById(R.id.invoiceDate);
        customerAddress = findViewById(R.id.customerAddress);
        description1 = findViewById(R.id.description1);
        profile = findViewById(R.id.profile);
        sp = getSharedPreferences("com.valsanor.kwitansidigitalpembayaran", Context.MODE_PRIVATE);
        db = AppDatabase.getInstance(this);
        userDao = db.userDao();
        // The last row returned is treated as the current shop. With an empty table the shop
        // fields keep their layout text and no logo is loaded.
        List<User> lastLogin = userDao.getAllUsers();
        if (lastLogin.size()>0) {
                User lastUser=lastLogin.get(lastLogin.size() - 1);
                shopNam.setText(lastUser.getshopNam());
                shopAddres.setText(lastUser.getshopAddres());
                shopEmai.setText(lastUser.getshopEmai());
                shopMobil.setText(lastUser.getshopMobil());
                gstNumbe.setText(lastUser.getGstNumbe());

            String logoPath = lastUser.getShopLogoPath();
            // The logo is restored only when a path is stored and the file still exists.
            if (logoPath != null && !logoPath.isEmpty()) {
                File imgFile = new File(logoPath);
                if (imgFile.exists() && profile != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    profile.setImageBitmap(bitmap);
                    imageCheck = "uploaded";
                }
            }
        }


        // Customer data is read from static fields of customerDetail at creation; a null there
        // leaves the view empty.
        customerName.setText(customerDetail.strCustomerName);
        customerMobile.setText(customerDetail.strCustomerMobile);
        customerAddress.setText(customerDetail.strCustomerAddress);
        description2.setText(customerDetail.strdescription2);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        invoiceDate.setText(currentDate);

        // Inisialisasi tombol zoom
        Button btnZoomIn = findViewById(R.id.btnZoomIn);
        Button btnZoomOut = findViewById(R.id.btnZoomOut);

        // Tambahkan OnClickListener untuk tombol zoom in dan out
        btnZoomIn.setOnClickListener(v -> adjustAllFonts(1.1f));
        btnZoomOut.setOnClickListener(v -> adjustAllFonts(0.9f));

        if (profile != null) {
            profile.setOnClickListener(v -> {
                isLogoSelection = true; // Mengatur mode logo
                checkPermissionAndOpenGallery();
            });
        }

        // Inisialisasi daftar TextView yang akan diatur ukuran fontnya
        initializeTextViewsToAdjust();

        // Inisialisasi ActivityResultLauncher untuk Photo Picker
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // Periksa apakah gambar dipilih.
            if (uri != null) {
                if (isLogoSelection) {
                    // Panggil metode untuk membuka dan memotong gambar untuk logo
                    openImagePicker(uri);
                } else {
                    // Logika untuk mengatur background kwitansi
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        invoicePage.setBackground(new BitmapDrawable(getResources(), bitmap));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.d("PhotoPicker", "No media selected");
            }
        });

        // Inisialisasi launcher untuk meminta izin (dibutuhkan untuk Android < 13)
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        // Izin diberikan, buka galeri
                        launchGalleryIntent();
                    } else {
                        // Izin ditolak, beri tahu pengguna
                        Toast.makeText(this, "Izin diperlukan untuk memilih gambar", Toast.LENGTH_SHORT).show();
                    }
                });

        // Muat iklan interstisial
        loadAd();


// --- Inisialisasi Komponen UI Tanda Tangan ---
        imageSignature = findViewById(R.id.image_signature);
        buttonOpenSignaturePad = findViewById(R.id.button_open_signature_pad);
        buttonClearSignature = findViewById(R.id.button_clear_signature);

// --- Listener untuk Tombol Tanda Tangan ---

// Listener untuk membuka dialog tanda tangan
        buttonOpenSignaturePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membuat instance dari dialog tanda tangan
                SignaturePadFragment signatureDialog = SignaturePadFragment.newInstance();
                // Mengatur listener agar Activity ini bisa menerima hasil tanda tangan
                signatureDialog.setSignatureListener(transactionDetail.this);
                // Menampilkan dialog
                signatureDialog.show(getSupportFragmentManager(), "SignaturePadFragment");
            }
        });

// --- Logika untuk Memulihkan Tanda Tangan ---

// 1. Coba pulihkan dari onSaveInstanceState
        if (savedInstanceState != null) {
            signaturePath = savedInstanceState.getString("key_signature_path");
            if (signaturePath != null) {
                signatureBitmap = BitmapFactory.decodeFile(signaturePath);
            }
        }

// 2. Atur gambar ke ImageView
        if (signatureBitmap != null) {
            imageSignature.setImageBitmap(signatureBitmap);
        }

// --- Listener untuk Tombol Hapus Tanda Tangan ---
        buttonClearSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hanya hapus jika ada tanda tangan
                if (signatureBitmap == null && signaturePath == null) {
                    Toast.makeText(transactionDetail.this, "Tanda tangan masih kosong", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Hapus gambar dari ImageView
                imageSignature.setImageBitmap(null);

                // Reset variabel path dan bitmap
                signatureBitmap = null;

                // Hapus file fisik dari penyimpanan internal
                if (signaturePath != null) {
                    File fileToDelete = new File(signaturePath);
                    if (fileToDelete.exists()) {
                        boolean deleted = fileToDelete.delete();
                        Log.d(TAG, "File signature deleted: " + deleted);
                    }
                    // The path is dropped even when delete fails, so the signature is not restored
                    // after recreation.
                    signaturePath = null;
                }

                Toast.makeText(transactionDetail.this, "Tanda tangan berhasil dihapus", Toast.LENGTH_SHORT).show();
            }
        });

        stempel = findViewById(R.id.stempel);
        // The lunas stamp starts hidden and the third action toggles it.
        stempel.setVisibility(View.GONE);

        fabb = findViewById(R.id.fabb);
        // Three actions, matching the three texts and the one, two and three callbacks below.
        fabb.setNumberOfActions(3);
        fabb.setMainFabBackgroundColor(getResources().getColor(R.color.colorPrimary));
        fabb.setMainFabonOpenedColor(getResources().getColor(R.color.colorPrimary));
        fabb.setActionOneText("SAVE as JPG");
        fabb.setActionTwoText("SHARE");
        fabb.setActionThreeText("STEMPEL LUNAS");
        fabb.setEventListener(new FabbListener() {
            @Override
            public void onFabbOpened() {
            }

            @Override
            public void onFabbMainPressed() {
            }

            @Override
            public void onFabbClosed() {
            }

            @Override
            public void onFabbActionOnePressed() {
                // Simpan data autocomplete sebelum menyimpan kwitansi
                saveTransactionAutoCompleteData();
                showInterstitialThen(() -> layoutToImage1());
            }

            @Override
            public void onFabbTwoPressed() {
                // Simpan data autocomplete sebelum berbagi kwitansi
                 saveTransactionAutoCompleteData();
                showInterstitialThen(() -> layoutToImage());
            }

            @Override
            public void onFabbThreePressed() {
                if (stempel.getVisibility() == View.VISIBLE) {
                    stempel.setVisibility(View.GONE);         // sembunyikan stempel
                } else {
                    // The image is set each time the stamp is shown, so it does not depend on the
                    // layout's source.
                    stempel.setImageResource(R.drawable.lunas);
                    stempel.setVisibility(View.VISIBLE);
                }
            }
        });

        kembali = findViewById(R.id.kembali);
        kembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Setup autocomplete functionality
        setupTransactionAutoComplete();
    }

    /**
     * Mencari TextView di dalam hierarki view dan menambahkannya ke daftar objek
     * yang ukuran fontnya akan diubah, kecuali panel kontrol.
     */
    private void initializeTextViewsToAdjust() {
        // Bersihkan daftar untuk menghindari duplikasi jika method ini dipanggil lagi
        textViewsToAdjust.clear();
        // Memanggil method rekursif untuk mencari semua TextView
        findAllTextViews(invoicePage);
    }

    /**
     * Method rekursif untuk mencari semua TextView dalam sebuah view.
     * @param view View tempat pencarian dimulai.
     */
    private void findAllTextViews(View view) {
        // Abaikan panel kontrol font itu sendiri agar tidak terpengaruh oleh tombol zoom
        if (view.getId() == R.id.fontControlPanel) {
            return; // Langsung keluar dari method ini untuk cabang yang ini
        }

        if (view instanceof TextView) {
            textViewsToAdjust.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Panggil lagi untuk setiap child-nya
                findAllTextViews(group.getChildAt(i));
            }
        }
    }

    /**
     * Mengubah ukuran font dari semua TextView yang ada di daftar.
     * @param scaleFactor Faktor pengali untuk ukuran font. (> 1 untuk memperbesar, < 1 untuk memperkecil).
     */
    private void adjustAllFonts(float scaleFactor) {
        // Memperbarui faktor zoom saat ini
        currentFontFactor *= scaleFactor;

        // Iterasi dan ubah ukuran font
        for (TextView textView : textViewsToAdjust) {
            // Pemeriksaan tambahan untuk memastikan TextView masih valid
            if (textView != null) {
                // Mengubah ukuran font secara langsung
                // Ubah satuan ke SP agar mengikuti pengaturan ukuran teks di sistem operasi, lebih baik untuk aksesibilitas
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textView.getTextSize() / getResources().getDisplayMetrics().scaledDensity * scaleFactor);
            }
        }
    }

    /**
     * From Android 13 (TIRAMISU) the photo picker opens without a permission. Below that,
     * READ_EXTERNAL_STORAGE is requested first, and a denial only shows a toast.
     */
    private void checkPermissionAndOpenGallery() {
        // Periksa versi Android. Izin READ_EXTERNAL_STORAGE tidak dibutuhkan lagi di Android 13+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Tiramisu adalah Android 13
            // Di Android 13+, langsung tampilkan galeri
            launchGalleryIntent();
        } else {
            // Di Android 12 ke bawah, periksa izin
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Izin sudah diberikan sebelumnya
                launchGalleryIntent();
            } else {
                // Izin belum diberikan, minta izin dari pengguna
                requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Metode ini secara aman memanggil galeri untuk memilih gambar.
     */
    private void launchGalleryIntent() {
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Metode ini menyiapkan dan membuka cropper.
     * Metode ini dipanggil setelah gambar berhasil dipilih dari galeri.
     */
    private void openImagePicker(Uri logoUri) {
        // 1. Pemeriksaan keamanan untuk URI
        if (logoUri == null) {
            Log.e("CropError", "URI gambar null");
            return;
        }

        try {
            // 2. Periksa dimensi gambar sebelum mencoba memotongnya
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // Membaca dimensi tanpa memuat gambar ke memori
            try (InputStream inputStream = getContentResolver().openInputStream(logoUri)) {
                BitmapFactory.decodeStream(inputStream, null, options);
            }

            // Jika lebar atau tinggi adalah 0 atau negatif, gambar tidak valid
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                Log.e("CropError", "Dimensi gambar tidak valid: " + options.outWidth + "x" + options.outHeight);
                Toast.makeText(this, "Gambar tidak dapat diproses (dimensi 0).", Toast.LENGTH_SHORT).show();
                return; // Hentikan eksekusi jika dimensi tidak valid
            }

            // 3. Jika dimensi valid, siapkan dan buka cropper
            CropImageOptions cropImageOptions = new CropImageOptions();
            cropImageOptions.guidelines = CropImageView.Guidelines.ON;
            cropImageOptions.cropShape = CropImageView.CropShape.RECTANGLE;
            // Fixed 1:1 ratio, so every stored logo is square.
            cropImageOptions.fixAspectRatio = true;
            cropImageOptions.aspectRatioX = 1;
            cropImageOptions.aspectRatioY = 1;

            // Buka aktivitas pemotongan
            cropImage.launch(new CropImageContractOptions(logoUri, cropImageOptions));

        } catch (Exception e) {
            // Tangkap semua kemungkinan error dan catat di Logcat agar lebih mudah di-debug
            Log.e("CropError", "Kesalahan saat menyiapkan pemotong gambar", e);
            Toast.makeText(this, "Gagal memproses gambar.", Toast.LENGTH_SHORT).show();
        }
    }

    // Variabel untuk membedakan apakah gambar dipilih untuk background atau logo
    private boolean isLogoSelection = false;


// --- Metode untuk AutoComplete Transaksi ---

    /**
     * Mengatur autocomplete untuk invoiceNo, description1, dan description3
     */
    private void setupTransactionAutoComplete() {
        // A separate preferences file from the one opened in onCreate; it holds only the three
        // histories.
        SharedPreferences prefs = getSharedPreferences(PREFS_TRANSACTION_NAME, MODE_PRIVATE);

        // Atur autocomplete untuk invoiceNo
        setupAutoCompleteField(invoiceNo, KEY_INVOICE_NO, prefs);

        // Atur autocomplete untuk description1
        setupAutoCompleteField(description1, KEY_DESC_1, prefs);

        // Atur autocomplete untuk description3
        setupAutoCompleteField(description3, KEY_DESC_3, prefs);
    }

    /**
     * Fungsi pembantu untuk mengatur masing-masing field autocomplete.
     */
    private void setupAutoCompleteField(AutoCompleteTextView field, String key, SharedPreferences prefs) {
        // Histories are stored as one "|"-joined String per key. Older data under the same key may
        // be a Set<String>, which makes getString throw ClassCastException; that Set is joined and
        // written back as a String so later reads succeed. A Set has no fixed order, so migrated
        // suggestions come back in arbitrary order.
        if (field == null) return;

        String historyString = "";
        try {
            // Coba cara baru: ambil sebagai String. Ini akan gagal jika data lama ada.
            historyString = prefs.getString(key, "");
        } catch (ClassCastException e) {
            // Jika gagal, berarti masih format lama (Set<String>).
            // Baca data lama, gabungkan, simpan sebagai String baru, lalu baca ulang.
            Set<String> oldHistory = prefs.getStringSet(key, null);
            if (oldHistory != null) {
                historyString = String.join("|", oldHistory);
                // Simpan sebagai String agar tidak error lagi selanjutnya
                prefs.edit().putString(key, historyString).apply();
            }
        }

        // Ambil riwayat lalu tampilkan di adapter
        if (!historyString.isEmpty()) {
            // The pipe is escaped because split takes a regular expression. A bare "|" there is an
            // empty alternation that would cut the history into single characters instead of
            // entries.
            String[] historyArray = historyString.split("\\|");
            // The adapter is built once from the history as read here. Values saved later in this
            // session appear as suggestions only after the activity is created again.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_dropdown_item_1line,
                    historyArray);
            field.setAdapter(adapter);
        }
        // The dropdown opens on focus only when the field has an adapter, that is, when some
        // history existed at creation. Posting defers showDropDown until after the current UI
        // pass.
        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && field.getAdapter() != null) {
                // Kirim proses showDropDown() ke antrean pesan UI.
                // Ini memberi waktu agar keyboard terbuka dulu dengan stabil, mencegah kondisi balapan.
                v.post(() -> {
                    // Lakukan pemeriksaan keamanan lagi di dalam post block
                    // bisa saja user sudah mengganti activity dalam waktu singkat
                    if (!isFinishing() && !isDestroyed()) {
                        // Terakhir, periksa apakah jendela sudah benar-benar terpasang
                        if (field.isAttachedToWindow()) {
                            try {
                                field.showDropDown();

                            } catch (IllegalArgumentException e) {
                                // Jika masih ada kasus balapan yang langka,
                                // aplikasi tidak akan crash; error dicatat di Logcat.
                                Log.e("AutoComplete", "Safe catch for ScrollView descendant error", e);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fungsi untuk menyimpan semua histori autocomplete saat transaksi disimpan
     */
    private void saveTransactionAutoCompleteData() {
        SharedPreferences prefs = getSharedPreferences(PREFS_TRANSACTION_NAME, MODE_PRIVATE);

        // Simpan data dari invoiceNo, description1, dan description3
        if (invoiceNo != null) {
            saveToHistory(invoiceNo.getText().toString(), KEY_INVOICE_NO, prefs);
        }

        if (description1 != null) {
            saveToHistory(description1.getText().toString(), KEY_DESC_1, prefs);
        }

        if (description3 != null) {
            saveToHistory(description3.getText().toString(), KEY_DESC_3, prefs);
        }
    }

    /**
     * Fungsi pembantu untuk menyimpan satu nilai ke riwayat.
     */
    private void saveToHistory(String value, String key, SharedPreferences prefs) {
        // Empty or whitespace-only input leaves the history unchanged. Other values are stored as
        // typed, untrimmed, and a value containing "|" comes back as several suggestions.
        if (value == null || value.trim().isEmpty()) return;

        String historyString;
        try {
            historyString = prefs.getString(key, "");
        } catch (ClassCastException e) {
            // Migrasi data lama jika perlu
            Set<String> oldSet = prefs.getStringSet(key, null);
            // A Set<String> left from older data is read here but stays in place until the
            // putString below replaces it with a String under the same key.
            historyString = (oldSet != null) ? String.join("|", oldSet) : "";
        }

        List<String> history = new ArrayList<>();
        if (!historyString.isEmpty()) {
            for (String item : historyString.split("\\|")) {
                // Any older copy of the value is dropped and the value goes to the front, so the
                // list stays most recent first with no duplicates. Saving "B" over "A|B|C" gives
                // "B|A|C".
                if (!item.equals(value)) { // Menghilangkan duplikat
                    history.add(item);
                }
            }
        }

        // Tambahkan nilai baru ke posisi paling atas
        history.add(0, value);

        // Batasi jumlah riwayat menjadi 10
        if (history.size() > 10) {
            history = history.subList(0, 10);
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < history.size(); i++) {
            builder.append(history.get(i));
            if (i < history.size() - 1) {
                builder.append("|");
            }
        }

        // Simpan ulang sebagai String
        prefs.edit().putString(key, builder.toString()).apply();
    }


    // --- Metode untuk Tanda Tangan ---
    @Override
    public void onSignatureCaptured(String signaturePath) {
        // Metode ini akan dipanggil oleh fragment saat 'Simpan' ditekan
        if (signaturePath != null) {
            this.signaturePath = signaturePath; // Simpan path file
            // Muat bitmap dari path dan tampilkan di ImageView
            this.signatureBitmap = BitmapFactory.decodeFile(signaturePath);
            if (this.signatureBitmap != null) {
                imageSignature.setImageBitmap(this.signatureBitmap);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path goes into the Bundle, keeping the bitmap out of the saved state. With no
        // signature the key is absent and getString returns null on restore.
        if (signaturePath != null) {
            // Simpan path file, bukan bitmapnya
            outState.putString("key_signature_path", signaturePath);
        }
    }

    /**
     * Each successful load replaces mInterstitialAd. showInterstitialThen replaces the callback
     * set here whenever it shows an ad.
     */
    private void loadAd() {
        // Gunakan ID Iklan INTERSTITIAL Anda yang sebenarnya
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Iklan berhasil dimuat, simpan ke variabel
                        mInterstitialAd = interstitialAd;

                        // Atur listener untuk callback setelah iklan ditutup
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Ketika iklan ditutup, muat iklan berikutnya agar siap digunakan lagi
                                mInterstitialAd = null; // Kosongkan dulu
                                // Cleared first, then a new ad is fetched so a later save or share
                                // can show one.
                                loadAd(); // Panggil metode ini lagi untuk memuat iklan baru
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Tampilkan gagal, kosongkan variabel
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle kegagalan
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * This replaces the callback set in loadAd. nextAction runs once, either after the ad is
     * closed or when it fails to show, and runs at once if no ad is loaded. In both ad cases
     * loadAd starts fetching the next one.
     */
    private void showInterstitialThen(final Runnable nextAction) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Iklan ditutup, muat ulang iklan berikutnya dan jalankan aksi utama
                    loadAd();
                    nextAction.run();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Gagal menampilkan iklan, tetap jalankan aksi utama
                    loadAd();
                    nextAction.run();
                }
            });
            mInterstitialAd.show(this);
        } else {
            // Jika iklan belum siap, langsung jalankan aksi utama
            nextAction.run();
        }
    }

    /**
     * Decodes the whole array. Returns null when the bytes are not a decodable image, and a null
     * array throws NullPointerException.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /**
     * Saves the visible receipt as a JPEG. Controls are hidden and the inset padding removed so
     * the image holds only receipt content over the full view area. The finally block restores
     * both whether the write succeeds, returns false or throws IOException.
     */
    public boolean layoutToImage1() {

        // 1. Sembunyikan Panel Kontrol Font
        View fontControlPanel = findViewById(R.id.fontControlPanel);
        if (fontControlPanel != null) {
            fontControlPanel.setVisibility(View.GONE);
        }

        // 2. Sembunyikan Tombol Tindakan Lainnya
        if (fabb != null) fabb.setVisibility(View.GONE);
        if (kembali != null) kembali.setVisibility(View.GONE);
        if (buttonOpenSignaturePad != null) buttonOpenSignaturePad.setVisibility(View.GONE);
        if (buttonClearSignature != null) buttonClearSignature.setVisibility(View.GONE);
        int targetWidth = invoicePage.getWidth();
        int targetHeight = invoicePage.getHeight();
        int paddingLeft = invoicePage.getPaddingLeft(), paddingTop = invoicePage.getPaddingTop();
        int paddingRight = invoicePage.getPaddingRight(), paddingBottom = invoicePage.getPaddingBottom();

        try {
            // The padding came from the system bar insets. Clearing it and measuring again at the
            // same exact size lets children lay out over the whole area before drawing.
            invoicePage.setPadding(0, 0, 0, 0);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetWidth,
                    View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY);
            invoicePage.measure(widthMeasureSpec, heightMeasureSpec);
            invoicePage.layout(0, 0, targetWidth, targetHeight);
            // One ARGB_8888 bitmap the size of the page, at 4 bytes per pixel: a 1080 x 2000 view
            // needs 8,640,000 bytes.
            Bitmap saveBmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas mycanvas = new Canvas(saveBmp);
            invoicePage.draw(mycanvas);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            saveBmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            // The file name has second resolution. A second save within the same second finds the
            // file already present, createNewFile returns false, and the method returns false
            // without a toast.
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
            String timeStamp = dateFormat
                    .format(new Date());

            File file;
            // Below API 30 the file goes to the root of external storage, and from 30 on to the
            // public Downloads folder. The toasts below name the matching place.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                file = new File(Environment.getExternalStorageDirectory() + File.separator + "kwitansi_" + timeStamp + "_.jpg");
            } else {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "kwitansi_" + timeStamp + "_.jpg");
            }
            if (file.createNewFile()) {
                try (FileOutputStream fo = new FileOutputStream(file)) {
                    fo.write(stream.toByteArray());
                    fo.flush();
                }
                // toast to show file created
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                    Toast.makeText(transactionDetail.this, "Kwitansi tersimpan di Internal Storage !", Toast.LENGTH_SHORT)
                            .show();
                else
                    Toast.makeText(transactionDetail.this, "Kwitansi tersimpan di Folder Download !", Toast.LENGTH_SHORT)
                            .show();
                return true;
            } else
                return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // 4. PENTING: Kembalikan semua elemen ke kondisi semula setelah tugas selesai atau error terjadi

            // Kembalikan layout ke ukuran dan padding asli
            invoicePage.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetWidth,
                    View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY);
            invoicePage.measure(widthMeasureSpec, heightMeasureSpec);
            invoicePage.layout(0, 0, targetWidth, targetHeight);

            // Tampilkan kembali semua elemen yang disembunyikan
            if (fontControlPanel != null) {
                fontControlPanel.setVisibility(View.VISIBLE);
            }
            if (fabb != null) fabb.setVisibility(View.VISIBLE);
            if (kembali != null) kembali.setVisibility(View.VISIBLE);
            if (buttonOpenSignaturePad != null) buttonOpenSignaturePad.setVisibility(View.VISIBLE);
            if (buttonClearSignature != null) buttonClearSignature.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same capture as layoutToImage1, then shares the file. Here the createNewFile result is not
     * checked, so the stream is opened on the path whether or not the file already existed.
     */
    public boolean layoutToImage() {
        // 1. Sembunyikan Panel Kontrol Font dan tombol lainnya
        View fontControlPanel = findViewById(R.id.fontControlPanel);
        if (fontControlPanel != null) {
            fontControlPanel.setVisibility(View.GONE);
        }
        if (fabb != null) fabb.setVisibility(View.GONE);
        if (kembali != null) kembali.setVisibility(View.GONE);
        if (buttonOpenSignaturePad != null) buttonOpenSignaturePad.setVisibility(View.GONE);
        if (buttonClearSignature != null) buttonClearSignature.setVisibility(View.GONE);
        int targetWidth = invoicePage.getWidth();
        int targetHeight = invoicePage.getHeight();
        int paddingLeft = invoicePage.getPaddingLeft(), paddingTop = invoicePage.getPaddingTop();
        int paddingRight = invoicePage.getPaddingRight(), paddingBottom = invoicePage.getPaddingBottom();

        try {
            invoicePage.setPadding(0, 0, 0, 0);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetWidth,
                    View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY);
            invoicePage.measure(widthMeasureSpec, heightMeasureSpec);
            invoicePage.layout(0, 0, targetWidth, targetHeight);
            Bitmap saveBmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas mycanvas = new Canvas(saveBmp);
            invoicePage.draw(mycanvas);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            saveBmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
            String timeStamp = dateFormat
                    .format(new Date());

            File file;
            // The share text pairs labels with fields as written: "Sebesar" takes the
            // customerAddress text, the bracketed line takes description2, and "Untuk Pembayaran"
            // takes customerMobile. Moving data between these views changes the message.
            String strBody = "KWITANSI PEMBAYARAN \n----------------------------------------\nTgl : " +
                    invoiceDate.getText().toString() + "\nTelah diterima dari : " + customerName.getText().toString() +
                    "\nSebesar : " + customerAddress.getText().toString() + "\n(" + description2.getText().toString() + ")" +
                    "\nUntuk Pembayaran : " + customerMobile.getText().toString() +
                    "\nTerimakasih Atas Kepercayaan Anda.";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                file = new File(Environment.getExternalStorageDirectory() + File.separator + "kwitansi_" + timeStamp + "_.jpg");
            } else {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "kwitansi_" + timeStamp + "_.jpg");
            }
            file.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(file)) {
                fo.write(stream.toByteArray());
                fo.flush();
            }

            // The authority must match the FileProvider declared for the app, and its paths must
            // cover the folder chosen above. Otherwise getUriForFile throws
            // IllegalArgumentException, which the IOException catch does not handle, though
            // finally still restores the page.
            Uri uri = FileProvider.getUriForFile(
                    transactionDetail.this,
                    "com.valsanor.kwitansidigitalpembayaran.provider", file);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/jpeg");
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.putExtra(Intent.EXTRA_TEXT, strBody);
            // The receiving app can open the content Uri only with this read grant.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // startActivity returns right away, so the finally block restores the controls while
            // the chooser is still open.
            startActivity(Intent.createChooser(sendIntent, "Share Kwitansi"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // 4. PENTING: Kembalikan semua elemen ke kondisi semula setelah tugas selesai atau error terjadi

            // Kembalikan layout ke ukuran dan padding asli
            invoicePage.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetWidth,
                    View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY);
            invoicePage.measure(widthMeasureSpec, heightMeasureSpec);
            invoicePage.layout(0, 0, targetWidth, targetHeight);

            // Tampilkan kembali semua elemen yang disembunyikan
            if (fontControlPanel != null) {
                fontControlPanel.setVisibility(View.VISIBLE);
            }
            if (fabb != null) fabb.setVisibility(View.VISIBLE);
            if (kembali != null) kembali.setVisibility(View.VISIBLE);
            if (buttonOpenSignaturePad != null) buttonOpenSignaturePad.setVisibility(View.VISIBLE);
            if (buttonClearSignature != null) buttonClearSignature.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //for diaplaying alert dialog box...//
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(transactionDetail.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


}
