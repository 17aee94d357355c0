package de.melvafen.melvafen_android_sdk.base.provider.file

import androidx.core.content.FileProvider

/**
 * Provider to get valid (secure) URIs for generated file. See [CachedFileProvider]
 */
class MelvafenFileProvider : FileProvider()
