/*
 * Keeps the application context rather than the given one, and builds each cache from a
 * BitmapCacheProvider when it is first read.
 */
package loaderconfig

import android.content.Context
import app.imagecache.BitmapCacheProvider

/** The image loader's builder: its memory and disk caches are made on first use. */
class LoaderBuilder(context: Context) {
    val applicationContext: Context = context.applicationContext
    val memoryCache by lazy(BitmapCacheProvider(this, 0))
    val diskCache by lazy(BitmapCacheProvider(this, 1))
}
