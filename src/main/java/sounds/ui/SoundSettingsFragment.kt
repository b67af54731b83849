/*
 * Shows a grid of selectable sounds and plays previews through a SoundPool. onSetup builds the
 * AudioManager and the pool. loadData runs a background task that is given the current pool, and
 * its result goes back to the presenter on the main thread. Preference changes reach the fragment
 * through onKeyChanged, which forwards them to the adapter. releaseResources frees the pool and
 * cancels the presenter's work.
 */
package sounds.ui

import com.ixlefen.colorkeyboard.neonled.R
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.bindings.FragmentSoundBinding
import app.observer.SingleObserverAdapter
import app.pager.SuggestionAdapter
import app.ui.BaseFragment
import app.ui.PreferenceKeyListener
import com.android.inputmethod.latin.settings.Settings
import sounds.adapter.SoundAdapter
import sounds.adapter.SoundSettingsListener

class SoundSettingsFragment : BaseFragment(), SoundView, SoundSettingsListener {

    private var binding: FragmentSoundBinding? = null
    @JvmField val settings: Settings = Settings.getInstance()
    private var presenter: SuggestionAdapter? = null
    @JvmField var adapter: SoundAdapter? = null
    private val prefsListener = PreferenceKeyListener(this, 2)
    var soundPool: SoundPool? = null
    var audioManager: AudioManager? = null

    override val fragmentTag = "tag_fragment_sound"

    /**
     * Only the preview-sound key is handled. An absent value reads as "", and nothing happens
     * while the adapter has not been created yet.
     */
    override fun onKeyChanged(key: String) {
        if ("key_update_preview_sound_raw" == key) {
            val sound = settings().getString(key, "")
            adapter?.onSoundChanged(sound)
        }
    }

    /**
     * Every row from 0 to items.size is rebound so each one redraws with the new enabled flag
     * copied onto the adapter.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        this.enabled = enabled
        adapter?.apply { this.enabled = enabled; notifyItemRangeChanged(0, items.size) }
    }

    /**
     * The presenter is created and pointed at this fragment before inflation, so loadData and
     * releaseResources can use it later.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        presenter = SuggestionAdapter(7).also { it.view = this }
        val view = inflater.inflate(R.layout.fragment_sound, parent, false)
        // Binds the inflated layout by hand and fails on a missing view.
        val recycler = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.recyclerSound) as RecyclerView?
        if (recycler == null) {
            // The resource name makes the exception show a readable ID rather than a raw integer.
            val resourceName = view.resources.getResourceName(R.id.recyclerSound)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val root = view as ConstraintLayout
        binding = FragmentSoundBinding(root, recycler)
        return root
    }

    override fun loadData() {
        presenter?.apply {
            activityBase()
            val task = com.android.inputmethod.keyboard.note.BackgroundTask(soundPool, 3)
            // The callable runs on the computation scheduler. The next line moves delivery to the
            // Android main thread before the presenter's observer receives the result.
            val single = io.reactivex.rxjava3.core.Single.fromCallable(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            val mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
            single.observeOn(mainThread).subscribe(SingleObserverAdapter(this, 5))
        }
    }

    override fun onInitialized() {
    }

    override fun onSetup() {
        // The pool allows at most two streams at once and uses the music stream's attributes.
        audioManager = activityBase().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val attributes = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(attributes)
            .build()
    }

    override fun initRecyclerView() {
        val binding = binding!!
        // Turning off change animations keeps rebound rows from cross-fading when the range update
        // in onEnabledChanged fires.
        with((binding.recycler as RecyclerView).itemAnimator as SimpleItemAnimator) {
            supportsChangeAnimations = false
        }
        (binding.recycler as RecyclerView).layoutManager = GridLayoutManager(activityBase(), 4)
        adapter = SoundAdapter().also {
            it.listener = this
            it.items = mutableListOf()
        }
        (this.binding!!.recycler as RecyclerView).adapter = adapter
    }

    /**
     * The pool is set to null after release, so later code that reads soundPool gets null instead
     * of a released pool.
     */
    override fun releaseResources() {
        soundPool?.release()
        soundPool = null
        presenter?.cancel()
    }

    /** Plays a sample as soon as the SoundPool has loaded it (the shared click listener's preview). */
    val loadCompleteListener = SoundPool.OnLoadCompleteListener { pool, sampleId, status ->
        if (status == 0) {
            // A status of 0 means the load succeeded. The sample plays at full left and right
            // volume, priority 1, no loop and normal rate.
            pool.play(sampleId, 1f, 1f, 1, 0, 1f)
        }
    }
}
