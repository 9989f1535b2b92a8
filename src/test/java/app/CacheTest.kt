/*
 * Checks how the image loader sizes its memory and disk caches, and that the constant tables match
 * resources and builders.
 */
package app

import android.app.ActivityManager
import app.constants.AppConstants
import app.stoplist.StopListComponent
import app.stoplist.StopListInteractor
import app.transfer.ScreenBuilder
import diskcache.ImageDiskCache
import java.io.File
import loaderconfig.LoaderBuilder
import memorycache.CombinedMemoryCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CacheTest : AppTest() {

    @Test
    fun theMemoryCacheTakesItsShareOfTheMemoryClass() {
        val manager = shadowOf(context.getSystemService(ActivityManager::class.java))
        manager.setMemoryClass(100)
        // Memory class 100 gives 0.2 times 100 MB, which is 20971520 bytes; a low-RAM device gets
        // 0.15 of it, which is 15728640.
        assertEquals((0.2 * 100 * 1024 * 1024).toInt(), (LoaderBuilder(context).memoryCache as CombinedMemoryCache).maxSize)
        manager.setIsLowRamDevice(true)
        assertEquals((0.15 * 100 * 1024 * 1024).toInt(), (LoaderBuilder(context).memoryCache as CombinedMemoryCache).maxSize)
    }

    @Test
    fun oneDiskCacheServesEveryLoader() {
        val cache = LoaderBuilder(context).diskCache as ImageDiskCache
        // Separate builders return the same disk cache, stored in cacheDir/image_cache.
        assertSame(cache, LoaderBuilder(context).diskCache)
        assertEquals(File(context.cacheDir, "image_cache"), cache.directory.toFile())
        // Its size may vary but must stay between 10 and 250 MB.
        assertTrue(cache.maxSize in 10L * 1024 * 1024..250L * 1024 * 1024)
    }

    @Test
    fun theTablesAndContractsAreJoined() {
        // Every support icon must resolve to a drawable, and the two url lists must be the same
        // length.
        for (icon in AppConstants.supportIcons) assertNotNull(context.getDrawable(icon))
        assertEquals(AppConstants.apiUrls.size, AppConstants.fallbackApiUrls.size)
        val builder: ScreenBuilder = StopListComponent.Builder(context).apply { stopIds = setOf("com.example.one") }
        // The builder's stopIds become the interactor's starting stopNames.
        assertEquals(setOf("com.example.one"), (builder.build().interactor as StopListInteractor).stopNames.value)
    }
}
