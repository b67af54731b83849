// Stands for the EmojiCompat config handed to s0.f_2 (EmojiCompat): it holds the androidx config.
package s0;

import androidx.emoji2.text.EmojiCompat;

public final class l_2 {
    public final EmojiCompat.Config config;

    public l_2(EmojiCompat.Config config) {
        this.config = config;
    }
}
