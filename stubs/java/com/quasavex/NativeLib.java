package com.quasavex;

import java.nio.ByteBuffer;

/**
 * Stand-in for the decoder's native library (libcortexdecoder), which can't be had. Every
 * licence activation is refused and nothing is ever decoded.
 */
public class NativeLib {

    /** What the native side answers to a licence it does not accept. */
    public static final int LICENSE_REFUSED = -1;

    private static final int CMD_EXPIRATION_LICENSE = 9;
    private static final int CMD_ACTIVATE_EDK_LICENSE = 37;
    private static final int CMD_ACTIVATE_UNENV_LICENSE = 38;

    public static void CRD_Create() {
    }

    public static void CRD_Destroy(int handle) {
    }

    public static int CRD_Set(int handle, int command, int value) {
        return isActivation(command) ? LICENSE_REFUSED : 0;
    }

    public static int CRD_Set(int handle, int command, ByteBuffer value) {
        return isActivation(command) ? LICENSE_REFUSED : 0;
    }

    public static int CRD_Get(int handle, int command, int value) {
        return 0;
    }

    public static byte[] CRD_Get2(int handle, int command, int length) {
        return new byte[Math.max(0, length)];
    }

    public static void CRD_InitVerifier(int handle, int width, int height, int minWidth, int minHeight) {
    }

    public static void CRD_FreeVerifier(int handle) {
    }

    public static void CRD_InitMulti(int handle, int count) {
    }

    /** Returns how many codes the frame held: none, as nothing decodes here. */
    public static int CRD_DecodeMulti(int handle, int multiCode) {
        return 0;
    }

    public static int CRD_GetMulti(int command, int index) {
        return 0;
    }

    public static byte[] CRD_GetMulti2(int command, int length, int index) {
        return new byte[Math.max(0, length)];
    }

    private static boolean isActivation(int command) {
        return command == CMD_EXPIRATION_LICENSE || command == CMD_ACTIVATE_EDK_LICENSE
                || command == CMD_ACTIVATE_UNENV_LICENSE;
    }
}
