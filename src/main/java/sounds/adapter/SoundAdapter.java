/*
 * A list of key sounds for the theme editor. Rows are bound from SoundModel items, with the row
 * whose rawName equals selected highlighted. A tap plays the sound through a lazily created
 * SoundPool. It then reaches the NewThemeActivity through the listener's owner, which either
 * starts an unlock dialog or applies the sound. The adapter's enabled flag marks whether premium
 * sounds are open to the user.
 */
package sounds.adapter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback.OnNewThemeListener;

import java.util.ArrayList;
import java.util.List;

import app.model.SoundModel;

/**
 * The key sounds. A tap plays the sound (a raw resource of that name, through a SoundPool) and
 * applies it to the draft; a premium sound (enabled) stays locked for a user who is not premium,
 * who is offered the rewarded ad instead.
 */
public final class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.Holder> {
    /**
     * Items are stored as Object but must be SoundModel, because binding and clicks cast them.
     */
    public List<Object> items = new ArrayList<>();
    public boolean enabled;
    public Object listener;
    /**
     * An empty string means no row matches, so none is highlighted.
     */
    public String selected = "";
    public SoundPool soundPool;
    /**
     * Keeps the sample id that the latest load returned.
     */
    public int lastSoundId;

    public void onSoundChanged(String sound) {
        setSelectedSound(sound);
    }

    public void setSelectedSound(String sound) {
        // A null sound becomes the empty string, so the equals check during binding never sees
        // null.
        selected = sound == null ? "" : sound;
        // Every row is rebound, so the old and new selected rows both update.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext(), null, 0, R.style.EditorOption);
        // A height of 56 dp becomes pixels through density; at density 2.0 that is 112 px.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (56 * parent.getResources().getDisplayMetrics().density)));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SoundModel sound = (SoundModel) items.get(position);
        TextView view = (TextView) holder.itemView;
        // A row is locked only when the sound is premium and the adapter's enabled flag is off.
        boolean locked = sound.enabled && !enabled;
        view.setText(locked ? sound.soundName + " \uD83D\uDD12" : sound.soundName);
        view.setSelected(sound.rawName.equals(selected));
        // The position is read at tap time, so a row that moved still reports its current index.
        view.setOnClickListener(v -> onSoundClicked(v.getContext(), holder.getBindingAdapterPosition()));
    }

    public void onSoundClicked(Context context, int position) {
        // A detached holder reports -1, so out-of-range positions are ignored.
        if (position < 0 || position >= items.size()) {
            return;
        }
        SoundModel sound = (SoundModel) items.get(position);
        // The sound plays before any lock check, so a locked sound can still be heard.
        play(context, sound);
        // The activity is reached through the listener's own listener field. Without a
        // BaseFragment listener and an OnNewThemeListener owner, the tap only plays.
        Object owner = listener instanceof app.ui.BaseFragment ? ((app.ui.BaseFragment) listener).listener : null;
        if (!(owner instanceof OnNewThemeListener)) {
            return;
        }
        NewThemeActivity activity = ((OnNewThemeListener) owner).getActivity();
        // A premium sound opens the unlock dialog, unless the activity's appOpenBlocked is set,
        // and stays unapplied.
        if (sound.enabled && !activity.appOpenBlocked) {
            // The sound is kept on the activity before the dialog is shown.
            activity.soundEntity = sound;
            if (activity.dialogHelper != null) {
                activity.dialogHelper.show(activity, false, R.string.title_unlock_sound, sound.rawName, sound.soundName, "sound", null);
            }
            return;
        }
        activity.applySound(sound);
    }

    /** Plays the raw resource named like the sound (a name without one plays the system click). */
    public void play(Context context, SoundModel sound) {
        // getIdentifier returns 0 when no raw resource has this name.
        int resId = context.getResources().getIdentifier(sound.rawName, "raw", context.getPackageName());
        if (resId == 0) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audio.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
            return;
        }
        if (soundPool == null) {
            // The pool is built on first use and then reused; at most two streams play together.
            soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()).build();
            // Loading is asynchronous, so a sound plays once its load completes; status 0 means
            // success.
            soundPool.setOnLoadCompleteListener((pool, id, status) -> {
                if (status == 0) pool.play(id, 1f, 1f, 1, 0, 1f);
            });
        }
        // Each tap loads the resource again and records the sample id that load returned.
        lastSoundId = soundPool.load(context, resId, 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    /** The sound page that holds this list (its listener). */
    public Object getFragment() {
        return listener;
    }
}
