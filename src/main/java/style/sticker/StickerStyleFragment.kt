/*
 * Shows the stickers of one style in a five-column grid and puts a lock overlay over the grid for
 * premium styles while the fragment is not enabled. The style key and premium flag come from the
 * arguments in initRecyclerView and are written back in onSaveInstanceState. loadData loads that
 * style's stickers off the main thread and delivers them to the presenter. Preference callbacks
 * keep the selection, the sticker list and the lock in step with settings. A tapped sticker is
 * passed on to the host listener.
 */
package style.sticker

import com.ixlefen.colorkeyboard.neonled.R
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapters.StickerAdapter
import app.observer.SingleObserverAdapter
import app.pager.SuggestionAdapter
import app.theme.StyleEntity
import app.ui.BaseFragment
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils
import app.viewbinding.FragmentStickerBinding
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.fragment.style.adapter.OnStickerChangeListener

class StickerStyleFragment : BaseFragment(), StickerView, OnStickerChangeListener {

    private var binding: FragmentStickerBinding? = null
    @JvmField var adapter: StickerAdapter? = null
    private var presenter: SuggestionAdapter? = null
    @JvmField var styleKey: String? = null
    @JvmField var isPremium = false

    override val fragmentTag = "tag_fragment_sticker"

    /**
     * There are two keys. The selected-id key moves the selection, with 0 when the key is absent.
     * A key built from the fragment tag plus styleKey reloads the data. For example, a styleKey of
     * "neon" matches "tag_fragment_stickerneon".
     */
    override fun onKeyChanged(key: String) {
        if ("key_update_preview_style_iid" == key) {
            val selected = settings().getInt(key, 0)
            adapter?.setSelected(selected)
        } else if ("tag_fragment_sticker" + styleKey == key) {
            loadData()
        }
    }

    /**
     * The lock depends on the enabled flag, so it is recomputed right after the flag is stored.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        this.enabled = enabled
        updateLockVisibility()
    }

    /**
     * Both lock views show only when isPremium is true and enabled is false. A free style, or an
     * enabled premium one, hides them. binding must already exist.
     */
    fun updateLockVisibility() {
        val show = isPremium && !enabled
        binding!!.apply {
            ViewUtils.setVisible(vLock as View, show)
            ViewUtils.setVisible(ivLock as ImageView, show)
        }
    }

    /**
     * The premium flag is stored per style under "StyleCategory" plus styleKey and defaults to
     * false.
     */
    override fun onKeyChangeListener(sharedPreferences: SharedPreferences, key: String) {
        super.onKeyChangeListener(sharedPreferences, key)
        if ("StyleCategory" + styleKey == key) {
            isPremium = settings().getBoolean(key, false)
            updateLockVisibility()
        }
    }

    /**
     * A selection is forwarded only if the host listener implements the same interface. Otherwise
     * it is dropped.
     */
    override fun onStickerSelected(style: StyleEntity) {
        val listener = listener
        if (listener is OnStickerChangeListener) {
            listener.onStickerSelected(style)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        presenter = SuggestionAdapter(9).also {
            it.view = this
        }
        val view = inflater.inflate(R.layout.fragment_sticker, parent, false)
        // Binds the inflated layout by hand and fails on the first missing view.
        var id = R.id.ivLock
        val ivLock = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.ivLock) as ImageView?
        if (ivLock != null) {
            id = R.id.recyclerSticker
            val recycler = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.recyclerSticker) as RecyclerView?
            if (recycler != null) {
                id = R.id.vLock
                val vLock = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.vLock) as View?
                if (vLock != null) {
                    val root = view as ConstraintLayout
                    binding = FragmentStickerBinding(root, ivLock, recycler, vLock, 9)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * These keys are the same ones initRecyclerView reads from the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("key_style_sticker_fragment", styleKey)
        outState.putBoolean("key_is_premium_sticker_fragment", isPremium)
        super.onSaveInstanceState(outState)
    }

    /**
     * Nothing loads until both styleKey and the presenter exist.
     */
    override fun loadData() {
        styleKey?.let { style ->
            presenter?.let { presenter ->
                val activity = activityBase()
                val task = StyleStickerLoader(activity, style)
                val single = io.reactivex.rxjava3.core.Single.fromCallable(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                val mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                single.observeOn(mainThread).subscribe(SingleObserverAdapter(presenter, 7))
            }
        }
    }

    override fun onInitialized() {

    }

    override fun onSetup() {

    }

    override fun initRecyclerView() {
        // Arguments replace styleKey and isPremium here. They must be read before
        // updateLockVisibility and before any loadData call that needs the key.
        arguments?.let {
            styleKey = it.getString("key_style_sticker_fragment")
            isPremium = it.getBoolean("key_is_premium_sticker_fragment")
        }

        binding!!.apply {
            with((recycler as RecyclerView).itemAnimator as SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
            // Five columns.
            val layoutManager = GridLayoutManager(activityBase(), 5)
            (recycler as RecyclerView).layoutManager = layoutManager
            adapter = StickerAdapter(3)
            adapter?.listener = this@StickerStyleFragment
            (recycler as RecyclerView).adapter = this@StickerStyleFragment.adapter

        }
        updateLockVisibility()
    }

    /**
     * Cancels the presenter's pending work. This fragment holds no other resources.
     */
    override fun releaseResources() {
        presenter?.cancel()
    }
}
