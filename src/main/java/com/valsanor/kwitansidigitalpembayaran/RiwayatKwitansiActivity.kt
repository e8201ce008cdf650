/*
 * Lists saved receipts from the local database and lets the user filter them, reopen one in
 * kwitansiOnline, or delete one after confirming. allList holds every row from the DAO, and
 * filteredList holds the rows that match the search box. The adapter is built over filteredList
 * itself, so each filter pass refills that same list and then notifies the adapter. onCreate must
 * create the DAO and the adapter before loadData runs, because loadData goes through filterData,
 * which uses the adapter. After a deletion, loadData rereads the database and reapplies the
 * current query, so the shown list stays in step.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsanor.kwitansidigitalpembayaran.DAO.KwitansiKlasikDao
import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.KwitansiKlasikEntity
import com.valsanor.kwitansidigitalpembayaran.databinding.ActivityRiwayatKwitansiBinding
import com.google.android.gms.ads.AdRequest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RiwayatKwitansiActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRiwayatKwitansiBinding
    private lateinit var dao: KwitansiKlasikDao
    private lateinit var adapter: RiwayatAdapter

    /**
     * Holds every row returned by the DAO; it is refilled on each loadData and never given to the
     * adapter directly.
     */
    private val allList = ArrayList<KwitansiKlasikEntity>()
    /**
     * The adapter holds this list by reference, so it must only be cleared and refilled; assigning
     * a new instance would leave the adapter showing the old contents.
     */
    private val filteredList = ArrayList<KwitansiKlasikEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityRiwayatKwitansiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Because content is drawn edge to edge, the root is padded by the system bar and keyboard
        // insets combined, which keeps the search field and list clear of both.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // AdMob
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // Init DAO
        dao = AppDatabase.getInstance(this).kwitansiKlasikDao()

        // RecyclerView
        setupRecyclerView()

        // Search bar
        setupSearch()

        // Load data
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner ad that was loaded in onCreate.
        binding.adView.destroy()
    }

    private fun setupRecyclerView() {
        adapter = RiwayatAdapter(
            filteredList,
            onItemClick = { entity ->
                // Klik item -> buka kwitansiOnline dengan data lama
                val intent = Intent(this, kwitansiOnline::class.java).apply {
                    // Only the receipt id travels in the Intent under this key, so the receiving
                    // activity must read the same key.
                    putExtra("extra_kwitansi_id", entity.id)
                }
                startActivity(intent)
                finish() // Close riwayat activity
            },
            onDeleteClick = { entity ->
                // Konfirmasi hapus
                confirmDelete(entity)
            }
        )
        binding.rvRiwayat.layoutManager = LinearLayoutManager(this)
        binding.rvRiwayat.adapter = adapter
    }

    private fun setupSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including one that empties the field, so a cleared box
                // shows the full list again.
                filterData(s.toString())
            }
        })
    }

    private fun loadData() {
        allList.clear()
        // The DAO read runs synchronously on the calling thread, which is the main thread from
        // both onCreate and the dialog callback.
        allList.addAll(dao.getAll())
        // Reapplies whatever query is already in the search box, so a reload after a delete keeps
        // the user's filter.
        filterData(binding.etSearch.text.toString())
    }

    private fun filterData(query: String) {
        filteredList.clear()
        // A blank query, empty or only whitespace, shows every row unfiltered.
        if (query.isBlank()) {
            filteredList.addAll(allList)
        } else {
            // Matching is a case-insensitive substring test on nomor, dari and untuk1 only; for
            // example, the query "BUDI" matches a dari of "Pak Budi".
            val q = query.lowercase(Locale.getDefault())
            for (item in allList) {
                if (item.nomor.lowercase(Locale.getDefault()).contains(q) ||
                    item.dari.lowercase(Locale.getDefault()).contains(q) ||
                    item.untuk1.lowercase(Locale.getDefault()).contains(q)) {
                    filteredList.add(item)
                }
            }
        }

        // Update total
        binding.tvTotalItem.text = "${filteredList.size} item"

        // Empty state
        if (filteredList.isEmpty()) {
            // When nothing matches, the list is hidden and the empty-state text is shown in its
            // place.
            binding.tvEmptyState.visibility = View.VISIBLE
            binding.rvRiwayat.visibility = View.GONE
        } else {
            binding.tvEmptyState.visibility = View.GONE
            binding.rvRiwayat.visibility = View.VISIBLE
        }

        // A whole-list refresh is used because a filter pass can change any number of rows.
        adapter.notifyDataSetChanged()
    }

    private fun confirmDelete(entity: KwitansiKlasikEntity) {
        // The row is deleted only from the positive button; "Batal" has a null listener, so it
        // just dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle("Hapus Riwayat")
            .setMessage("Apakah Anda yakin ingin menghapus kwitansi No. ${entity.nomor}?")
            .setPositiveButton("Hapus") { _, _ ->
                dao.deleteById(entity.id)
                Toast.makeText(this, "Riwayat dihapus", Toast.LENGTH_SHORT).show()
                // Reloads from the database rather than removing the entity in memory, so both
                // allList and filteredList lose the row.
                loadData()
            }
            .setNegativeButton("Batal", null)
            .show()
    }

    /**
     * Binds each entity to an item_riwayat_kwitansi row and reads the caller's list by reference,
     * so the caller mutates that list and then calls notifyDataSetChanged.
     */
    class RiwayatAdapter(
        private val list: ArrayList<KwitansiKlasikEntity>,
        private val onItemClick: (KwitansiKlasikEntity) -> Unit,
        private val onDeleteClick: (KwitansiKlasikEntity) -> Unit
    ) : RecyclerView.Adapter<RiwayatAdapter.ViewHolder>() {

        /**
         * Looks up the row's views once per inflated row, so rebinding does not search the view
         * tree again.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvNomor: TextView = itemView.findViewById(R.id.tvNomor)
            val tvTanggal: TextView = itemView.findViewById(R.id.tvTanggal)
            val tvDari: TextView = itemView.findViewById(R.id.tvDari)
            val tvUntuk: TextView = itemView.findViewById(R.id.tvUntuk)
            val tvNominal: TextView = itemView.findViewById(R.id.tvNominal)
            val btnLoad: ImageButton = itemView.findViewById(R.id.btnLoad)
            val btnDelete: ImageButton = itemView.findViewById(R.id.btnDelete)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_riwayat_kwitansi, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            // Blank text fields get placeholders such as "Tanpa Nomor" or "-" instead of an empty
            // label.
            holder.tvNomor.text = if (item.nomor.isNotBlank()) "No. ${item.nomor}" else "Tanpa Nomor"
            val dateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale("id", "ID"))
            // Date treats timestamp as epoch milliseconds and formats it with Indonesian month
            // abbreviations.
            holder.tvTanggal.text = dateFormat.format(Date(item.timestamp))
            holder.tvDari.text = if (item.dari.isNotBlank()) "Dari: ${item.dari}" else "Dari: -"
            holder.tvUntuk.text = if (item.untuk1.isNotBlank()) "Untuk: ${item.untuk1}" else "Untuk: -"

            // Format nominal
            val nominalStr = try {
                // Uses dot grouping, so a nominal of 1500000 is shown as "Rp 1.500.000,-", and
                // toLong drops any fractional part. If the conversion throws, the raw value is
                // shown with only the "Rp " prefix.
                val symbols = DecimalFormatSymbols(Locale("id", "ID")).apply { groupingSeparator = '.' }
                val formatter = DecimalFormat("#,###", symbols)
                "Rp " + formatter.format(item.nominal.toLong()) + ",-"
            } catch (e: Exception) {
                "Rp ${item.nominal}"
            }
            holder.tvNominal.text = nominalStr

            // A row tap and btnLoad do the same thing. Listeners are set again on every bind, so a
            // recycled row never acts on its previous item.
            holder.itemView.setOnClickListener { onItemClick(item) }
            holder.btnLoad.setOnClickListener { onItemClick(item) }
            holder.btnDelete.setOnClickListener { onDeleteClick(item) }
        }

        override fun getItemCount() = list.size
    }
}
