package app.dso.task;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Loads the emoji font named by a font request; TaskRunner type 15 runs the load. The callback h
 * is read and cleared under the lock d; a is the application context, b() drops the callback.
 */
public final class FontMetadataLoader {
    public final Object d = new Object();
    public final Context a;
    public final FontRequest request;
    public final FontRequestEmojiCompatConfig.FontProviderHelper helper;
    public EmojiCompat.MetadataRepoLoaderCallback h;

    public FontMetadataLoader(Context context, FontRequest request, FontRequestEmojiCompatConfig.FontProviderHelper helper,
            EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.a = context.getApplicationContext();
        this.request = request;
        this.helper = helper;
        this.h = callback;
    }

    /** The first font the provider returns; a failed or empty fetch throws. */
    public FontsContractCompat.FontInfo fetchFonts() throws Exception {
        FontsContractCompat.FontFamilyResult result = helper.fetchFonts(a, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Drops the callback once the load has ended either way. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
