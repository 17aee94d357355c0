/*
 * Pairs encrypted bytes with their initialization vector.
 */
package de.melvafen.melvafen_android_sdk.base.models.encryption

class EncryptedDataSet(val data: ByteArray, val ivBytes: ByteArray) {
    /**
     * The pair's first becomes data, its second ivBytes.
     */
    constructor(bytePair: Pair<ByteArray, ByteArray>): this(bytePair.first, bytePair.second)
}
