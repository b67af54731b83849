// Stands for androidx.emoji2.text.FontRequestEmojiCompatConfig: an EmojiCompat config that loads its font
// through a font request.
package s0;

import android.content.Context;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import R.FontRequestConfig;

public class k_2 extends FontRequestEmojiCompatConfig {
    public k_2(Context context, FontRequestConfig fontRequest) {
        super(context, fontRequest.request);
    }
}
