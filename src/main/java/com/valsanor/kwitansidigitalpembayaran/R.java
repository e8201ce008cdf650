package com.valsanor.kwitansidigitalpembayaran;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int button_state_list_anim = 0x7f020000;

        private animator() {
        }
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 0x7f030000;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static int preloaded_fonts = 0x7f030003;

        private array() {
        }
    }

    public static final class color {
        public static int colorAccent = 0x7f060033;
        public static int colorPrimary = 0x7f060035;
        public static int colorPrimaryDark = 0x7f060036;
        public static int ic_launcher_background = 0x7f060072;

        private color() {
        }
    }

    public static final class drawable {
        public static int a1 = 0x7f080028;
        public static int a10 = 0x7f080029;
        public static int a11 = 0x7f08002a;
        public static int a12 = 0x7f08002b;
        public static int a2 = 0x7f08002c;
        public static int a3 = 0x7f08002d;
        public static int a4 = 0x7f08002e;
        public static int a5 = 0x7f08002f;
        public static int a6 = 0x7f080030;
        public static int a7 = 0x7f080031;
        public static int a8 = 0x7f080032;
        public static int a9 = 0x7f080033;
        public static int aboutus = 0x7f080083;
        public static int akun = 0x7f080087;
        public static int anibutton = 0x7f080088;
        public static int back = 0x7f08008b;
        public static int backgroud = 0x7f08008c;
        public static int baseline_clear_24 = 0x7f08008d;
        public static int baseline_history_24 = 0x7f08008e;
        public static int baseline_nature_24 = 0x7f08008f;
        public static int baseline_payments_24 = 0x7f080090;
        public static int baseline_save_24 = 0x7f080091;
        public static int baseline_share_24 = 0x7f080092;
        public static int bitmap = 0x7f080093;
        public static int bt = 0x7f080095;
        public static int coloredbutton = 0x7f08009e;
        public static int custom_rectangle = 0x7f0800b2;
        public static int donasi2 = 0x7f0800b8;
        public static int download = 0x7f0800b9;
        public static int excel = 0x7f0800ba;
        public static int gallery = 0x7f0800bc;
        public static int googlebutton = 0x7f0800bd;
        public static int gradientbutton = 0x7f0800c0;
        public static int gradientbutton2 = 0x7f0800c1;
        public static int grafik = 0x7f0800c2;
        public static int ic_add_signs_svgrepo_com = 0x7f0800c3;
        public static int ic_arrow_upward_black_24dp = 0x7f0800c6;
        public static int ic_contacts_black_24dp = 0x7f0800d0;
        public static int ic_file_upload_black_24dp = 0x7f0800d1;
        public static int ic_home_black_24dp = 0x7f0800d3;
        public static int ic_image_svgrepo_com = 0x7f0800d4;
        public static int ic_person_black_24dp = 0x7f0800dd;
        public static int ic_power_settings_new_black_24dp = 0x7f0800de;
        public static int ic_shop_black_24dp = 0x7f0800e2;
        public static int kembali2 = 0x7f0800e4;
        public static int kuitansi = 0x7f0800e5;
        public static int kuitansiwarna1 = 0x7f0800e6;
        public static int kuitansiwarna2 = 0x7f0800e7;
        public static int kuitansiwarnahijau = 0x7f0800e8;
        public static int kuitansiwarnakuning = 0x7f0800e9;
        public static int kuitansiwarnamerah = 0x7f0800ea;
        public static int kwitansi = 0x7f0800eb;
        public static int logoo = 0x7f0800ec;
        public static int lunas = 0x7f0800ed;
        public static int mainactivitybutton = 0x7f0800f9;
        public static int offline = 0x7f080137;
        public static int pdf = 0x7f08013a;
        public static int pdficon = 0x7f08013b;
        public static int plus = 0x7f08013c;
        public static int qr = 0x7f08013d;
        public static int rect = 0x7f08013e;
        public static int recttrans = 0x7f08013f;
        public static int rounded_edittext = 0x7f080140;
        public static int tableborder = 0x7f080141;
        public static int ttd = 0x7f080145;
        public static int underline = 0x7f080146;
        public static int wave_header = 0x7f080147;

        private drawable() {
        }
    }

    public static final class font {
        public static int abril_fatface = 0x7f090000;
        public static int benchnine = 0x7f090001;
        public static int f25_bank_printer = 0x7f090002;
        public static int f25_bank_printer_bold = 0x7f090003;
        public static int futura = 0x7f090004;
        public static int julius_sans_one = 0x7f090005;
        public static int moneyfont = 0x7f090006;
        public static int moneyfont2 = 0x7f090007;
        public static int timesnewroman = 0x7f090008;
        public static int timesnewromanbold = 0x7f090009;
        public static int timesnewromanbolditalic = 0x7f09000a;
        public static int timesnewromanitalic = 0x7f09000b;

        private font() {
        }
    }

    public static final class id {
        public static int Aestetik = 0x7f0a0001;
        public static int Asik = 0x7f0a0002;
        public static int Bahagia = 0x7f0a0005;
        public static int Bunga = 0x7f0a0006;
        public static int Ceria = 0x7f0a0008;
        public static int Jaring = 0x7f0a000d;
        public static int Kertas = 0x7f0a000e;
        public static int Modern = 0x7f0a0010;
        public static int Nasikuning = 0x7f0a0012;
        public static int Pink = 0x7f0a0013;
        public static int Simpel = 0x7f0a0019;
        public static int action_open_gallery = 0x7f0a0051;
        public static int action_settings = 0x7f0a0052;
        public static int adView = 0x7f0a0056;
        public static int anakmuda = 0x7f0a0062;
        public static int barChartReport = 0x7f0a006f;
        public static int btCard = 0x7f0a0082;
        public static int btnCetak = 0x7f0a0083;
        public static int btnClearSignature = 0x7f0a0084;
        public static int btnDelete = 0x7f0a0085;
        public static int btnDownload = 0x7f0a0086;
        public static int btnLoad = 0x7f0a0087;
        public static int btnPdf = 0x7f0a0088;
        public static int btnPilihGambar = 0x7f0a0089;
        public static int btnPilihPrinter = 0x7f0a008a;
        public static int btnPrint = 0x7f0a008b;
        public static int btnRiwayat = 0x7f0a008c;
        public static int btnShare = 0x7f0a008d;
        public static int btnSignature = 0x7f0a008e;
        public static int btnZoomIn = 0x7f0a008f;
        public static int btnZoomOut = 0x7f0a0090;
        public static int btn_close = 0x7f0a0091;
        public static int btn_full = 0x7f0a0092;
        public static int buttonClearReport = 0x7f0a0093;
        public static int buttonDownloadReport = 0x7f0a0094;
        public static int button_clear = 0x7f0a0096;
        public static int button_clear_signature = 0x7f0a0097;
        public static int button_open_signature_pad = 0x7f0a0098;
        public static int button_save = 0x7f0a0099;
        public static int cardView = 0x7f0a009e;
        public static int cardViewBisnis = 0x7f0a009f;
        public static int cardViewCustomer = 0x7f0a00a0;
        public static int chipGroupTemplate = 0x7f0a00ac;
        public static int chipHijau = 0x7f0a00ad;
        public static int chipKlasik = 0x7f0a00ae;
        public static int chipKuning = 0x7f0a00af;
        public static int chipMerah = 0x7f0a00b0;
        public static int chipWarna1 = 0x7f0a00b1;
        public static int chipWarna2 = 0x7f0a00b2;
        public static int combineCard = 0x7f0a00bb;
        public static int convertCard = 0x7f0a00c4;
        public static int convert_to_pdf_button = 0x7f0a00c5;
        public static int customerAddress = 0x7f0a00cf;
        public static int customerMobile = 0x7f0a00d0;
        public static int customerName = 0x7f0a00d1;
        public static int description1 = 0x7f0a00dc;
        public static int description2 = 0x7f0a00dd;
        public static int description3 = 0x7f0a00de;
        public static int etDari = 0x7f0a0106;
        public static int etLokasi = 0x7f0a0107;
        public static int etNama = 0x7f0a0108;
        public static int etNominal = 0x7f0a0109;
        public static int etNomor = 0x7f0a010a;
        public static int etSearch = 0x7f0a010b;
        public static int etSejumlah = 0x7f0a010c;
        public static int etUntuk1 = 0x7f0a010d;
        public static int etUntuk2 = 0x7f0a010e;
        public static int etUntuk3 = 0x7f0a010f;
        public static int excelCard = 0x7f0a0110;
        public static int fabb = 0x7f0a011b;
        public static int fontControlPanel = 0x7f0a012e;
        public static int grafikCard = 0x7f0a0139;
        public static int gstNumbe = 0x7f0a013f;
        public static int home = 0x7f0a0144;
        public static int image_signature = 0x7f0a0155;
        public static int image_view1 = 0x7f0a0157;
        public static int image_view20 = 0x7f0a0158;
        public static int image_view22 = 0x7f0a0159;
        public static int image_view23 = 0x7f0a015a;
        public static int image_view24 = 0x7f0a015b;
        public static int image_view25 = 0x7f0a015c;
        public static int image_view26 = 0x7f0a015d;
        public static int image_view27 = 0x7f0a015e;
        public static int image_view29 = 0x7f0a015f;
        public static int img = 0x7f0a0160;
        public static int imgPreview = 0x7f0a0161;
        public static int img_full = 0x7f0a0162;
        public static int insertBtn = 0x7f0a0167;
        public static int invoiceDate = 0x7f0a0169;
        public static int invoiceNo = 0x7f0a016a;
        public static int ivPreviewNota = 0x7f0a016e;
        public static int kembali = 0x7f0a0171;
        public static int kwitansiCard = 0x7f0a0172;
        public static int linearLayout = 0x7f0a017c;
        public static int linearLayout2 = 0x7f0a017d;
        public static int linearLayout3 = 0x7f0a017e;
        public static int linearLayout4 = 0x7f0a017f;
        public static int linearLayoutButtons = 0x7f0a0180;
        public static int lv_loading = 0x7f0a0185;
        public static int main_layout = 0x7f0a0187;
        public static int next = 0x7f0a01ce;
        public static int profile = 0x7f0a0201;
        public static int progress_bar = 0x7f0a0202;
        public static int qrCard = 0x7f0a0205;
        public static int quality_label = 0x7f0a0206;
        public static int quality_radio_group = 0x7f0a0207;
        public static int radio_high = 0x7f0a0209;
        public static int radio_low = 0x7f0a020a;
        public static int radio_medium = 0x7f0a020b;
        public static int rb58mm = 0x7f0a020d;
        public static int rb80mm = 0x7f0a020e;
        public static int recyclerViewReport = 0x7f0a0213;
        public static int rgPaperWidth = 0x7f0a0216;
        public static int rvRiwayat = 0x7f0a021e;
        public static int savekwitansi = 0x7f0a0221;
        public static int scrollView = 0x7f0a0228;
        public static int select_image_button = 0x7f0a0236;
        public static int selected_image_view = 0x7f0a0238;
        public static int selected_images_count = 0x7f0a0239;
        public static int shopAddres = 0x7f0a023d;
        public static int shopEmai = 0x7f0a023e;
        public static int shopMobil = 0x7f0a023f;
        public static int shopNam = 0x7f0a0240;
        public static int signature_pad = 0x7f0a0245;
        public static int stempel = 0x7f0a0262;
        public static int subtitleDetailBisnis = 0x7f0a0267;
        public static int tentangCard = 0x7f0a0277;
        public static int textView1 = 0x7f0a027f;
        public static int textView20 = 0x7f0a0280;
        public static int textView22 = 0x7f0a0281;
        public static int textView23 = 0x7f0a0282;
        public static int textView25 = 0x7f0a0283;
        public static int textView29 = 0x7f0a0284;
        public static int textView4 = 0x7f0a0285;
        public static int textView5 = 0x7f0a0286;
        public static int textView9 = 0x7f0a0287;
        public static int textViewCell1 = 0x7f0a0288;
        public static int textViewCell2 = 0x7f0a0289;
        public static int textViewCell3 = 0x7f0a028a;
        public static int textViewCell4 = 0x7f0a028b;
        public static int textViewChartTitle = 0x7f0a028c;
        public static int textViewNoChartData = 0x7f0a028d;
        public static int textViewNoData = 0x7f0a028e;
        public static int textViewReportTitle = 0x7f0a028f;
        public static int tilNomor = 0x7f0a029a;
        public static int titleDetailBisnis = 0x7f0a029d;
        public static int tvDari = 0x7f0a02b0;
        public static int tvEmptyState = 0x7f0a02b1;
        public static int tvNamaPrinter = 0x7f0a02b2;
        public static int tvNominal = 0x7f0a02b3;
        public static int tvNomor = 0x7f0a02b4;
        public static int tvTanggal = 0x7f0a02b5;
        public static int tvTotalItem = 0x7f0a02b6;
        public static int tvUntuk = 0x7f0a02b7;
        public static int txt_image_name = 0x7f0a02bb;
        public static int versilamaCard = 0x7f0a02c1;
        public static int webView2 = 0x7f0a02cb;
        public static int webView20 = 0x7f0a02cc;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_1pdf = 0x7f0d001c;
        public static int activity_about_ereceipt = 0x7f0d001d;
        public static int activity_bt = 0x7f0d001e;
        public static int activity_chart_report = 0x7f0d001f;
        public static int activity_customer_detail = 0x7f0d0020;
        public static int activity_full_view = 0x7f0d0021;
        public static int activity_home = 0x7f0d0022;
        public static int activity_kuitansionline = 0x7f0d0023;
        public static int activity_pdf = 0x7f0d0024;
        public static int activity_qr = 0x7f0d0025;
        public static int activity_report = 0x7f0d0026;
        public static int activity_riwayat_kwitansi = 0x7f0d0027;
        public static int activity_splash = 0x7f0d0028;
        public static int activity_transaction_detail = 0x7f0d0029;
        public static int activity_view = 0x7f0d002a;
        public static int custom_dialog = 0x7f0d0030;
        public static int fragment_signature_pad = 0x7f0d0046;
        public static int item_report_row = 0x7f0d0049;
        public static int item_riwayat_kwitansi = 0x7f0d004a;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_savekwitansi = 0x7f0f0001;
        public static int right_menu = 0x7f0f0002;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100001;
        public static int ic_launcher_foreground = 0x7f100002;
        public static int ic_launcher_round = 0x7f100003;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Close = 0x7f120000;
        public static int Open = 0x7f120001;
        public static int app_name = 0x7f12001e;
        public static int banner_ad_unit_id_home = 0x7f120020;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 0x7f13000b;

        private style() {
        }
    }

    public static final class xml {
        public static int provider_paths = 0x7f150003;

        private xml() {
        }
    }
}
