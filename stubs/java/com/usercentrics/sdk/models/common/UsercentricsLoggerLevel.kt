// Stand-in for the Usercentrics consent SDK's logger level (see ../../Usercentrics.kt).
package com.usercentrics.sdk.models.common

enum class UsercentricsLoggerLevel { NONE, ERROR, WARNING, DEBUG }
