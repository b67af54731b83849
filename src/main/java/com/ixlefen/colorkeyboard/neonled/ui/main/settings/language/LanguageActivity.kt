/*
 * Runs the keyboard's language settings screen. createContentView builds the view holder by hand,
 * setupViews attaches an EntryListAdapter to the list, and setupListeners wires up the switch and
 * the back button. The screen keeps two pieces of state: languageEntities holds the rows, and
 * languageMap holds dictionaries looked up by locale key. refreshLanguageItems merges the map into
 * the row labels and pushes the rows to the adapter. initConsent and onPause run callables on
 * background threads and hand the results to observers on the main thread, but only after initAds
 * has created the presenter.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.settings.language

import io.reactivex.rxjava3.core.Single
import app.content.cache.CallbackObserver
import app.content.cache.DefaultDataLoader
import app.content.cache.OnCheckBoxChangeListener
import app.content.cache.ThemeConstants
import app.database.dao.ThemeReportStore
import app.theme.LanguageEntity
import tasks.AnimationTask
import app.model2.DictionaryLanguage
import languagescreen.LanguageListener
import languagescreen.PresenterObserver
import languagescreen.SwitchListener
import app.pager.SuggestionAdapter
import app.adapter2.EntryListAdapter
import app.adapter2.LanguageItemListener as EntryListener
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.schedulers.Schedulers
import com.ixlefen.colorkeyboard.neonled.ui.base.ScreenClickListener
import com.amplifyframework.devmenu.ClickDispatcher
import com.ixlefen.colorkeyboard.neonled.App
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity
import com.ixlefen.colorkeyboard.neonled.views.RGBSwitch
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView
import androidx.viewbinding.ViewBindings
import utils.Analytics
import app.observer.SingleObserverAdapter
import androidx.appcompat.app.AlertDialog
import viewbinding.DialogSaveThemeBinding
import callbacks.ShowApplyButton
import clicklisteners.ConfirmClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

class LanguageActivity : BaseActivity(), LanguageListener, EntryListener {
    /**
     * Null until initAds runs. Every method that uses it skips its work while it is null.
     */
    private var presenter: SuggestionAdapter? = null

    /**
     * Assigned only in createContentView. Reading it earlier throws, so setupViews,
     * setupListeners, updateSwitch and filterSelectedLanguages need the content view to exist
     * first.
     */
    private lateinit var mBinding: ThemeReportStore

    @JvmField
    val languageEntities = ArrayList<LanguageEntity>()

    /**
     * refreshLanguageItems and filterSelectedLanguages do nothing while this map is empty.
     */
    var languageMap = HashMap<String, DictionaryLanguage>()
    @JvmField
    var switchChecked: Boolean = false
    @JvmField
    var adapter: EntryListAdapter? = null

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /** The screen's views, for the list loader (same as mBinding once the content view exists). */
    @JvmField
    var binding: ThemeReportStore? = null

    /** Syncs tbl_language with the keyboard's subtypes, then reads it (off the main thread). */
    override fun loadLanguages(): List<*> {
        DefaultDataLoader(this, 9).call()
        return DefaultDataLoader(this, 4).call() as List<*>
    }

    /**
     * Keeps the field, the switch widget and the adapter's isPrimary flag in step, with isPrimary
     * always the inverse of the switch. It then rebinds every row so the new flag shows.
     */
    fun updateSwitch(switchChecked: Boolean) {
        this.switchChecked = switchChecked
        (mBinding.rgbSwitch as RGBSwitch).isChecked = switchChecked
        adapter?.apply {
            isPrimary = !switchChecked
            notifyItemRangeChanged(0, items.size)
        }
    }

    /**
     * Acts only when the switch is on and dictionaries are known. Removals apply to the list
     * returned by Analytics.toArrayList.
     */
    fun filterSelectedLanguages() {
        if ((mBinding.rgbSwitch as RGBSwitch).isChecked && languageMap.isNotEmpty()) {
            val processedItems = Analytics.toArrayList(languageEntities)
            // keep only the entries whose label still offers a download
            for (index in processedItems.size - 1 downTo 0) {
                if (!processedItems[index].nameDictionary.contains(getString(R.string.download), false)) {
                    processedItems.removeAt(index)
                }
            }
            // When nothing offers a download, no dialog appears. Otherwise all remaining entries
            // share one download dialog.
            if (processedItems.isNotEmpty()) {
                showConfirmDialog(true, *processedItems.toTypedArray())
            }
        }
    }

    /**
     * Finds each row's dictionary by its full locale key, falling back to the part before the
     * first "_". For example, "pt_BR" falls back to "pt" when only "pt" is in the map. Only rows
     * whose dictionary has dictionary == 1 change. An empty label gets the download text, ";" and
     * the keyDownload appended. A label containing the enabled text has that text swapped for the
     * download text. Rows with no match are left alone.
     */
    fun refreshLanguageItems() {
        val dictionaries = languageMap
        if (dictionaries.isEmpty()) return
        if (languageEntities.isNullOrEmpty()) return
        val items = languageEntities
        items.forEach { item: LanguageEntity ->
            val name = Analytics.localeKey(item.code)
            var dictionaryLanguage = dictionaries[name]
            if (dictionaryLanguage == null) {
                val parts = name.split("_")
                if (parts.isNotEmpty()) {
                    dictionaryLanguage = dictionaries[parts[0]]
                }
            }
            val label = item.nameDictionary
            if (dictionaryLanguage != null && dictionaryLanguage.dictionary == 1) {
                if (label.isEmpty()) {
                    item.appendSuffix(getString(R.string.download) + ";" + dictionaryLanguage.keyDownload)
                } else {
                    if ((
                            label).contains(getString(R.string.enabled), false
                        )
                    ) {
                        item.nameDictionary = label.replace(
                            getString(R.string.enabled),
                            getString(R.string.download)
                        )
                    }
                }
            }
        }
        adapter?.updateData(items)
    }

    /**
     * With add true, every entry's label is listed on its own line: entries "A" and "B" give
     * "\nA\nB". With add false, only the first label is used, and no entries give an empty name.
     * Any exception while building or showing the dialog is printed and nothing further happens.
     */
    fun showConfirmDialog(add: Boolean, vararg item: LanguageEntity) {
        var names = ""
        try {
            val title: String
            val content: String
            val buttonText: String
            if (add) {
                for (i in item.indices) {
                    names += "\n" + item[i].label
                }
                title = getString(R.string.confirm_download_dictionary_title)
                content = getString(R.string.confirm_download_dictionary_content, names)
                buttonText = getString(R.string.common_download)
            } else {
                if (item.isNotEmpty()) {
                    names = item[0].label
                }
                title = getString(R.string.confirm_delete_dictionary_title)
                content = getString(R.string.confirm_delete_dictionary_content, names)
                buttonText = getString(R.string.common_delete)
            }
            val dialogBinding = DialogSaveThemeBinding.inflate(layoutInflater)
            dialogBinding.apply {
                (titleView as RGBTextView).text = title
                (messageView as RGBTextView).text = content
                (confirmButton as RGBTextView).text = buttonText
            }

            val builder = AlertDialog.Builder(this)
            builder.setView(dialogBinding.root as ConstraintLayout)
            val dialog = builder.create()

            dialogBinding.apply {
                (confirmButton as RGBTextView).setOnClickListener(
                    ConfirmClickListener(
                        item,
                        this@LanguageActivity,
                        dialog,
                        1
                    )
                )
                (cancelButton as RGBTextView).setOnClickListener(ClickDispatcher(23, dialog, this@LanguageActivity))
            }
            // A transparent window background leaves only the inflated layout visible as the
            // dialog's frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts two independent jobs, each only when the presenter exists. The first gives dictionary
     * languages to ShowApplyButton. It uses the ThemeConstants cache at once when the cache holds
     * any. Otherwise it loads from the data source, maps the result with DefaultDataLoader on a
     * computation thread and delivers it on the main thread. If the data manager, its source or
     * the request is null, nothing is delivered.
     */
    override fun initConsent() {
        presenter?.let { currentPresenter ->
            val repository = ThemeConstants.INSTANCE
            val compositeDisposable = currentPresenter.compositeDisposable
            val onLoaded = ShowApplyButton(currentPresenter, 9)
            val dictionaryLanguages = repository.dictionaryLanguages
            if (dictionaryLanguages.isEmpty()) {
                val dataManager = App.getInstance().dataManager
                if (dataManager != null) {
                    val source = dataManager.source
                    if (source != null) {
                        val request = source.loadDictionaries()
                        if (request != null) {
                            val mapper = DefaultDataLoader(repository, 0)
                            val scheduled = request.map(mapper)
                                .subscribeOn(Schedulers.computation())
                            scheduled.observeOn(AndroidSchedulers.mainThread())
                                .subscribe(CallbackObserver(compositeDisposable, onLoaded, 1))
                        }
                    }
                }
            } else {
                onLoaded.invoke(dictionaryLanguages)
            }
        }
        // The second job runs OnCheckBoxChangeListener(this, 4) on an io thread and passes its
        // result to a SingleObserverAdapter built around the presenter, on the main thread.
        presenter?.let { currentPresenter ->
            val task = OnCheckBoxChangeListener(this, 4)
            val scheduled = Single.fromCallable(task).subscribeOn(Schedulers.io())
            scheduled.observeOn(AndroidSchedulers.mainThread())
                .subscribe(SingleObserverAdapter(currentPresenter, 8))
        }
    }

    override fun setupViews() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        Analytics.setup(this)
        (mBinding.recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            // Inside apply, the bare adapter is the RecyclerView's own property. The also block
            // stores the same instance in the activity's field, which updateSwitch and
            // refreshLanguageItems read.
            adapter = EntryListAdapter(this@LanguageActivity).also {
                this@LanguageActivity.adapter = it
            }
        }
    }

    override fun setupListeners() {
        (mBinding.rgbSwitch as RGBSwitch).setOnCheckedChangeListener(SwitchListener(this, Ref.BooleanRef()))
        (mBinding.backButton as ImageView).setOnClickListener(ScreenClickListener(this, 14))
    }

    /**
     * Before the superclass pause, hands languageEntities to AnimationTask on an io thread and
     * delivers the result to PresenterObserver on the main thread. With no presenter, only
     * super.onPause runs.
     */
    override fun onPause() {
        presenter?.let { languagePresenter ->
            val task = AnimationTask(2, this, languageEntities)
            val scheduled = Single.fromCallable(task).subscribeOn(Schedulers.io())
            scheduled.observeOn(AndroidSchedulers.mainThread())
                .subscribe(PresenterObserver(languagePresenter))
        }
        super.onPause()
    }

    override fun setupObservers() {
    }

    /**
     * initConsent and onPause do nothing until this has run. This activity is set as the
     * presenter's listener.
     */
    override fun initAds() {
        presenter = SuggestionAdapter(16).also { it.listener = this }
    }

    override fun releaseAds() {
        presenter?.release()
    }

    /**
     * Records each required view's id in missingId before looking it up, in a fixed order: back
     * button, list, switch, status bar, title. The exception therefore names the first view not
     * found. On success, the holder is stored in both mBinding and binding.
     */
    override fun createContentView(): View {
        val rootView = layoutInflater.inflate(R.layout.activity_language, null, false)
        var missingId = R.id.back_button
        val imageView = ViewBindings.findChildViewById<View>(rootView, R.id.back_button) as ImageView?
        if (imageView != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.recycler_view) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.rgb_switch
                val rgbSwitch = ViewBindings.findChildViewById<View>(rootView, R.id.rgb_switch) as RGBSwitch?
                if (rgbSwitch != null) {
                    missingId = R.id.status_bar
                    val statusBar = ViewBindings.findChildViewById<View>(rootView, R.id.status_bar)
                    if (statusBar != null) {
                        missingId = R.id.title_view
                        val titleView = ViewBindings.findChildViewById<View>(rootView, R.id.title_view) as RGBTextView?
                        if (titleView != null) {
                            val root = rootView as ConstraintLayout
                            mBinding = ThemeReportStore(root, imageView, recyclerView, rgbSwitch, statusBar, titleView)
                            binding = mBinding
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
