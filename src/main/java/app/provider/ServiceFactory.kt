/*
 * Supplies one value per call, chosen by the integer given at construction, through a single
 * no-argument function. The values include serializers, Compose state objects, constants,
 * reflectively looked-up SQLite methods, image-loader components and a default network client.
 * Some branches build a new object on each call, while others read values held in lazy properties.
 * The class keeps no state between calls beyond its index.
 */
package app.provider

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.activity.n
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.work.impl.model.RawWorkInfoDao_Impl
import coil3.`RealImageLoaderKt$addServiceLoaderComponents$lambda$0$$inlined$sortedByDescending$1`
import coil3.`RealImageLoaderKt$addServiceLoaderComponents$lambda$1$$inlined$sortedByDescending$1`
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.disk.DiskCache
import coil3.disk.RealDiskCache
import coil3.disk.UtilsKt
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.FileSystems_androidKt
import coil3.util.ServiceLoaderComponentRegistry
import de.ralmetra.app.web.legal.model.LegalNoteContainerDto
import de.ralmetra.app.web.legal.model.LegalsResponseDto
import de.ralmetra.app.web.lottery.model.DorriLiaDto
import java.lang.reflect.Method
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.internal.MainDispatcherLoader
import okhttp3.OkHttpClient
import okio.FileSystem

/** Shared provider whose result is chosen by [index]. */
class ServiceFactory(@JvmField val index: Int) : () -> Any? {

  /**
   * The owner argument is discarded, so only the index decides what invoke returns.
   */
  constructor(owner: Any?, index: Int) : this(index)

  /**
   * Any index outside 0 to 28, negative ones included, falls through to the else branch.
   */
  override fun invoke(): Any? {
      return when (index) {
          0 -> LegalNoteContainerDto.childSerializers()
          1 -> LegalsResponseDto.legalTextsSerializer()
          2 -> true
          3 -> Random.Default.j(2147418112) + 65536
          4 -> {
              val observer = SnapshotStateObserver(n(3))
              observer.f()
              observer
          }
          5 -> LazyListState(0, 0)
          6 -> SolidColor(Color(1308617531))
          7 -> null
          8 -> IntOffset(0, 0)
          9 -> IntOffset(0, 0)
          10 -> null
          11 -> PullToRefreshStateImpl(Animatable(0f, Float.VectorConverter))
          12 -> ForgetfulRetainedValuesStore
          13 -> null
          14 -> null
          // This branch never returns a value, so every call with index 15 throws.
          15 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
          16 -> null
          17 -> Unit
          // Hidden framework method, looked up reflectively; null when unavailable
          18 -> try {
              val getThreadSession = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
              // Access must be enabled before the non-public method can be invoked reflectively.
              getThreadSession.isAccessible = true
              getThreadSession
          } catch (e: Throwable) {
              null
          }
          // beginTransaction on the type returned by getThreadSession; null when unavailable
          19 -> try {
              // If the lazily held Method is null, the safe calls below yield null without
              // throwing.
              val getThreadSession = (FrameworkSQLiteDatabase.d as Lazy<*>).value as Method?
              getThreadSession?.returnType?.getDeclaredMethod(
                  "beginTransaction",
                  Int::class.javaPrimitiveType,
                  SQLiteTransactionListener::class.java,
                  Int::class.javaPrimitiveType,
                  CancellationSignal::class.java
              )
          } catch (e: Throwable) {
              // A missing beginTransaction overload, a failed cast or a failed lazy initialisation
              // all end here as null.
              null
          }
          20 -> RawWorkInfoDao_Impl()
          21 -> DorriLiaDto.tiersSerializer()
          22 -> DorriLiaDto.Tier.couponsSerializer()
          23 -> MainDispatcherLoader.dispatcher.b0()
          24 -> UtilsKt.a.value as DiskCache
          25 -> {
              // Targets are sorted first, so the returned list follows the comparator's order.
              // With three targets where one reports a null type, the result holds two pairs.
              val targets = (ServiceLoaderComponentRegistry.a.value as List<*>).sortedWith(
                  `RealImageLoaderKt$addServiceLoaderComponents$lambda$0$$inlined$sortedByDescending$1`()
              )
              val pairs = ArrayList<Any?>()
              val size = targets.size
              for (i in 0 until size) {
                  @Suppress("UNCHECKED_CAST")
                  val target = targets[i] as FetcherServiceLoaderTarget<Any>
                  val factory = target.factory()
                  val type = target.type()
                  // A target without a type is skipped rather than added as a pair.
                  val pair = if (type == null) {
                      null
                  } else {
                      Pair(factory, type)
                  }
                  if (pair != null) {
                      pairs.add(pair)
                  }
              }
              pairs
          }
          26 -> {
              val targets = (ServiceLoaderComponentRegistry.b.value as List<*>).sortedWith(
                  `RealImageLoaderKt$addServiceLoaderComponents$lambda$1$$inlined$sortedByDescending$1`()
              )
              val factories = ArrayList<Any?>()
              val size = targets.size
              for (i in 0 until size) {
                  // Unlike index 25, every decoder target contributes its factory, with no
                  // filtering. A wrong element type throws ClassCastException.
                  factories.add((targets[i] as DecoderServiceLoaderTarget).factory())
              }
              factories
          }
          27 -> AsyncImageModelEqualityDelegate.a
          28 -> {
              val builder = DiskCache.Builder()
              val fileSystem = FileSystem.SYSTEM
              // 10485760 bytes (10 MiB) is kept on the builder as the fallback size.
              builder.a = 10485760L
              builder.b = EmptyCoroutineContext
              val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"
              // 2% of the free space, kept between 10 MB and 250 MB
              val maxSize = try {
                  (0.02 * FileSystems_androidKt.a(directory)).toLong().coerceIn(10485760L, 262144000L)
              } catch (e: Exception) {
                  // If measuring free space throws, the builder's 10 MiB default is used.
                  builder.a
              }
              RealDiskCache(maxSize, builder.b, fileSystem, directory)
          }
          else -> {
              // Each fallback call creates a fresh OkHttpClient, so clients are not shared between
              // calls.
              val client = OkHttpClient()
              CallFactoryNetworkClient(client)
          }
      }
  }
}
