package stubs.objectbox

import io.objectbox.BoxStore
import io.objectbox.internal.NativeLibraryLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for ObjectBox's native database engine, whose library no registry serves for every host
 * here (none for Arm): a plain stand-in that lets the app's code open a store and take its boxes.
 * robolectric.properties instruments io.objectbox and names these shadows; every other native
 * method then returns its type's default (no objects are stored or found).
 */
@Implements(value = NativeLibraryLoader::class, isInAndroidSdk = false)
class ShadowNativeLibraryLoader {
    companion object {
        /** No library is loaded. */
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
        }
    }
}

@Implements(value = BoxStore::class, isInAndroidSdk = false)
class ShadowBoxStore {
    companion object {
        private var handles = 0L
        private var entityIds = 0

        @JvmStatic
        @Implementation
        fun nativeCreateWithFlatOptions(options: ByteArray?, model: ByteArray?): Long = ++handles

        @JvmStatic
        @Implementation
        fun nativeRegisterEntityClass(store: Long, name: String?, entityClass: Class<*>?): Int = ++entityIds
    }
}
