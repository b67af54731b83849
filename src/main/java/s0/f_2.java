// Stands for androidx.emoji2.text.EmojiCompat: h is the shared instance, g the lock it is created under;
// creating one initialises androidx EmojiCompat with the config (EmojiCompat.init).
package s0;

import androidx.emoji2.text.EmojiCompat;

public final class f_2 {
    public static final Object g = new Object();
    public static volatile f_2 h;

    public final EmojiCompat emojiCompat;

    public f_2(l_2 config) {
        this.emojiCompat = EmojiCompat.init(config.config);
    }
}
