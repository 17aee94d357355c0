/*
 * Singleton that feeds camera frames, or frames a caller supplies, to a native barcode decoder and
 * reports decoded text, symbology and corner points to a CortexDecoderLibraryCallback. Every
 * decoder setting goes through numbered commands on native handle 1 (setNativeInt,
 * setNativeBuffer, getNativeInt). Most settings are also saved in the CDSDK_Settings preferences,
 * so loadSymbologySettings can push them back once a license is accepted. In camera mode the inner
 * Camera2 class opens the camera on the camera HandlerThread, packs each YUV image into
 * frameBuffer and posts a FrameTask to the decode HandlerThread, which calls updateVerifier and
 * then decodeFrame. decodeState lets a new frame be queued only after the previous decode sets it
 * back to 1. License activation, the data parsing and formatting buffers, and a hex-coded sampling
 * policy for JSON usage reports sent with Volley are handled here as well.
 */
package com.quasavex.decoder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Range;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.quasavex.NativeLib;
import com.quasavex.camera.CameraType;
import com.quasavex.camera.CameraWrapper;
import com.quasavex.camera.Focus;
import com.quasavex.camera.Resolution;
import com.quasavex.licensing.LicenseCallback;
import com.quasavex.licensing.LicenseStatusCode;
import com.quasavex.symbology.Symbologies;
import com.quasavex.symbology.SymbologyType;
import com.quasavex.util.BeepPlayer;
import com.quasavex.util.PrefUtil;
import com.quasavex.util.Size;
import com.quasavex.util.Utilities;
import com.google.gson.Gson;

import java.util.Objects;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Singleton class that decodes barcodes from an image source
 */
public class CortexDecoderLibrary {

    // For EDK type only
    public static String customerId;                               // EDK customer id
    /**
     * Set by activateLicense to the serial number it receives. buildUsageReport and
     * activateLicense both take substring(0, 10) of it, so a key shorter than ten characters makes
     * those calls throw StringIndexOutOfBoundsException.
     */
    public static String licenseKey;                               // EDK license key

    /**
     * Created on first use by getNativeLib and shared by all callers. Every command in this class
     * reaches native handle 1 through it.
     */
    public static NativeLib             nativeLib;

    /**
     * Fixed at compile time, so every licenseType comparison in the class resolves against this
     * one value. That covers library loading in getInstance, isLicensed, activateLicense and the
     * no-camera check in decodeFrame.
     */
    public static final LicenseType     licenseType             = LicenseType.CD_License_EDK;

    /**
     * Assigned only at the end of getInstance, after construction is complete. While it is null,
     * checkInstance throws IllegalStateException and decodeFrame returns at once.
     */
    public static CortexDecoderLibrary  instance                = null;

    /**
     * Static, so it is shared by the whole process. For this license type activateLicense sets it
     * to true when the native activation returns 0 or 2. isLicensed returns it for every license
     * type except the two that read the LICENSED preference instead.
     */
    public static boolean               licensed                = false;    // Whether license is valid or not

    // Sensor resolution passed to the verifier
    private static final int            VERIFIER_MIN_SENSO_RESOLUTION   = 177;

    public SurfaceHolder                surfaceHolder;
    /**
     * Handler on the main looper. updatePreviewSize uses it to run PreviewSizeTask, because that
     * task calls requestLayout and Android requires view changes to happen on the UI thread.
     */
    public Handler                      mainHandler;
    /**
     * Background thread created in getInstance with priority 10. cameraHandler runs on its looper
     * and receives the camera device, capture session and image reader callbacks, plus every task
     * sent through postToDecode. Camera2.isRunning refuses to run on this thread.
     */
    public HandlerThread                cameraThread;
    public Handler                      cameraHandler;          // For scheduling runnables on the camera thread
    /**
     * Created lazily by startDecodeThread and set to null by stopDecodeThread. convertFrame posts
     * each FrameTask here, so native decoding runs off the camera thread. Between stopDecoding and
     * the next startDecoding this handler is null.
     */
    public Handler                      decodeHandler;
    public HandlerThread                decodeThread;
    /**
     * Starts open. shutdownCamera closes it and CameraCloseTask reopens it once the device is
     * closed; CameraStateCallback also opens it after an open, a disconnect or an error. isRunning
     * blocks on it for up to 5000 ms, so a camera open waits for a close that is still in
     * progress.
     */
    public ConditionVariable            cameraLock;
    /**
     * Starts open. decodeFrame closes it just before the native CRD_InitMulti/CRD_DecodeMulti pair
     * and opens it right after, so a thread calling block() on it waits until the current native
     * decode has finished.
     */
    public ConditionVariable            decodeLock;
    /**
     * Width and height of the YUV ImageReader that chooseSize picks in startCameraPreview; camera
     * frames passed to decodeFrame come from a reader of this size.
     */
    public Size                         readerSize;
    public CameraType                   cameraType;
    /**
     * Raw return value of the last CRD_DecodeMulti call, recorded by decodeFrame. A value from 1
     * to 899 is a result count, 0 means nothing was found, and any other value is handled as a
     * failure.
     */
    public int                          lastDecodeCount;
    /**
     * Hand-off flag between convertFrame and decodeFrame. At 1, convertFrame may copy the next
     * image and post a FrameTask, then sets it to 0; decodeFrame sets it back to 1 at the end of a
     * camera-mode decode. startDecoding sets 1 and stopDecoding sets 0.
     */
    public int                          decodeState;
    /**
     * Sent to CRD_DecodeMulti as 1 or 0 on every decode; true by default.
     */
    public boolean                      multiCodeMode;
    /**
     * FocusRunnable sets this to true when it fires an auto-focus trigger. onAfStateChanged sets
     * it back to false when the AF state is inactive, passively focused or locked.
     */
    public boolean                      focusLocked;
    /**
     * Distance in inches, default 10. Camera2.setFocus converts it to diopters as
     * 1/(inches*0.0254): 10 inches is 0.254 m, about 3.94 diopters, capped at the lens minimum
     * focus distance. releaseCamera writes the value to the lens as it is.
     */
    public float                        focusDistance;
    /**
     * Index in the camera's compensation-step units, which applyExposureCompensation writes as
     * CONTROL_AE_EXPOSURE_COMPENSATION.
     */
    public int                          exposureCompensation;
    /**
     * setZoom records here whether zoom is on and the crop factor it last applied. A factor of 2.0
     * crops the sensor to half its width and half its height.
     */
    public boolean                      zoomEnabled;
    public float                        zoomLevel;
    /**
     * setWhiteBalance records here whether a fixed white balance is applied, along with the mode
     * name. awbModeToInt translates the name and falls back to auto for any name it does not list,
     * including the default "auto".
     */
    public boolean                      whiteBalanceLocked;
    public String                       whiteBalanceMode;
    /**
     * Presized for 2000 entries. decodeFrame clears it after every camera-mode decode that returns
     * results.
     */
    public HashSet<String>              seenCodes;
    /**
     * Return code of the last license activation command. Codes 0 and 2 count as licensed, and
     * Utilities.licenseStatusFromResponse turns the code into the LicenseStatusCode reported to
     * licenseCallback.
     */
    public int                          licenseResult;          // Set after the license is activated
    /**
     * 100-byte direct buffer created in getInstance. decodeFrame skips debug-image capture when
     * the frame it receives is this buffer.
     */
    public ByteBuffer                   sharedBuffer;
    /**
     * True between startDecoding and stopDecoding. While it is false, convertFrame drops images
     * and decodeFrame drops camera frames. decodeFrame checks it again after the native call, so a
     * stop during decoding discards that frame's results.
     */
    public boolean                      decoding;
    /**
     * One int[8] of corner values per decoded code, rebuilt by decodeFrame on each successful
     * frame. The same list object goes to receiveMultipleBarcodeCorners and is cleared on the next
     * successful decode.
     */
    public ArrayList<int[]>             cornerLists;
    /**
     * Set by decodeFrame when it reads a license barcode, right after stopping the preview.
     * activateLicense then skips storing the key prefix, calls startPreview and clears the flag.
     */
    public boolean                      pendingLicenseUpdate;
    public Context                      context;
    /**
     * This field and the other parsing buffers below keep each direct buffer handed to
     * setNativeBuffer reachable after setDataParsing or setDataFormatting returns. Each call
     * replaces the previous buffer for its type.
     */
    public ByteBuffer                   formatBuffer;           // Storage for string match and replace formatting
    /**
     * Receives results and failures from decodeFrame; every use checks it for null first.
     */
    public CortexDecoderLibraryCallback callback;
    public ByteBuffer                   dlParsingBuffer;        // Storage for DL string parsing
    /**
     * -1 means use the default. decodeFrame then sends 50 on command 310 for camera resolutions
     * other than 1920x1080 and 3840x2160, and 100 for those two and for no-camera decoding. Values
     * of 0 or more are sent unchanged.
     */
    public int                          sampleQuality;
    public ByteBuffer                   gs1Buffer;              // Storage for GS1 parsing
    /**
     * When set, each decode with results vibrates for 300 ms, provided a Vibrator service was
     * found.
     */
    public boolean                      vibrateOnDecode;        // whether to vibrate on each decode or not
    public ByteBuffer                   isoBuffer;              // Storage for ISO parsing
    /**
     * activateLicense calls this without a null check on the invalid-input path and the EDK path,
     * so it must be set before activateLicense runs. ActivationTask does check it for null.
     */
    public LicenseCallback              licenseCallback;
    public ByteBuffer                   udiBuffer;              // Storage for UDI parsing
    /**
     * Default shared preferences of the context. The LICENSED flag that ActivationTask writes
     * lives here, while loadSymbologySettings reads a separate CDSDK_Settings file.
     */
    public SharedPreferences            preferences;
    public ByteBuffer                   jsonDlBuffer;           // Storage for JSON DL parsing
    public SharedPreferences.Editor     preferencesEditor;
    public ByteBuffer                   dataFormatBuffer;       // Storage for data formatting
    /**
     * Region of interest in preview-image pixels, computed by Camera2.CameraPreview.onMeasure.
     * right and bottom hold left plus width and top plus height.
     */
    public Rect                         roi;
    /**
     * Sent as command 35 before every decode and checked by updateVerifier. setVerificationType
     * saves it under CDSDK_PERF_VERIFICATION as a name.
     */
    public int                          verificationType;       // 0 none, 1 ISO 15415, 2 AIM DPM
    /**
     * Runs on the SaveBitmap thread started in getInstance, so debug bitmaps are written to
     * storage off the decode thread.
     */
    public Handler                      debugHandler;           // Used only for debugging.
    /**
     * One status per result (command 411 for each index), followed by one more status read after
     * the loop, so a frame with n results leaves n+1 entries.
     */
    public ArrayList<Integer>           decodeStatuses;
    /**
     * When true in camera mode, decodeFrame builds debug bitmaps and stops decoding after any
     * successful decode. debugMode decides which image is saved.
     */
    public boolean                      saveDebugImages;
    /**
     * Set to "camera2" in getInstance. isNoCamera compares it with "nocamera", ignoring case. In
     * no-camera mode getInstance skips camera setup and decodeFrame decodes every frame it is
     * given, whatever the decoding flag says.
     */
    public String                       cameraApi;
    /**
     * 1 saves the first frame after each frameCounter reset as a debug image, 2 saves the frame of
     * each successful decode, and other values save nothing.
     */
    public int                          debugMode;
    /**
     * ARGB pixel array that makeDebugBitmap reuses while the frame size stays the same; it is
     * reallocated when width*height changes.
     */
    public int[]                        pixelBuffer;
    public BeepPlayer                   beepPlayer;
    public Vibrator                     vibrator;
    public boolean                      beepOnDecode;           // whether to beep on each decode or not
    /**
     * Desired torch state. setTorch stores it even when no session exists, so
     * CaptureSessionCallback.onConfigured applies it to the next session.
     */
    public boolean                      flashOn;
    /**
     * Focus mode that Camera2.setFocus applies when a session is configured. setFocus records a
     * new mode only if the device supports it.
     */
    public Focus                        focusMode;
    /**
     * Capture resolution setting. Utilities.resolutionToSize turns it into the target size for the
     * preview, and decodeFrame picks its default quality from it.
     */
    public Resolution                   resolution;
    /**
     * Frame size the verifier was last set up for; updateVerifier returns at once while the
     * incoming size matches. It starts at 0x0, so the first frame of nonzero size with
     * verification on sets up the verifier.
     */
    public int                          lastWidth;
    public int                          lastHeight;
    public Bitmap                       decodedBitmap;
    public Bitmap                       debugBitmap;
    /**
     * Frames seen since the last reset in decodeFrame's debug path. startPreview, stopPreview and
     * each successful decode set it to 0, and debugMode 1 saves a debug image only when it reaches
     * 1.
     */
    public int                          frameCounter;
    /**
     * Camera2 instance created in getInstance unless the library is in no-camera mode.
     * startPreview and stopPreview use it without a null check.
     */
    public CameraWrapper                cameraWrapper;
    /**
     * Set when startCameraPreview is asked for and cleared by stopCameraPreview.
     * PreviewTextureListener and PreviewSizeTask call startCameraPreview again while it is set, so
     * a request made before the surface or preview size exists is carried out later.
     */
    public boolean                      previewRequested;
    /**
     * Prevents a second capture session from being built. startCameraPreview sets it to true when
     * it starts building one; it goes back to false when that fails, when the session is closed or
     * when stopCameraPreview runs.
     */
    public boolean                      previewActive;
    public boolean                      decodeSkipped;

    /**
     * Stores the id only for the EDK license type and only when it is not blank after trimming; a
     * null argument throws NullPointerException from trim. activateLicense sends the id to the
     * decoder on command 36.
     */
    public static void setCustomerId(String custID)
    {
        if(licenseType == LicenseType.CD_License_EDK && !custID.trim().isEmpty())
        {
            CortexDecoderLibrary.customerId = custID;
        }
    }

    /**
     * Builds the shared instance on the first call and returns that same instance afterwards, so
     * later context arguments are ignored. The context must be non-null, because the permission
     * check, preferences and system services all dereference it. In camera mode the Camera2
     * constructor opens the camera and waits for it, so the first call can block for about five
     * seconds.
     */
    public static CortexDecoderLibrary getInstance(Context context) {
        // create the object if it doesn't exist
        if (instance == null) {
            CortexDecoderLibrary library = new CortexDecoderLibrary();

            // SDK defaults
            library.sampleQuality         = -1;
            // SDK defaults. Quality -1 selects the per-resolution default in decodeFrame,
            // decodeState 1 lets the first camera frame be queued, and both ConditionVariables
            // start open so nothing blocks before the camera or decoder is used.
            library.roi                   = null;
            library.debugMode             = 0;
            library.beepOnDecode          = true;
            library.resolution            = Resolution.Resolution_1280x720;
            library.lastWidth             = 0;
            library.lastHeight            = 0;
            library.frameCounter          = 0;
            library.previewRequested      = false;
            library.previewActive         = false;
            library.cameraLock            = new ConditionVariable(true);
            library.decodeLock            = new ConditionVariable(true);
            library.decodeState           = 1;
            library.multiCodeMode         = true;
            library.focusLocked           = false;
            library.focusDistance         = 10.0F;
            library.exposureCompensation  = 0;
            library.zoomEnabled           = false;
            library.zoomLevel             = 0.0F;
            library.whiteBalanceLocked    = false;
            library.whiteBalanceMode      = "auto";
            library.seenCodes             = new HashSet<>(2000);
            library.licenseResult         = 0;
            ByteBuffer sharedBuffer = library.sharedBuffer = ByteBuffer.allocateDirect(100);
            library.decoding              = false;
            new ArrayList<>();
            new LinkedHashSet<>();
            ArrayList<int[]> cornerLists = library.cornerLists = new ArrayList<>();
            library.pendingLicenseUpdate  = false;
            library.verificationType      = 0;
            ArrayList<Integer> decodeStatuses = library.decodeStatuses = new ArrayList<>();
            library.cameraApi             = "";

            if (context == null) {
                new Throwable();
            }
            // Only logs when the CAMERA permission is missing; the next line selects camera2 in
            // either case. Camera2.isRunning later fails to open the camera without the permission
            // and returns false.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                Log.e("CDL", "CAMERA permission not granted! Camera API set to camera1");
            }
            library.cameraApi = "camera2";

            library.mainHandler = new Handler(Looper.getMainLooper());
            library.context = context;

            // start background camera thread
            synchronized (library) {
                // Locks the new object, as startDecodeThread and stopDecodeThread do when they
                // change the thread fields on the same instance.
                if (library.cameraThread == null) {
                    library.cameraThread = new HandlerThread("CameraBackground", 10);
                    library.cameraThread.start();
                    library.cameraHandler = new Handler(library.cameraThread.getLooper());
                }
            }

            // get additional settings from shared preferences
            library.preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Editor kept for ActivationTask, which writes the LICENSED flag through it.
            library.preferencesEditor = library.preferences.edit();

            ((Buffer) sharedBuffer).rewind();

            // initialize structures
            cornerLists.clear();
            decodeStatuses.clear();

            library.vibrateOnDecode = false;       // disable vibrator by default

            //get display metrics
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);

            // Loads the extra native library for the compiled-in license type. A load error is
            // logged and construction carries on.
            if(licenseType == LicenseType.CD_License_Gemalto || licenseType == LicenseType.CD_License_Gemalto_UnEnv) {
                getNativeLib();
                try {
                    Log.i("NativeLib", "Loading native rus library \"librus.so\"");
                    System.loadLibrary("rus");
                } catch (Exception | Error e) {
                    Log.e("NativeLib", "Error loading native rus library \"librus.so\":", e);
                }
            } else if(licenseType == LicenseType.CD_License_EDK){
                getNativeLib();
                try {
                    Log.i("NativeLib", "Loading native code decrypt library CodeDecrypt");
                    System.loadLibrary("CodeDecrypt");
                } catch (Exception | Error e) {
                    Log.e("NativeLib", "Error loading native decrypt library \"libCodeDecrypt.so\":", e);
                }
            }

            // Beep player and vibrator are created once. decodeFrame uses them after any decode
            // with results when beepOnDecode or vibrateOnDecode is set.
            if(library.beepPlayer == null)
            {
                library.beepPlayer = new BeepPlayer(library.context);
            }

            // Initialize vibrator
            if(library.vibrator == null)
            {
                library.vibrator = (Vibrator) library.context.getSystemService("vibrator");
            }

            // License setup by type. For the EDK type only the native decoder is created here, and
            // settings are loaded later when activateLicense succeeds. The Expiration type checks
            // its license at once, and the remaining types activate now if they are already
            // licensed.
            if(library.isLicensed() && licenseType == LicenseType.CD_License_Gemalto) {
                library.activateGemaltoLicense();
            }
            else if( licenseType == LicenseType.CD_License_Expiration){
                CortexDecoderLibrary.initNativeCore();
                CortexDecoderLibrary.resetLicenseState();

                // Reads the value of command 9 and writes it back, keeping the write's return code
                // as the license result. A code of 0 or 2 marks the library as licensed, clears
                // command 31 and loads the stored settings.
                int result = CortexDecoderLibrary.setNativeInt(9, CortexDecoderLibrary.getNativeInt(9));
                library.licenseResult = result;
                if(result != 0 && result != 2) {
                    licensed = false;
                }
                else {
                    licensed = true;
                    CortexDecoderLibrary.setNativeInt(31, 0);
                    library.loadSymbologySettings();
                }
            }
            else if(licenseType == LicenseType.CD_License_EDK){
                CortexDecoderLibrary.initNativeCore();
                CortexDecoderLibrary.resetLicenseState();
            }
            else if(licenseType == LicenseType.CD_License_Gemalto_UnEnv){
                CortexDecoderLibrary.initNativeCore();
                CortexDecoderLibrary.resetLicenseState();

                // For this type the stored LICENSED preference decides. Command 38's return code
                // becomes the license result before the settings are loaded.
                if(library.isLicensed()) {
                    library.licenseResult = CortexDecoderLibrary.setNativeInt(38, 0);
                    library.loadSymbologySettings();
                }
            }

            // Camera defaults, debug state, the Camera2 wrapper and the SaveBitmap thread are set
            // up only when the library is not in no-camera mode.
            if(!library.isNoCamera()) {
                // camera defaults
                library.flashOn              = false;
                library.cameraType           = CameraType.BackFacing;
                library.focusMode            = Focus.Focus_Auto;

                // debug-related
                library.saveDebugImages = false;
                library.debugMode       = 0;
                library.decodedBitmap   = null;
                library.debugBitmap     = null;
                library.frameCounter    = 0;

                // Passing true makes the constructor create the TextureView, attach
                // PreviewTextureListener and call isRunning. isRunning opens the first camera
                // facing cameraType (back by default) and waits up to 5000 ms for it.
                library.cameraWrapper = library.new Camera2(true);

                // Separate thread for writing debug images, so SaveDebugImageTask and
                // SaveDecodedImageTask do their file I/O off the decode thread.
                HandlerThread handlerThread = new HandlerThread("SaveBitmap");
                handlerThread.start();
                library.debugHandler = new Handler(handlerThread.getLooper());
            }
            // Published only once construction is complete; until then checkInstance throws.
            instance = library;
        }
        return instance;
    }

    /**
     * Loads the decoder library, destroys and recreates native handle 1, then clears the four DPM
     * commands. Each call, from getInstance or from a license activation, therefore works on a
     * newly created decoder. Callers follow it with resetLicenseState.
     */
    public static void initNativeCore()
    {
        getNativeLib();
        try {
            Log.i("NativeLib", "Loading native decoder library \"libcortexdecoder.so\"");
            System.loadLibrary("cortexdecoder");
        } catch (Exception | Error e) {
            Log.e("NativeLibError", "Error loading native decoder library \"libcortexdecoder.so\":", e);
        }

        // Destroying before creating replaces any decoder that an earlier call left on handle 1.
        CortexDecoderLibrary.getNativeLib().CRD_Destroy(1);
        CortexDecoderLibrary.getNativeLib().CRD_Create();
        CortexDecoderLibrary.resetDpmSettings();
    }

    /**
     * Creates the DecodeBackground thread (priority 10) and its handler only when none exists. It
     * holds the instance lock shared with stopDecodeThread, so repeated startDecoding calls reuse
     * one thread.
     */
    public static void startDecodeThread(CortexDecoderLibrary cortexDecoderLibrary) {
        synchronized (cortexDecoderLibrary) {
            if(cortexDecoderLibrary.decodeThread == null) {
                cortexDecoderLibrary.decodeThread = new HandlerThread("DecodeBackground", 10);
                cortexDecoderLibrary.decodeThread.start();
                cortexDecoderLibrary.decodeHandler = new Handler(cortexDecoderLibrary.decodeThread.getLooper());
            }
        }
    }

    /**
     * Sends an integer command to native handle 1 and returns the decoder's return code. The
     * command numbers are defined by the native library.
     */
    public static int setNativeInt(int command, int value) {
        return CortexDecoderLibrary.getNativeLib().CRD_Set(1, command, value);
    }

    /**
     * Like setNativeInt, but hands over a ByteBuffer. activateLicense uses the return code for
     * command 37 as the license result.
     */
    public static int setNativeBuffer(int command, ByteBuffer value) {
        return CortexDecoderLibrary.getNativeLib().CRD_Set(1, command, value);
    }

    /**
     * Sends true as 1 and false as 0; the return code is dropped.
     */
    public static void setNativeBool(int command, boolean value) {
        CortexDecoderLibrary.getNativeLib().CRD_Set(1, command, value ? 1 : 0);
    }

    /**
     * Does nothing when no handler exists. Otherwise it drops every queued message, including
     * pending FrameTasks, posts a quit task as the only message so the thread exits after any
     * decode already running, and nulls both fields so startDecodeThread builds a new thread next
     * time.
     */
    public static void stopDecodeThread(CortexDecoderLibrary cortexDecoderLibrary) {
        synchronized (cortexDecoderLibrary) {
            Handler decodeHandler = cortexDecoderLibrary.decodeHandler;
            if(decodeHandler != null) {
                decodeHandler.removeCallbacksAndMessages(null);

                HandlerThread decodeThread = cortexDecoderLibrary.decodeThread;
                if(decodeThread != null) {
                    cortexDecoderLibrary.decodeHandler.post(new ThreadQuitTask(decodeThread));
                }

                cortexDecoderLibrary.decodeThread = null;
                cortexDecoderLibrary.decodeHandler = null;
            }
        }
    }

    /**
     * Creates the shared NativeLib wrapper on first use. Many call sites invoke it only for that
     * effect before calling NativeLib's static methods.
     */
    public static NativeLib getNativeLib() {
        if(nativeLib == null)
            nativeLib = new NativeLib();
        return nativeLib;
    }

    /**
     * Sends command 99 with a fixed constant, then 0 on command 8. getInstance and the activation
     * paths run it right after initNativeCore.
     */
    public static void resetLicenseState(){
        setNativeInt(99, 1782480773);
        CortexDecoderLibrary.setNativeInt(8, 0);
    }

    /**
     * Reads a value for a command from native handle 1, passing 0 as the third argument.
     */
    public static int getNativeInt(int command) {
        return CortexDecoderLibrary.getNativeLib().CRD_Get(1, command, 0);
    }

    /**
     * Integer.decode reads the 0x prefix as base 16, so "1F" gives 31 and "0A" gives 10. A non-hex
     * or empty string throws NumberFormatException.
     */
    public static int parseHex(String hex){
        return Integer.decode("0x"+hex);
    }

    /**
     * Inverse of the name switch in loadSymbologySettings. The string written to CDSDK_PERF_DPM
     * must match one of that switch's case labels to be read back; any other value maps to
     * CD_DPM_Disabled.
     */
    public static String dpmTypeName(CD_DPMType dpmType) {
        switch (dpmType) {
            case CD_DPM_DarkOnLight:     return "CD_DPM_DarkOnLight";
            case CD_DPM_LightOnDark:     return "CD_DPM_LightOnDark";
            case CD_DPM_LaserChemEtch:   return "CD_DPM_LaserChemEtch";
            case CD_DPM_DotpeenAndEtch:  return "CD_DPM_DotpeenAndEtch";
            default:                     return "CD_DPM_Disabled";
        }
    }

    // Re-initializes the verifier when the frame size changes
    public static void updateVerifier(CortexDecoderLibrary cdl, int sensorHorizontalResolution, int sensorVerticalResolution)
    {
        // FrameTask runs this before every frame, and the size comparison makes it a no-op until
        // the frame size changes. With verification off it returns without recording the size, so
        // the check repeats on each frame. Otherwise it frees the verifier and creates it again
        // for the new size. Example: the first 1280x720 frame with ISO 15415 on sets up the
        // verifier, and later 1280x720 frames return at once.
        if((sensorHorizontalResolution == cdl.lastWidth) && (sensorVerticalResolution == cdl.lastHeight))
            return;

        if(cdl.verificationType > 0)
        {
            CD_VerificationType vType;
            // Maps the stored number back to the enum; setVerificationType below writes the same
            // value back to preferences and to the field.
            switch (cdl.verificationType) {
                case 1:
                    vType = CD_VerificationType.CD_Verification_ISO15415;
                    break;
                case 2:
                    vType = CD_VerificationType.CD_Verification_AIMDPM;
                    break;

                default:
                    vType = CD_VerificationType.CD_Verification_None;
                    break;
            }

            // The old verifier is freed before a new one is created, and also when the type maps
            // to None.
            getNativeLib().CRD_FreeVerifier(1);
            Objects.toString(cdl.resolution);
            cdl.setVerificationType(vType);

            if ((vType != CD_VerificationType.CD_Verification_None)) {

                //for no camera usage the verifier resolution is capped at 2560x2048
                if (cdl.isNoCamera()) {
                    // Example: a 4000x3000 no-camera image sets up the verifier at 2560x2048.
                    // lastWidth and lastHeight still record 4000x3000, so the next 4000x3000 image
                    // is skipped.
                    int nLastWidth = Math.min(sensorHorizontalResolution, 2560);
                    int nLastHeight = Math.min(sensorVerticalResolution, 2048);
                    // Both minimum-resolution arguments reduce to the constant 177, the same value
                    // the camera branch passes.
                    getNativeLib().CRD_InitVerifier(1, nLastWidth, nLastHeight, Math.min(VERIFIER_MIN_SENSO_RESOLUTION, VERIFIER_MIN_SENSO_RESOLUTION), Math.min(VERIFIER_MIN_SENSO_RESOLUTION, VERIFIER_MIN_SENSO_RESOLUTION));
                } else {
                    //Set verifier resolution
                    getNativeLib().CRD_InitVerifier(1, sensorHorizontalResolution, sensorVerticalResolution, VERIFIER_MIN_SENSO_RESOLUTION, VERIFIER_MIN_SENSO_RESOLUTION);
                }
            }
            cdl.lastWidth  = sensorHorizontalResolution;
            cdl.lastHeight = sensorVerticalResolution;
        }
    }

    /*
     * Checks if instance has been closed
     */
    public static void checkInstance() {
        if (instance == null)
            throw new IllegalStateException("Shared object has already been closed!");
    }

    /**
     * Returns the low eight bits of in, most significant first: index 0 is bit 7 and index 7 is
     * bit 0. Example: 0xA0 (160) gives true at indexes 0 and 2 only. Higher bits are ignored.
     */
    public static boolean[] toBitArray(int in) {
        final boolean[] bits = new boolean[8];
        for (int i = 0; i < bits.length; i++) {
            bits[bits.length - 1 - i] = (in & (1 << i)) != 0;
        }
        return bits;
    }

    /**
     * Clears the four DPM mode commands. loadSymbologySettings calls this before setting exactly
     * one of them to 1 for the stored DPM type.
     */
    public static void resetDpmSettings() {
        setNativeInt(359, 0);
        setNativeInt(360, 0);
        setNativeInt(361, 0);
        setNativeInt(362, 0);
    }

    /**
     * Enables formatting only when the trimmed string is longer than one character, so null, blank
     * and single-character strings disable it. The enable flag and the string are saved to
     * preferences for loadSymbologySettings. Command 810 then switches formatting on or off, and
     * the string goes to command 804.
     */
    public final void setDataFormatting(String str) {
        Context context = this.context;
        if((str != null && !str.trim().equals("")) && str.trim().length() > 1) {
            PrefUtil.putInt(context, 1, "CDSDK_PERF_DataFormatting_Enable");
            PrefUtil.putString(context, "CDSDK_PERF_DataFormatting_String", str);
            setNativeInt(810, 1);
            // Copies the characters into a new direct buffer held in dataFormatBuffer. flip sets
            // position 0 and the limit to the data length for the native call. The later clear
            // only resets position and limit; the bytes stay in place.
            ByteBuffer temp = Utilities.toDirectByteBuffer(str.toCharArray());

            dataFormatBuffer = ByteBuffer.allocateDirect(temp.capacity());
            dataFormatBuffer.put(temp);
            ((Buffer) dataFormatBuffer).flip();
            setNativeBuffer(804, dataFormatBuffer);
            ((Buffer) dataFormatBuffer).clear();
        }
        else {
            PrefUtil.putInt(context, 0, "CDSDK_PERF_DataFormatting_Enable");
            PrefUtil.putString(context, "CDSDK_PERF_DataFormatting_String", "");
            setNativeInt(810, 0);
        }
    }

    /**
     * Each parsing type writes an option number (1 DL, 2 JSON DL, 4 match-and-replace, 5 GS1, 6
     * UDI, 7 ISO) to cdsdk_format_output_option_validation, sends the same number on command 811,
     * and passes its string as a direct buffer on a command of its own. loadSymbologySettings maps
     * these numbers back, so both switches must change together. A null or empty string is sent as
     * an empty buffer, and the buffer's position and limit are cleared after sending.
     */
    public final void setDataParsing(CD_DataParsingType type, String str) {
        if(TextUtils.isEmpty(str)){
            str = "";
        }
        ByteBuffer temp = Utilities.toDirectByteBuffer(str.toCharArray());
        Context context = this.context;
        ByteBuffer target;
        switch (type) {
            // DL and JSON DL share the preference key and command 803; only their option numbers
            // differ.
            case CD_DataParsing_DLParsing: {
                PrefUtil.putInt(context, 1, "cdsdk_format_output_option_validation");
                PrefUtil.putString(context, "CDSDK_PERF_DataParsing_DLParsing_String", str);
                dlParsingBuffer = ByteBuffer.allocateDirect(temp.capacity());
                dlParsingBuffer.put(temp);
                ((Buffer) dlParsingBuffer).flip();
                setNativeInt(811, 1);
                setNativeBuffer(803, dlParsingBuffer);
                target = dlParsingBuffer;
            }
            break;
            case CD_DataParsing_JSONDLParsing: {
                PrefUtil.putInt(context, 2, "cdsdk_format_output_option_validation");
                PrefUtil.putString(context, "CDSDK_PERF_DataParsing_DLParsing_String", str);
                jsonDlBuffer = ByteBuffer.allocateDirect(temp.capacity());
                jsonDlBuffer.put(temp);
                ((Buffer) jsonDlBuffer).flip();
                setNativeInt(811, 2);
                setNativeBuffer(803, jsonDlBuffer);
                target = jsonDlBuffer;
            }
            break;
            case CD_DataParsing_StrMatchReplace: {
                PrefUtil.putInt(context, 4, "cdsdk_format_output_option_validation");
                PrefUtil.putString(context, "CDSDK_PERF_StrMatchReplace_String", str);
                formatBuffer = ByteBuffer.allocateDirect(temp.capacity());
                formatBuffer.put(temp);
                ((Buffer) formatBuffer).flip();
                setNativeInt(811, 4);
                setNativeBuffer(805, formatBuffer);
                target = formatBuffer;
            }
            break;
            case CD_DataParsing_GS1Parsing: {
                PrefUtil.putInt(context, 5, "cdsdk_format_output_option_validation");
                PrefUtil.putString(context, "CDSDK_PERF_GS1Parsing_String", str);
                gs1Buffer = ByteBuffer.allocateDirect(temp.capacity());
                gs1Buffer.put(temp);
                ((Buffer) gs1Buffer).flip();
                setNativeInt(811, 5);
                setNativeBuffer(806, gs1Buffer);
                target = gs1Buffer;
            }
            break;
            case CD_DataParsing_UDIParsing: {
                PrefUtil.putInt(context, 6, "cdsdk_format_output_option_validation");
                PrefUtil.putString(context, "CDSDK_PERF_UDIParsing_String", str);
                udiBuffer = ByteBuffer.allocateDirect(temp.capacity());
                udiBuffer.put(temp);
                ((Buffer) udiBuffer).flip();
                setNativeInt(811, 6);
                setNativeBuffer(807, udiBuffer);
                target = udiBuffer;
            }
            break;
            case CD_DataParsing_ISOParsing: {
                PrefUtil.putInt(context, 7, "cdsdk_format_output_option_validation");
                PrefUtil.putString(context, "CDSDK_PERF_ISOParsing_String", str);
                isoBuffer = ByteBuffer.allocateDirect(temp.capacity());
                isoBuffer.put(temp);
                ((Buffer) isoBuffer).flip();
                setNativeInt(811, 7);
                setNativeBuffer(808, isoBuffer);
                target = isoBuffer;
            }
            break;
            // Disabled, and any type not listed above, sets option 0 on command 811 and sends no
            // buffer.
            default: {
                PrefUtil.putInt(context, 0, "cdsdk_format_output_option_validation");
                setNativeInt(811, 0);
                return;
            }
        }
        ((Buffer) target).clear();
    }

    /**
     * Sets the verification type for the current scanner instance
     *
     * @param type
     *                 the barcode verification type
     */
    public final void setVerificationType(CD_VerificationType type) {
        // Saves the type as a name, which loadSymbologySettings reads back, and stores 0, 1 or 2
        // in verificationType. Nothing is sent to the decoder here. decodeFrame sends the number
        // on command 35 with every frame, but updateVerifier rebuilds the verifier only when the
        // frame size changes.
        String sVerificationType = "CD_Verification_None";
        switch (type) {
            case CD_Verification_ISO15415:
                sVerificationType = "CD_Verification_ISO15415";
                break;
            case CD_Verification_AIMDPM:
                sVerificationType = "CD_Verification_AIMDPM";
                break;
            default:
                break;
        }

        PrefUtil.putString(context, "CDSDK_PERF_VERIFICATION", sVerificationType);

        switch (type) {
            case CD_Verification_ISO15415:
                this.verificationType = 1;
                break;
            case CD_Verification_AIMDPM:
                this.verificationType = 2;
                break;
            default:
                this.verificationType = 0;
                break;
        }
    }

    /**
     * Synchronized on the instance, as stopPreview is. Resets the debug frame counter, then starts
     * the camera preview and decoding through cameraWrapper. Throws IllegalStateException once the
     * instance is gone.
     */
    public final synchronized void startPreview()
    {
        CortexDecoderLibrary.checkInstance();

        frameCounter = 0;
        CortexDecoderLibrary.checkInstance();
        cameraWrapper.startCameraPreview();
        cameraWrapper.startDecoding();
    }

    /**
     * Stops decoding only; the camera preview keeps running, so startPreview can resume decoding.
     */
    public final synchronized void stopPreview()
    {
        frameCounter = 0;
        CortexDecoderLibrary.checkInstance();
        cameraWrapper.stopDecoding();
    }

    /**
     * True only when cameraApi is "nocamera", ignoring case. In that mode decodeFrame decodes
     * every frame it is given without checking the decoding flag.
     */
    public final boolean isNoCamera() {
        return this.cameraApi.equalsIgnoreCase("nocamera");
    }

    /**
     * Recreates the native decoder, resets license state, keeps command 38's return code as
     * licenseResult and reloads settings. ActivationTask and getInstance run it for the license
     * types that use a license file.
     */
    public final void activateGemaltoLicense() {
        initNativeCore();
        resetLicenseState();
        licenseResult = CortexDecoderLibrary.setNativeInt(38, 0);
        loadSymbologySettings();
    }

    public final void loadSymbologySettings()
    {
        // The decoder supplies two symbology masks and a performance mask. Bit i of sybCode
        // selects case i of the switch below, sybCode2 goes to Utilities.getEnabledSymbologies,
        // and perfCode fills the performance set.
        int sybCode = CortexDecoderLibrary.getNativeInt(41);
        int sybCode2 = CortexDecoderLibrary.getNativeInt(42);
        int perfCode = CortexDecoderLibrary.getNativeInt(34);
        int formatType = CortexDecoderLibrary.getNativeInt(398);
        if(formatType > 0){
            Utilities.bytesToAsciiString(CortexDecoderLibrary.getNativeLib().CRD_Get2(1, 399, formatType));
        }

        Context context = this.context;

        // key for prefs and settings
        String settingsKey  = "CDSDK_Settings";
        // Builds the path of the CDSDK_Settings preference file in the app's data directory.
        // Whether that file exists decides, for each symbology, between restoring saved values and
        // writing defaults.
        String settingsPath = "/data/data/" + context.getPackageName() + "/shared_prefs/" + settingsKey + ".xml";

        // check if there is a previous settings file
        boolean settingsExist = new File(settingsPath).exists();

        HashSet<SymbologyType> barcodeSet = new HashSet<>();
        int genID = Utilities.imageCounter;
        HashSet<SymbologyType> sybTypes = new HashSet<>();
        //get symbol type enabled
        for (int i = 0; i < Integer.toBinaryString(sybCode).length(); i++) {
            // The loop bound is the bit length of sybCode, so only bits up to the highest set one
            // are visited. Example: sybCode 5 (binary 101) visits bits 0 to 2 and runs cases 0 and
            // 2. A negative mask gives a 32-bit length.
            if ((1 << i & sybCode) != 0) {
                switch(i)
                {
                    // Each case follows the same pattern. With saved settings, every stored flag
                    // is read and sent to the decoder, and a missing key defaults to 0 (off).
                    // Without them, defaults are both saved through PrefUtil and sent to the
                    // decoder.
                    case 0:
                        sybTypes.add(SymbologyType.SymbologyType_GC);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(100, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GoCode_Enable", 0) == 1);
                            int cRotFlag = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GoCode_Polarity", 0);
                            Symbologies.GoCodePropertiesPolarity temp2;

                            // Stored polarity -1 means light-on-dark, 1 means dark-on-light, and 0
                            // or any other value selects either. getPolarityValue converts the
                            // chosen enum before it is sent. The other matrix symbologies repeat
                            // this mapping.
                            switch (cRotFlag) {
                                case -1:
                                    temp2 = Symbologies.GoCodePropertiesPolarity.GoCodePropertiesPolarity_LightOnDark;
                                    break;

                                case 1:
                                    temp2 = Symbologies.GoCodePropertiesPolarity.GoCodePropertiesPolarity_DarkOnLight;
                                    break;

                                default:
                                    temp2 = Symbologies.GoCodePropertiesPolarity.GoCodePropertiesPolarity_Either;
                            }
                            CortexDecoderLibrary.setNativeInt(212, Symbologies.GoCodeProperties.getPolarityValue(temp2));
                        } else {
                            //set default
                            PrefUtil.putInt(context,0, "CDSDK_SYM_GoCode_Enable");
                            CortexDecoderLibrary.setNativeInt(100, 0);
                            Symbologies.GoCodePropertiesPolarity temp2;
                            temp2 = Symbologies.GoCodePropertiesPolarity.GoCodePropertiesPolarity_Either;

                            PrefUtil.putInt(context,Symbologies.GoCodeProperties.getPolarityValue(temp2), "CDSDK_SYM_GoCode_Polarity");
                            CortexDecoderLibrary.setNativeInt(212, Symbologies.GoCodeProperties.getPolarityValue(temp2));
                        }
                        break;
                    case 1:

                        sybTypes.add(SymbologyType.SymbologyType_DataMatrix);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(101, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_DataMatrix_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(217, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_DataMatrix_Mirror", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(225, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_DataMatrix_RectDecoding", 0) == 1);

                            int cRotFlag2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_DataMatrix_Polarity", 0);
                            Symbologies.DataMatrixPropertiesPolarity temp3;
                            switch (cRotFlag2) {
                                case -1:
                                    temp3 = Symbologies.DataMatrixPropertiesPolarity.DataMatrixPropertiesPolarity_LightOnDark;
                                    break;

                                case 1:
                                    temp3 = Symbologies.DataMatrixPropertiesPolarity.DataMatrixPropertiesPolarity_DarkOnLight;
                                    break;

                                default:
                                    temp3 = Symbologies.DataMatrixPropertiesPolarity.DataMatrixPropertiesPolarity_Either;
                            }
                            CortexDecoderLibrary.setNativeInt(209, Symbologies.DataMatrixProperties.getPolarityValue(temp3));
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_DataMatrix_Enable");
                            // DataMatrix defaults enable the symbology, mirror decoding and
                            // rectangular decoding, with either polarity.
                            CortexDecoderLibrary.setNativeInt(101, 1);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_DataMatrix_Mirror");
                            CortexDecoderLibrary.setNativeInt(217, 1);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_DataMatrix_RectDecoding");
                            CortexDecoderLibrary.setNativeInt(225, 1);
                            Symbologies.DataMatrixPropertiesPolarity temp3;
                            temp3 = Symbologies.DataMatrixPropertiesPolarity.DataMatrixPropertiesPolarity_Either;

                            PrefUtil.putInt(context, Symbologies.DataMatrixProperties.getPolarityValue(temp3), "CDSDK_SYM_DataMatrix_Polarity");
                            CortexDecoderLibrary.setNativeInt(209, Symbologies.DataMatrixProperties.getPolarityValue(temp3));
                        }
                        break;
                    case 2:
                        sybTypes.add(SymbologyType.SymbologyType_QR);
                        new Symbologies.QRProperties();
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(102, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_QR_ENABLE", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(129, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_QR_Model1",0) == 1);
                            // Here the value under CDSDK_SYM_QR_Polarity is sent as an on/off flag
                            // on command 218, while the value under CDSDK_SYM_QR_Mirror goes
                            // through the polarity mapping to command 210. The defaults branch
                            // writes both keys the same way.
                            CortexDecoderLibrary.setNativeBool(218, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_QR_Polarity", 0) == 1);
                            int cRotFlag2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_QR_Mirror", 0);
                            Symbologies.QRPropertiesPolarity temp3;
                            switch (cRotFlag2) {
                                case -1:
                                    temp3 = Symbologies.QRPropertiesPolarity.QRPropertiesPolarity_LightOnDark;
                                    break;

                                case 1:
                                    temp3 = Symbologies.QRPropertiesPolarity.QRPropertiesPolarity_DarkOnLight;
                                    break;

                                default:
                                    temp3 = Symbologies.QRPropertiesPolarity.QRPropertiesPolarity_Either;
                            }
                            CortexDecoderLibrary.setNativeInt(210, Symbologies.QRProperties.getPolarityValue(temp3));
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_QR_ENABLE");
                            CortexDecoderLibrary.setNativeInt(102, 1);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_QR_Model1");
                            CortexDecoderLibrary.setNativeInt(129, 1);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_QR_Polarity");
                            CortexDecoderLibrary.setNativeInt(218, 1);
                            Symbologies.QRPropertiesPolarity temp3;
                            temp3 = Symbologies.QRPropertiesPolarity.QRPropertiesPolarity_Either;
                            PrefUtil.putInt(context, Symbologies.QRProperties.getPolarityValue(temp3), "CDSDK_SYM_QR_Mirror");
                            CortexDecoderLibrary.setNativeInt(210, Symbologies.QRProperties.getPolarityValue(temp3));
                        }
                        break;
                    case 3:
                        sybTypes.add(SymbologyType.SymbologyType_Aztec);
                        new Symbologies.AztecProperties();
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(103, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Aztec_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(219, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Aztec_MirrorDecoding", 0) == 1);
                            int cRotFlag2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Aztec_Polarity", 0);
                            Symbologies.AztecPropertiesPolarity temp3;
                            switch (cRotFlag2) {
                                case -1:
                                    temp3 = Symbologies.AztecPropertiesPolarity.AztecPropertiesPolarity_LightOnDark;
                                    break;

                                case 1:
                                    temp3 = Symbologies.AztecPropertiesPolarity.AztecPropertiesPolarity_DarkOnLight;
                                    break;

                                default:
                                    temp3 = Symbologies.AztecPropertiesPolarity.AztecPropertiesPolarity_Either;
                            }
                            CortexDecoderLibrary.setNativeInt(211, Symbologies.AztecProperties.getPolarityValue(temp3));
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Aztec_Enable");
                            CortexDecoderLibrary.setNativeInt(103, 1);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Aztec_MirrorDecoding");
                            CortexDecoderLibrary.setNativeInt(219, 1);
                            Symbologies.AztecPropertiesPolarity temp3;
                            temp3 = Symbologies.AztecPropertiesPolarity.AztecPropertiesPolarity_Either;
                            PrefUtil.putInt(context, Symbologies.AztecProperties.getPolarityValue(temp3), "CDSDK_SYM_Aztec_Polarity");
                            CortexDecoderLibrary.setNativeInt(211, Symbologies.AztecProperties.getPolarityValue(temp3));
                        }
                        break;

                    case 4:
                        sybTypes.add(SymbologyType.SymbologyType_MC);
                        if (settingsExist) {
                            // MaxiCode, MicroPDF417 and GoCode default to off; PDF417, Code 128
                            // and Code 93 default to on, the last two with minimum length 1.
                            CortexDecoderLibrary.setNativeBool(104, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_MaxiCode_Enable", 0) == 1);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_MaxiCode_Enable");
                            CortexDecoderLibrary.setNativeInt(104, 0);
                        }
                        break;

                    case 5:
                        sybTypes.add(SymbologyType.SymbologyType_PDF417);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(105, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_PDF417_Enable", 0) == 1);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_PDF417_Enable");
                            CortexDecoderLibrary.setNativeInt(105, 1);
                        }
                        break;

                    case 6:
                        sybTypes.add(SymbologyType.SymbologyType_MPDF);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(106, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_MicroPDF417_Enable", 0) == 1);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_MicroPDF417_Enable");
                            CortexDecoderLibrary.setNativeInt(106, 0);
                        }
                        break;

                    case 7:
                        sybTypes.add(SymbologyType.SymbologyType_CCA);
                        if (settingsExist) {
                            // Composite component values are normalized: any stored value other
                            // than 1 becomes 0, is written back and is sent. Without saved
                            // settings, any one of the three composite bits writes 0 for all three
                            // components, A, B and C.
                            int nValue = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_CompositeCode_ComponentAEnable", 0) == 1 ? 1 : 0;
                            PrefUtil.putInt(context, nValue, "CDSDK_SYM_CompositeCode_ComponentAEnable");
                            CortexDecoderLibrary.setNativeInt(107, nValue);
                        } else {
                            //set default for all composite components
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_CompositeCode_ComponentAEnable");
                            CortexDecoderLibrary.setNativeInt(107, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_CompositeCode_ComponentBEnable");
                            CortexDecoderLibrary.setNativeInt(108, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_CompositeCode_ComponentCEnable");
                            CortexDecoderLibrary.setNativeInt(109, 0);
                        }
                        break;

                    case 8:
                        sybTypes.add(SymbologyType.SymbologyType_CCB);
                        if (settingsExist) {
                            int nValue = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_CompositeCode_ComponentBEnable", 0) == 1 ? 1 : 0;
                            PrefUtil.putInt(context, nValue, "CDSDK_SYM_CompositeCode_ComponentBEnable");
                            CortexDecoderLibrary.setNativeInt(108, nValue);
                        } else {
                            //set default for all composite components
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_CompositeCode_ComponentAEnable");
                            CortexDecoderLibrary.setNativeInt(107, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_CompositeCode_ComponentBEnable");
                            CortexDecoderLibrary.setNativeInt(108, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_CompositeCode_ComponentCEnable");
                            CortexDecoderLibrary.setNativeInt(109, 0);
                        }
                        break;

                    case 9:
                        sybTypes.add(SymbologyType.SymbologyType_CCC);
                        if (settingsExist) {
                            int nValue2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_CompositeCode_ComponentCEnable", 0) == 1 ? 1 : 0;
                            PrefUtil.putInt(context, nValue2, "CDSDK_SYM_CompositeCode_ComponentCEnable");
                            CortexDecoderLibrary.setNativeInt(109, nValue2);
                        } else {
                            //set default for all composite components
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_CompositeCode_ComponentAEnable");
                            CortexDecoderLibrary.setNativeInt(107, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_CompositeCode_ComponentBEnable");
                            CortexDecoderLibrary.setNativeInt(108, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_CompositeCode_ComponentCEnable");
                            CortexDecoderLibrary.setNativeInt(109, 0);
                        }
                        break;

                    case 10:
                        sybTypes.add(SymbologyType.SymbologyType_Code39);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(111, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Code39_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(203, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Code39_FullASCII", 0) == 1);
                            // The stored StripStartStopChar flag is inverted for the decoder. A
                            // stored 1, which is also the default for a missing key, sends 0 on
                            // command 261, and any other value sends 1. The defaults branch writes
                            // 1 and sends 0 to match.
                            CortexDecoderLibrary.setNativeInt(261, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Code39_StripStartStopChar", 1) == 1 ? 0 : 1);
                            // A missing minimum length key defaults to 1.
                            CortexDecoderLibrary.setNativeInt(500, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Code39_MinimumLength", 1));

                            int cRotFlag2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Code39_Checksum", 0);
                            Symbologies.Code39PropertiesChecksum temp3;

                            // Stored checksum 1 selects Enabled, 2 selects
                            // EnabledStripCheckCharacter, and anything else is Disabled. The
                            // enum's ordinal is what gets sent, so reordering the Symbologies
                            // checksum enums changes the value the decoder receives.
                            switch (cRotFlag2) {
                                case 1:
                                    temp3 = Symbologies.Code39PropertiesChecksum.Code39PropertiesChecksum_Enabled;
                                    break;

                                case 2:
                                    temp3 = Symbologies.Code39PropertiesChecksum.Code39PropertiesChecksum_EnabledStripCheckCharacter;
                                    break;

                                default:
                                    temp3 = Symbologies.Code39PropertiesChecksum.Code39PropertiesChecksum_Disabled;
                            }

                            CortexDecoderLibrary.setNativeInt(200, temp3.ordinal());
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Code39_Enable");
                            CortexDecoderLibrary.setNativeInt(111, 1);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Code39_MinimumLength");
                            CortexDecoderLibrary.setNativeInt(500, 1);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_Code39_FullASCII");
                            CortexDecoderLibrary.setNativeInt(203, 0);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Code39_StripStartStopChar");
                            CortexDecoderLibrary.setNativeInt(261, 0);

                            Symbologies.Code39PropertiesChecksum temp3;

                            temp3 = Symbologies.Code39PropertiesChecksum.Code39PropertiesChecksum_Disabled;

                            PrefUtil.putInt(context, temp3.ordinal(), "CDSDK_SYM_Code39_Checksum");
                            CortexDecoderLibrary.setNativeInt(200, temp3.ordinal());
                        }
                        break;

                    case 11:
                        sybTypes.add(SymbologyType.SymbologyType_Interleaved2of5);
                        Symbologies.Interleaved2of5Properties  prop2 = new Symbologies.Interleaved2of5Properties();
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(113, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Interleaved2Of5_Enable", 0) == 1);
                            // Length plus quiet zone defaults to 8. It is applied through
                            // Interleaved2of5Properties, not through a direct command here.
                            prop2.setLengthPlusQuietZone(context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", 8), context);
                            CortexDecoderLibrary.setNativeBool(296, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", 0) == 1);

                            int cRotFlag2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Interleaved2Of5_Checksum", 0);
                            Symbologies.Interleaved2of5PropertiesChecksum temp3;

                            switch (cRotFlag2) {
                                case 1:
                                    temp3 = Symbologies.Interleaved2of5PropertiesChecksum.Interleaved2of5PropertiesChecksum_Enabled;
                                    break;

                                case 2:
                                    temp3 = Symbologies.Interleaved2of5PropertiesChecksum.Interleaved2of5PropertiesChecksum_EnabledStripCheckCharacter;
                                    break;

                                default:
                                    temp3 = Symbologies.Interleaved2of5PropertiesChecksum.Interleaved2of5PropertiesChecksum_Disabled;
                            }

                            CortexDecoderLibrary.setNativeInt(201, temp3.ordinal());
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Interleaved2Of5_Enable");
                            CortexDecoderLibrary.setNativeInt(113, 1);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode");
                            CortexDecoderLibrary.setNativeInt(296, 0);
                            // The defaults branch writes the QuietZone key as 0 and applies a
                            // length-plus-quiet-zone value of 8, the key the saved-settings branch
                            // reads.
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_Interleaved2Of5_QuietZone");
                            prop2.setLengthPlusQuietZone(8, context);
                            Symbologies.Interleaved2of5PropertiesChecksum temp3;
                            temp3 = Symbologies.Interleaved2of5PropertiesChecksum.Interleaved2of5PropertiesChecksum_Disabled;
                            PrefUtil.putInt(context, temp3.ordinal(), "CDSDK_SYM_Interleaved2Of5_Checksum");
                            CortexDecoderLibrary.setNativeInt(201, temp3.ordinal());
                        }
                        break;

                    case 12:
                        sybTypes.add(SymbologyType.SymbologyType_Codabar);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(114, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Codabar_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(260, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Codabar_StripStartStopChar", 0) == 1);
                            // The key is spelled MinimunLength both here and in the defaults
                            // write, so other code reading it must use the same spelling. The
                            // default minimum length is 4.
                            CortexDecoderLibrary.setNativeInt(501, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Codabar_MinimunLength", 4));

                            int cRotFlag2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Codabar_Checksum", 0);
                            Symbologies.CodabarPropertiesChecksum temp3;

                            switch (cRotFlag2) {
                                case 1:
                                    temp3 = Symbologies.CodabarPropertiesChecksum.CodabarPropertiesChecksum_Enabled;
                                    break;

                                case 2:
                                    temp3 = Symbologies.CodabarPropertiesChecksum.CodabarPropertiesChecksum_EnabledStripCheckCharacter;
                                    break;

                                default:
                                    temp3 = Symbologies.CodabarPropertiesChecksum.CodabarPropertiesChecksum_Disabled;
                            }

                            CortexDecoderLibrary.setNativeInt(202, temp3.ordinal());
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Codabar_Enable");
                            CortexDecoderLibrary.setNativeInt(114, 1);
                            PrefUtil.putInt(context, 4, "CDSDK_SYM_Codabar_MinimunLength");
                            CortexDecoderLibrary.setNativeInt(501, 4);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_Codabar_StripStartStopChar");
                            CortexDecoderLibrary.setNativeInt(260, 0);

                            Symbologies.CodabarPropertiesChecksum temp3;

                            temp3 = Symbologies.CodabarPropertiesChecksum.CodabarPropertiesChecksum_Disabled;

                            PrefUtil.putInt(context, temp3.ordinal(), "CDSDK_SYM_Codabar_Checksum");
                            CortexDecoderLibrary.setNativeInt(202, temp3.ordinal());
                        }
                        break;

                    case 13:
                        sybTypes.add(SymbologyType.SymbologyType_Code128);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(110, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Code128_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeInt(502, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Code128_MinimumLength", 1));
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Code128_Enable");
                            CortexDecoderLibrary.setNativeInt(110, 1);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Code128_MinimumLength");
                            CortexDecoderLibrary.setNativeInt(502, 1);
                        }
                        break;

                    case 14:
                        sybTypes.add(SymbologyType.SymbologyType_Code93);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(112, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Code93_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeInt(503, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_Code93_MinimumLength", 1));
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Code93_Enable");
                            CortexDecoderLibrary.setNativeInt(112, 1);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_Code93_MinimumLength");
                            CortexDecoderLibrary.setNativeInt(503, 1);
                        }
                        break;

                    case 15:
                        sybTypes.add(SymbologyType.SymbologyType_UPCA);
                        if (settingsExist) {
                            // UPC-A restores its enable flag and its conversion, strip and
                            // supplement options. In the defaults, UPC-A, UPC-E, EAN-13 and EAN-8
                            // enable only the symbology itself and leave every option at 0.
                            CortexDecoderLibrary.setNativeBool(115, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCA_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(250, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCA_ConvertToEAN13", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(254, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCA_StripUPCASysNumberDigit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(256, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCA_StripCheckDigit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(278, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCA_Supplement2Digit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(282, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCA_Supplement5Digit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(286, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCA_SupplementAddSpace", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(290, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCA_SupplementRequired", 0) == 1);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_UPCA_Enable");
                            CortexDecoderLibrary.setNativeInt(115, 1);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCA_ConvertToEAN13");
                            CortexDecoderLibrary.setNativeInt(250, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCA_StripUPCASysNumberDigit");
                            CortexDecoderLibrary.setNativeInt(254, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCA_StripCheckDigit");
                            CortexDecoderLibrary.setNativeInt(256, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCA_Supplement2Digit");
                            CortexDecoderLibrary.setNativeInt(278, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCA_Supplement5Digit");
                            CortexDecoderLibrary.setNativeInt(282, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCA_SupplementAddSpace");
                            CortexDecoderLibrary.setNativeInt(286, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCA_SupplementRequired");
                            CortexDecoderLibrary.setNativeInt(290, 0);
                        }
                        break;

                    case 16:
                        sybTypes.add(SymbologyType.SymbologyType_UPCE);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(116, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCE_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(207, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCE_Expansion", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(255, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCE_StripUPCESysNumberDigit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(257, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCE_StripCheckDigit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(279, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCE_Supplement2Digit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(283, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCE_Supplement5Digit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(287, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCE_SupplementAddSpace", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(291, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_UPCE_SupplementRequired", 0) == 1);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_UPCE_Enable");
                            CortexDecoderLibrary.setNativeInt(116, 1);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCE_Expansion");
                            CortexDecoderLibrary.setNativeInt(207, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCE_StripUPCESysNumberDigit");
                            CortexDecoderLibrary.setNativeInt(255, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCE_StripCheckDigit");
                            CortexDecoderLibrary.setNativeInt(257, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCE_Supplement2Digit");
                            CortexDecoderLibrary.setNativeInt(279, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCE_Supplement5Digit");
                            CortexDecoderLibrary.setNativeInt(283, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCE_SupplementAddSpace");
                            CortexDecoderLibrary.setNativeInt(287, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_UPCE_SupplementRequired");
                            CortexDecoderLibrary.setNativeInt(291, 0);
                        }
                        break;

                    case 17:
                        sybTypes.add(SymbologyType.SymbologyType_EAN13);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(117, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN13_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(258, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN13_StripCheckDigit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(280, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN13_Supplement2Digit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(284, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN13_Supplement5Digit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(288, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN13_SupplementAddSpace", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(292, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN13_SupplementRequired", 0) == 1);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_EAN13_Enable");
                            CortexDecoderLibrary.setNativeInt(117, 1);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN13_StripCheckDigit");
                            CortexDecoderLibrary.setNativeInt(258, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN13_Supplement2Digit");
                            CortexDecoderLibrary.setNativeInt(280, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN13_Supplement5Digit");
                            CortexDecoderLibrary.setNativeInt(284, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN13_SupplementAddSpace");
                            CortexDecoderLibrary.setNativeInt(288, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN13_SupplementRequired");
                            CortexDecoderLibrary.setNativeInt(292, 0);
                        }
                        break;

                    case 18:
                        sybTypes.add(SymbologyType.SymbologyType_EAN8);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(118, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN8_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(259, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN8_StripCheckDigit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(251, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN8_ConvertToEAN13", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(281, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN8_Supplement2Digit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(285, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN8_Supplement5Digit", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(289, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN8_SupplementAddSpace", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(293, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_EAN8_SupplementRequired", 0) == 1);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_EAN8_Enable");
                            CortexDecoderLibrary.setNativeInt(118, 1);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN8_StripCheckDigit");
                            CortexDecoderLibrary.setNativeInt(259, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN8_ConvertToEAN13");
                            CortexDecoderLibrary.setNativeInt(251, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN8_Supplement2Digit");
                            CortexDecoderLibrary.setNativeInt(281, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN8_Supplement5Digit");
                            CortexDecoderLibrary.setNativeInt(285, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN8_SupplementAddSpace");
                            CortexDecoderLibrary.setNativeInt(289, 0);
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_EAN8_SupplementRequired");
                            CortexDecoderLibrary.setNativeInt(293, 0);
                        }
                        break;

                    case 19:
                        sybTypes.add(SymbologyType.SymbologyType_DB14);
                        if (settingsExist) {
                            // Each DataBar variant stores one normalized 0/1 value. Only
                            // omnidirectional/truncated decoding defaults to on; stacked, limited,
                            // expanded and expanded stacked default to off.
                            int nValue2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding", 0) == 1 ? 1 : 0;
                            PrefUtil.putInt(context, nValue2, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding");
                            CortexDecoderLibrary.setNativeInt(119, nValue2);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding");
                            CortexDecoderLibrary.setNativeInt(119, 1);
                        }
                        break;

                    case 20:
                        sybTypes.add(SymbologyType.SymbologyType_DataBarStacked);
                        if (settingsExist) {
                            int nValue2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GS1DataBar14_StackedDecoding", 0) == 1 ? 1 : 0;
                            PrefUtil.putInt(context, nValue2, "CDSDK_SYM_GS1DataBar14_StackedDecoding");
                            CortexDecoderLibrary.setNativeInt(120, nValue2);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_GS1DataBar14_StackedDecoding");
                            CortexDecoderLibrary.setNativeInt(120, 0);
                        }
                        break;

                    case 21:
                        sybTypes.add(SymbologyType.SymbologyType_DataBarLimited);
                        if (settingsExist) {
                            int nValue2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GS1DataBar14_LimitedDecoding", 0) == 1 ? 1 : 0;
                            PrefUtil.putInt(context, nValue2, "CDSDK_SYM_GS1DataBar14_LimitedDecoding");
                            CortexDecoderLibrary.setNativeInt(121, nValue2);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_GS1DataBar14_LimitedDecoding");
                            CortexDecoderLibrary.setNativeInt(121, 0);
                        }
                        break;

                    case 22:
                        sybTypes.add(SymbologyType.SymbologyType_DataBarExpanded);
                        if (settingsExist) {
                            int nValue2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GS1DataBar14_ExpandedDecoding", 0) == 1 ? 1 : 0;
                            PrefUtil.putInt(context, nValue2, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding");
                            CortexDecoderLibrary.setNativeInt(122, nValue2);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding");
                            CortexDecoderLibrary.setNativeInt(122, 0);
                        }
                        break;

                    case 23:
                        sybTypes.add(SymbologyType.SymbologyType_DataBarExpandedStacked);
                        if (settingsExist) {
                            int nValue2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding", 0) == 1 ? 1 : 0;
                            PrefUtil.putInt(context, nValue2, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding");
                            CortexDecoderLibrary.setNativeInt(123, nValue2);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding");
                            CortexDecoderLibrary.setNativeInt(123, 0);
                        }
                        break;

                    case 24:
                        sybTypes.add(SymbologyType.SymbologyType_HanXin);
                        if (settingsExist) {
                            // Han Xin defaults to off; Micro QR, in the next case, defaults to on.
                            CortexDecoderLibrary.setNativeBool(127, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_HanXin_Enable", 0) == 1);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_HanXin_Enable");
                            CortexDecoderLibrary.setNativeInt(127, 0);
                        }
                        break;

                    case 25:
                        sybTypes.add(SymbologyType.SymbologyType_QRMicro);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(128, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_MicroQR_Enable", 0) == 1);
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_MicroQR_Enable");
                            CortexDecoderLibrary.setNativeInt(128, 1);
                        }
                        break;

                    case 26:
                        // With saved settings, the Model 1 bit re-sends every QR value that case 2
                        // sends. Without them it only saves and sends Model1 as on.
                        sybTypes.add(SymbologyType.SymbologyType_QRModel1);
                        new Symbologies.QRProperties();
                        if (settingsExist) {
                            // stored QR settings are applied as a whole
                            CortexDecoderLibrary.setNativeBool(102, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_QR_ENABLE", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(129, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_QR_Model1",0) == 1);
                            CortexDecoderLibrary.setNativeBool(218, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_QR_Polarity", 0) == 1);
                            int cRotFlag2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_QR_Mirror", 0);
                            Symbologies.QRPropertiesPolarity temp3;
                            switch (cRotFlag2) {
                                case -1:
                                    temp3 = Symbologies.QRPropertiesPolarity.QRPropertiesPolarity_LightOnDark;
                                    break;

                                case 1:
                                    temp3 = Symbologies.QRPropertiesPolarity.QRPropertiesPolarity_DarkOnLight;
                                    break;

                                default:
                                    temp3 = Symbologies.QRPropertiesPolarity.QRPropertiesPolarity_Either;
                            }
                            CortexDecoderLibrary.setNativeInt(210, Symbologies.QRProperties.getPolarityValue(temp3));
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_QR_Model1");
                            CortexDecoderLibrary.setNativeInt(129, 1);
                        }
                        break;

                    case 27:
                        sybTypes.add(SymbologyType.SymbologyType_GridMatrix);
                        if (settingsExist) {
                            // GridMatrix defaults to off with mirror decoding on; DotCode, below,
                            // defaults to on with mirror decoding on, both with either polarity.
                            CortexDecoderLibrary.setNativeBool(130, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GridMatrix_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(222, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GridMatrix_MirrorDecoding", 0) == 1);
                            int cRotFlag2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_GridMatrix_Polarity", 0);
                            Symbologies.GridMatrixPropertiesPolarity temp3;
                            switch (cRotFlag2) {
                                case -1:
                                    temp3 = Symbologies.GridMatrixPropertiesPolarity.GridMatrixPropertiesPolarity_LightOnDark;
                                    break;

                                case 1:
                                    temp3 = Symbologies.GridMatrixPropertiesPolarity.GridMatrixPropertiesPolarity_DarkOnLight;
                                    break;

                                default:
                                    temp3 = Symbologies.GridMatrixPropertiesPolarity.GridMatrixPropertiesPolarity_Either;
                            }
                            CortexDecoderLibrary.setNativeInt(214, Symbologies.GridMatrixProperties.getPolarityValue(temp3));
                        } else {
                            //set default
                            PrefUtil.putInt(context, 0, "CDSDK_SYM_GridMatrix_Enable");
                            CortexDecoderLibrary.setNativeInt(130, 0);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_GridMatrix_MirrorDecoding");
                            CortexDecoderLibrary.setNativeInt(222, 1);
                            Symbologies.GridMatrixPropertiesPolarity temp3;
                            temp3 = Symbologies.GridMatrixPropertiesPolarity.GridMatrixPropertiesPolarity_Either;
                            PrefUtil.putInt(context, Symbologies.GridMatrixProperties.getPolarityValue(temp3), "CDSDK_SYM_GridMatrix_Polarity");
                            CortexDecoderLibrary.setNativeInt(214, Symbologies.GridMatrixProperties.getPolarityValue(temp3));
                        }
                        break;

                    case 28:
                        sybTypes.add(SymbologyType.SymbologyType_DC);
                        if (settingsExist) {
                            CortexDecoderLibrary.setNativeBool(133, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_DotCode_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(223, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_DotCode_MirrorDecoding", 0) == 1);
                            int cRotFlag2 = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_SYM_DotCode_Polarity", 0);
                            Symbologies.DotCodePropertiesPolarity temp3;
                            switch (cRotFlag2) {
                                case -1:
                                    temp3 = Symbologies.DotCodePropertiesPolarity.DotCodePropertiesPolarity_LightOnDark;
                                    break;

                                case 1:
                                    temp3 = Symbologies.DotCodePropertiesPolarity.DotCodePropertiesPolarity_DarkOnLight;
                                    break;

                                default:
                                    temp3 = Symbologies.DotCodePropertiesPolarity.DotCodePropertiesPolarity_Either;
                            }
                            CortexDecoderLibrary.setNativeInt(215, Symbologies.DotCodeProperties.getPolarityValue(temp3));
                        } else {
                            //set default
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_DotCode_Enable");
                            CortexDecoderLibrary.setNativeInt(133, 1);
                            PrefUtil.putInt(context, 1, "CDSDK_SYM_DotCode_MirrorDecoding");
                            CortexDecoderLibrary.setNativeInt(223, 1);
                            Symbologies.DotCodePropertiesPolarity temp3;
                            temp3 = Symbologies.DotCodePropertiesPolarity.DotCodePropertiesPolarity_Either;
                            PrefUtil.putInt(context, Symbologies.DotCodeProperties.getPolarityValue(temp3), "CDSDK_SYM_DotCode_Polarity");
                            CortexDecoderLibrary.setNativeInt(215, Symbologies.DotCodeProperties.getPolarityValue(temp3));
                        }
                        break;

                    default:
                        break;
                }
            }
        }

        barcodeSet.addAll(sybTypes);
        // sybCode2 is read by Utilities.getEnabledSymbologies, which is given the same
        // settingsExist flag as the cases above.
        barcodeSet.addAll(Utilities.getEnabledSymbologies(context, sybCode2, settingsExist));

        //for peformance settings
        HashSet<CD_PerformanceType> perfTypes = new HashSet<>();

        // Bit i of perfCode maps to the CD_PerformanceType whose ordinal is i+1, from bit 0
        // LOW_CONTRAST to bit 6 VERIFIER; bits 7 and higher are skipped. Example: perfCode 5
        // (binary 101) yields LOW_CONTRAST and DPM.
        for (int i=0; i<Integer.toBinaryString(perfCode).length(); i++){
            if (!((perfCode & 1 << i) != 0)) {
                continue;
            }

            CD_PerformanceType perfType;

            switch (i) {
                case 0:
                    perfType = CD_PerformanceType.CD_PerformanceType_LOW_CONTRAST;
                    break;
                case 1:
                    perfType = CD_PerformanceType.CD_PerformanceType_MULTICODE;
                    break;
                case 2:
                    perfType = CD_PerformanceType.CD_PerformanceType_DPM;
                    break;
                case 3:
                    perfType = CD_PerformanceType.CD_PerformanceType_PARSE_DL;
                    break;
                case 4:
                    perfType = CD_PerformanceType.CD_PerformanceType_PARSE_GS1;
                    break;
                case 5:
                    perfType = CD_PerformanceType.CD_PerformanceType_PARSE_UDI;
                    break;
                case 6:
                    perfType = CD_PerformanceType.CD_PerformanceType_VERIFIER;
                    break;
                default:
                    continue;
            }
            perfTypes.add(perfType);
        }

        HashSet<CD_PerformanceType> mutableSet = new HashSet<>(perfTypes);

        // Verification, DPM, data formatting and data parsing are restored only when a settings
        // file exists; without one, none of them is changed here.
        if (settingsExist) {

            CD_VerificationType verificationType;
            String dID = "CD_Verification_None";

            String verificationTName = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getString("CDSDK_PERF_VERIFICATION", dID);
            switch (verificationTName) {
                case "CD_Verification_ISO15415":
                    verificationType = CD_VerificationType.CD_Verification_ISO15415;
                    break;

                case "CD_Verification_AIMDPM":
                    verificationType = CD_VerificationType.CD_Verification_AIMDPM;
                    break;

                default:
                    verificationType = CD_VerificationType.CD_Verification_None;
                    break;
            }
            // Goes through setVerificationType, which writes the same name back and sets the
            // field. The verifier itself is rebuilt by updateVerifier on the next change of frame
            // size.
            setVerificationType(verificationType);

            CD_DPMType dpmType;
            String dID2 =  CortexDecoderLibrary.dpmTypeName(CD_DPMType.CD_DPM_Disabled);

            // A missing or unknown DPM name falls back to disabled, and the next line writes the
            // normalized name back.
            String dIDef = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getString("CDSDK_PERF_DPM", dID2);

            switch (dIDef) {
                case "CD_DPM_DarkOnLight":
                    dpmType = CD_DPMType.CD_DPM_DarkOnLight;
                    break;

                case "CD_DPM_LightOnDark":
                    dpmType = CD_DPMType.CD_DPM_LightOnDark;
                    break;

                case "CD_DPM_LaserChemEtch":
                    dpmType = CD_DPMType.CD_DPM_LaserChemEtch;
                    break;

                case "CD_DPM_DotpeenAndEtch":
                    dpmType = CD_DPMType.CD_DPM_DotpeenAndEtch;
                    break;

                default:
                    dpmType = CD_DPMType.CD_DPM_Disabled;
                    break;
            }
            PrefUtil.putString(context, "CDSDK_PERF_DPM", CortexDecoderLibrary.dpmTypeName(dpmType));

            // All four DPM commands are zeroed before the one for the stored type is set to 1, so
            // at most one DPM mode is active; disabled leaves all four at 0.
            CortexDecoderLibrary.resetDpmSettings();
            switch (dpmType) {
                case CD_DPM_DarkOnLight: {
                    CortexDecoderLibrary.setNativeInt(359, 1);
                }
                break;

                case CD_DPM_LightOnDark: {
                    CortexDecoderLibrary.setNativeInt(360, 1);
                }
                break;

                case CD_DPM_LaserChemEtch: {
                    CortexDecoderLibrary.setNativeInt(361, 1);
                }
                break;

                case CD_DPM_DotpeenAndEtch: {
                    CortexDecoderLibrary.setNativeInt(362, 1);
                }
                break;

                default: {
                    CortexDecoderLibrary.resetDpmSettings();
                }
                break;
            }

            // Formatting is applied again from the saved string when it is enabled. Otherwise
            // setDataFormatting("") saves the disabled state and turns command 810 off.
            if(context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("CDSDK_PERF_DataFormatting_Enable", 0) == 1){
                setDataFormatting(context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getString("CDSDK_PERF_DataFormatting_String", ""));
            }
            else{
                setDataFormatting("");
            }

            CD_DataParsingType dtype;
            // These option numbers match the ones setDataParsing writes; 0, 3 and unknown values
            // map to disabled. Each type is then applied again with its saved string, which also
            // rewrites the same preferences.
            switch (context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getInt("cdsdk_format_output_option_validation", 0)) {
                case 1:
                    dtype = CD_DataParsingType.CD_DataParsing_DLParsing;
                    break;

                case 2:
                    dtype = CD_DataParsingType.CD_DataParsing_JSONDLParsing;
                    break;

                case 4:
                    dtype = CD_DataParsingType.CD_DataParsing_StrMatchReplace;
                    break;

                case 5:
                    dtype = CD_DataParsingType.CD_DataParsing_GS1Parsing;
                    break;

                case 6:
                    dtype = CD_DataParsingType.CD_DataParsing_UDIParsing;
                    break;

                case 7:
                    dtype = CD_DataParsingType.CD_DataParsing_ISOParsing;
                    break;

                default:
                    dtype = CD_DataParsingType.CD_DataParsing_Disabled;
                    break;
            }

            switch (dtype) {
                case CD_DataParsing_Disabled:
                    setDataParsing(CD_DataParsingType.CD_DataParsing_Disabled, "");
                    break;

                case CD_DataParsing_DLParsing:
                    setDataParsing(CD_DataParsingType.CD_DataParsing_DLParsing, PrefUtil.getString(context, "CDSDK_PERF_DataParsing_DLParsing_String", ""));
                    break;

                case CD_DataParsing_JSONDLParsing:
                    setDataParsing(CD_DataParsingType.CD_DataParsing_JSONDLParsing, PrefUtil.getString(context, "CDSDK_PERF_DataParsing_DLParsing_String", ""));
                    break;

                case CD_DataParsing_StrMatchReplace:
                    setDataParsing(CD_DataParsingType.CD_DataParsing_StrMatchReplace, PrefUtil.getString(context, "CDSDK_PERF_StrMatchReplace_String", ""));
                    break;

                case CD_DataParsing_GS1Parsing:
                    setDataParsing(CD_DataParsingType.CD_DataParsing_GS1Parsing, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getString("CDSDK_PERF_GS1Parsing_String", ""));
                    break;

                case CD_DataParsing_UDIParsing:
                    setDataParsing(CD_DataParsingType.CD_DataParsing_UDIParsing, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getString("CDSDK_PERF_UDIParsing_String", ""));
                    break;

                case CD_DataParsing_ISOParsing:
                    setDataParsing(CD_DataParsingType.CD_DataParsing_ISOParsing, context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE).getString("CDSDK_PERF_ISOParsing_String", ""));
                    break;

                default:
                    break;
            }
        }
    }

    /*
     * Builds a grayscale bitmap of the frame with the decoder's region of interest drawn on it.
     */
    public final Bitmap makeDebugBitmap(ByteBuffer data, int width, int height) {
        // Reads width*height bytes from the start of data as 8-bit luma, so data must hold at
        // least that many bytes. Each byte becomes an opaque gray pixel: 0x80 becomes 0xFF808080.
        // The rectangle comes from commands 306 to 309 (left, top, width, height) and is drawn in
        // red, 2 dp wide, only when both sides are nonzero. The buffer's position is left just
        // past the bytes read.
        long start                      = System.currentTimeMillis();
        ((Buffer) data).rewind();

        int size                        = width * height;

        if (pixelBuffer == null || pixelBuffer.length != size) {
            pixelBuffer = new int[size];
        }

        for(int j=0; j < size; j++) {
            int s = data.get() & 0xff;
            pixelBuffer[j] = 0xff000000 | (s << 16) | (s << 8) | s;
        }
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        bmp.setPixels(pixelBuffer, 0, width, 0, 0, width, height);

        Canvas mCanvas                              = new Canvas(bmp);
        Paint paint                                 = new Paint();

        int y               = getNativeInt(309);
        int x               = getNativeInt(308);

        int xOffset         = getNativeInt(306);
        int yOffset         = getNativeInt(307);

        Rect transformedROI = new Rect(0,0,0,0);
        transformedROI.left   = xOffset;
        transformedROI.right  = xOffset + x;
        transformedROI.top    = yOffset;
        transformedROI.bottom = yOffset + y;

        if(transformedROI.height() != 0 && transformedROI.width() != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 2.0F);
            transformedROI.toString();

            mCanvas.drawRect(transformedROI.left, transformedROI.top, transformedROI.right, transformedROI.bottom, paint);
        }

        Paint cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);

        long timeElapsed = System.currentTimeMillis() - start;
        return bmp;
    }

    // Posts a runnable to the camera thread
    public final void postToDecode(Runnable runnable) {
        // Despite its name, this posts to cameraHandler on the camera thread, and drops the task
        // without notice if that handler is null. StopPreviewTask, CameraCloseTask and
        // ActivationTask run there in the order they were posted.
        Handler handler = cameraHandler;
        if (handler != null) {
            handler.post(runnable);
        }
    }

    public final void sendUsageReport(JSONObject report) {
        // Sends a report only when both the end point and the api key saved by loadReportSettings
        // are non-empty. The end point is the request URL, and ReportRequest adds the key as a
        // header. A new Volley request queue is created for every report.
        Context context = this.context;
        String sLicID = PrefUtil.getString(context,"cdsdk_dc_end_point","");
        String sLicKey = PrefUtil.getString(context,"cdsdk_dc_api_key","");

        if (!TextUtils.isEmpty(sLicID) && !TextUtils.isEmpty(sLicKey)) {
            Volley.newRequestQueue(context).add(new ReportRequest(sLicID, report, new ReportSuccessListener(), new ReportErrorListener()));
        }
    }

    public final void buildUsageReport(boolean includeLicense, boolean includeLibraryInfo, boolean includeAppInfo, boolean includeOSInfo, boolean includeHardwareInfo) {
        // Builds {"data": [report]}, where report always holds ver, node_id (the secure Android
        // id) and time in milliseconds, plus one nested map for each flag that is set. Gson
        // serializes the maps and the result is parsed again into a JSONObject for sending; any
        // exception is only printed.
        HashMap<String, Object> reportMap = new HashMap<>();

        reportMap.put("ver", "1");
        Context context = this.context;
        reportMap.put("node_id", Settings.Secure.getString(context.getContentResolver(), "android_id"));
        reportMap.put("time", System.currentTimeMillis());

        if (includeLicense) {
            HashMap<String, Object> licenseMap = new HashMap<>();

            licenseMap.put("type", "EDK");
            licenseMap.put("key_id", CortexDecoderLibrary.licenseKey.substring(0, 10));
            licenseMap.put("cust_id", CortexDecoderLibrary.customerId);

            // Expiry is packed as 512*y + d, meaning year 1900+y and day of year d+1. Example:
            // 1030 gives y = 2 and day 7. The time is set to 23:59:59 of that day and sent as
            // epoch milliseconds.
            int expCode = CortexDecoderLibrary.getNativeInt(33);
            int expYear = expCode / 512;
            int expDay = expCode % 512 + 1;

            Date dateTime;
            if (expYear == 0) {
                dateTime = null;
            } else {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, 1900 + expYear);
                c.set(Calendar.DAY_OF_YEAR, expDay);
                c.set(Calendar.HOUR_OF_DAY,23);
                c.set(Calendar.MINUTE,59);
                c.set(Calendar.SECOND,59);
                dateTime = new Date();
                dateTime.setTime(c.getTimeInMillis());
            }
            licenseMap.put("exp", dateTime.getTime());
            reportMap.put("license", licenseMap);
        }
        if (includeLibraryInfo) {
            HashMap<String, Object> libInfoMap = new HashMap<>();
            libInfoMap.put("sdk_ver", "2.8.1");

            int formatType = CortexDecoderLibrary.getNativeInt(398);
            // The decoder version string is read only when command 398 reports a positive length;
            // otherwise a fixed unknown marker is sent.
            libInfoMap.put("cd_ver", formatType > 0 ? Utilities.bytesToAsciiString(CortexDecoderLibrary.getNativeLib().CRD_Get2(1, 399, formatType)) : "cd(Unknown)");
            reportMap.put("lib_info", libInfoMap);
        }
        if (includeAppInfo) {
            String appVer = "";
            HashMap<String, Object> appInfoMap = new HashMap<>();

            appInfoMap.put("id", context.getPackageName());

            String appName = "";
            // Label and version lookups are optional; if either fails, its field stays an empty
            // string.
            try {
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            } catch (Exception e) {
                // do nothing
            }
            appInfoMap.put("name", appName);

            try {
                appVer = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // do nothing
            }
            appInfoMap.put("ver", appVer);
            reportMap.put("app_info", appInfoMap);
        }
        if (includeOSInfo) {
            HashMap<String, Object> osInfoMap = new HashMap<>();
            osInfoMap.put("type", "Android");
            osInfoMap.put("ver", String.valueOf(Build.VERSION.SDK_INT));
            reportMap.put("os_info", osInfoMap);
        }
        if (includeHardwareInfo) {
            HashMap<String, Object> hardwareInfoMap = new HashMap<>();
            hardwareInfoMap.put("model", Build.MODEL);
            reportMap.put("hw_info", hardwareInfoMap);
        }

        ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
        dataList.add(reportMap);

        HashMap<String, Object> rootMap = new HashMap<>();
        rootMap.put("data", dataList);

        String jsonString = new Gson().toJson(rootMap);

        try {
            sendUsageReport(new JSONObject(jsonString));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or blank serial number reports LicenseStatus_LicenseInvalid and does nothing else.
     * For the EDK type the customer id (or a fixed fallback when it is null) goes to command 36
     * and the key to command 37, whose return code decides the license. The other license types
     * need WRITE_EXTERNAL_STORAGE and activate on the camera thread through ActivationTask.
     */
    public final void activateLicense(String serialNo) {
        if (serialNo != null && !serialNo.trim().isEmpty()) {
            Context context = this.context;
            if (licenseType != LicenseType.CD_License_Gemalto
                    && licenseType != LicenseType.CD_License_Gemalto_UnEnv) {
                if (licenseType == LicenseType.CD_License_EDK) {
                    licenseKey = serialNo;
                    CortexDecoderLibrary.setNativeBuffer(36, Utilities.stringToDirectByteBuffer(customerId == null ? "ReplaceExpirationLib" : customerId));
                    //Activate License
                    int result = CortexDecoderLibrary.setNativeBuffer(37, Utilities.stringToDirectByteBuffer(licenseKey == null ? "NoString" : licenseKey));
                    licenseResult = result;

                    // Codes 0 and 2 count as valid. Settings are loaded before the callback, so
                    // the decoder is already configured when the app learns the result.
                    if (result == 0 || result == 2) {
                        loadSymbologySettings();
                    }

                    licensed = licenseResult == 0 || licenseResult == 2;
                    LicenseStatusCode licenseStatus = Utilities.licenseStatusFromResponse(licenseResult);

                    licenseCallback.onActivationResult(licenseStatus);

                    // On a valid license the first ten key characters are saved as cdsdk_dc_lks,
                    // which is skipped for a license read from a barcode. The report policy, api
                    // key and end point are then fetched, and the activation counts towards
                    // sampling mode 1.
                    if (licenseStatus == LicenseStatusCode.LicenseStatus_LicenseValid) {
                        if (!pendingLicenseUpdate) {
                            String lks = CortexDecoderLibrary.licenseKey.substring(0, 10);
                            PrefUtil.getString(context, "cdsdk_dc_lks", "");
                            PrefUtil.putString(context, "cdsdk_dc_lks", lks);
                        }

                        loadReportSettings();

                        // count this activation towards the sampling policy
                        checkSamplingPolicy(1);
                    }
                }
            } else {
                if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    licenseCallback.onActivationResult(LicenseStatusCode.LicenseStatus_LicenseInvalid);
                    return;
                }
                postToDecode(new ActivationTask(this, serialNo));
            }

            // decodeFrame stopped decoding and set this flag when it read a license barcode, so
            // decoding restarts here whichever activation path ran. On the ActivationTask path the
            // restart does not wait for the posted task.
            if (pendingLicenseUpdate) {
                startPreview();
                pendingLicenseUpdate = false;
            }
            return;
        }
        licenseCallback.onActivationResult(LicenseStatusCode.LicenseStatus_LicenseInvalid);
    }

    // mode 0 is called per decoded frame, mode 1 after a license activation
    public final void checkSamplingPolicy(int mode) {
        // Decides, from the stored policy of 16 hex characters, whether this call sends a usage
        // report. The policy splits into eight two-character hex fields: field 0 is the version
        // and must be 0, field 1 picks the report sections, the second digit of field 5 is the
        // trigger code, and field 7 is the interval. A missing, wrong-length or all-zero policy
        // returns at once.
        Context context = this.context;
        String sPolicy = PrefUtil.getString(context, "cdsdk_dc_policy", "");
        if (TextUtils.isEmpty(sPolicy) ) {
            //policy data does not exist
            return;
        }

        if (sPolicy.length() != 16)  {
            //broken policy data
            return;
        }

        if (sPolicy.equals("0000000000000000")) {
            //empty policy
            return;
        }

        // the policy is 16 hex chars, read as 8 two-char fields
        List<String> sList = new ArrayList<>();
        for (int i = 0; i < sPolicy.length(); i += 2) {
            sList.add(sPolicy.substring(i, Math.min(sPolicy.length(), i + 2)));
        }
        String[] parts = sList.toArray(new String[0]);

        int versionCode = parseHex(parts[0]);
        if (versionCode != 0) {
            //unsupported policy version
            return;
        }

        // toBitArray puts the most significant bit first, so bits 7 to 3 of field 1 select the
        // license, library, app, OS and hardware sections. Example: F8 (11111000) includes all
        // five, while 80 includes only the license section.
        boolean[] sLevelMap = toBitArray(CortexDecoderLibrary.parseHex(parts[1]));
        boolean isLicenseInc = sLevelMap[0];
        boolean isLibInc = sLevelMap[1];
        boolean isAppInc = sLevelMap[2];
        boolean isOSInc = sLevelMap[3];
        boolean isHWInc = sLevelMap[4];

        boolean[] sOffsetMap1 = toBitArray(CortexDecoderLibrary.parseHex(parts[2]));
        boolean[] sOffsetMap2 = toBitArray(CortexDecoderLibrary.parseHex(parts[3]));
        boolean[] sOffsetMap3 = toBitArray(CortexDecoderLibrary.parseHex(parts[4]));

        int sFlag = parseHex(parts[5].substring(0,1));
        int sInt = CortexDecoderLibrary.parseHex(parts[6]);
        // The trigger code is one hex digit, 0 to 15, and works in pairs. Codes 0 to 3 act only
        // per decoded frame (mode 0), 4 to 7 only after activation (mode 1), and 8 to 11 in either
        // mode. Within each range the first pair counts calls and the second counts minutes, and
        // the odd code of a pair multiplies the interval by 100 for counts or by 60 for minutes.
        // Codes 12 to 15 disable sampling.
        int sOffsetCode = parseHex(parts[5].substring(1,2));
        int sampleInterval = CortexDecoderLibrary.parseHex(parts[7]);

        // true: sample every n calls, false: sample every n minutes
        boolean countBased;
        switch (sOffsetCode) {
            case 0:
            case 1: {
                if (mode != 0) {
                    return;
                }
                if (sOffsetCode == 1) {
                    sampleInterval *= 100;
                }
                countBased = true;
                break;
            }
            case 2:
            case 3: {
                if (mode != 0) {
                    return;
                }
                if (sOffsetCode == 3) {
                    sampleInterval *= 60;
                }
                countBased = false;
                break;
            }
            case 4:
            case 5: {
                if (mode != 1) {
                    return;
                }
                if (sOffsetCode == 5) {
                    sampleInterval *= 100;
                }
                countBased = true;
                break;
            }
            case 6:
            case 7: {
                if (mode != 1) {
                    return;
                }
                if (sOffsetCode == 7) {
                    sampleInterval *= 60;
                }
                countBased = false;
                break;
            }
            case 8:
            case 9: {
                if (sOffsetCode == 9) {
                    sampleInterval *= 100;
                }
                countBased = true;
                break;
            }
            case 10:
            case 11: {
                if (sOffsetCode == 11) {
                    sampleInterval *= 60;
                }
                countBased = false;
                break;
            }
            default: {
                return;
            }
        }

        // The counter is stored in CDSDK_Settings under cdsdk_dc_sampling_interval; it is read
        // from that file directly and written through PrefUtil. A report is sent when the counter
        // equals the interval, and the counter restarts at 0, so a report comes every interval+1
        // qualifying calls. With interval 5, calls 1 to 5 store 1 to 5 and call 6 sends the
        // report.
        if (countBased) {
            int sampleCount = context.getSharedPreferences("CDSDK_Settings", 0).getInt("cdsdk_dc_sampling_interval", 0);
            if (sampleCount == sampleInterval) {
                buildUsageReport(isLicenseInc, isLibInc, isAppInc, isOSInc, isHWInc);
                PrefUtil.putInt(context, 0, "cdsdk_dc_sampling_interval");
            } else {
                PrefUtil.putInt(context, sampleCount + 1, "cdsdk_dc_sampling_interval");
            }
            return;
        }

        // Time-based sampling keeps the last report time in seconds. Elapsed minutes are (now in
        // seconds minus last)/60. A report is sent the first time, when the stored value is 0, or
        // once at least the interval in minutes has passed. Example: trigger 3 with interval 5
        // gives 300 minutes, so a call 18,000 s after the last report sends one.
        long lastSampledTime = context.getSharedPreferences("CDSDK_Settings", 0).getLong("cdsdk_dc_sampling_freq", 0L);
        long currentTime = System.currentTimeMillis();
        long timelapse = currentTime / 1000 - lastSampledTime;
        timelapse = (int) timelapse / 60;
        if (lastSampledTime != 0 && timelapse < sampleInterval) {
            // still within the interval window
            return;
        }

        buildUsageReport(isLicenseInc, isLibInc, isAppInc, isOSInc, isHWInc);

        // store the time of this sample
        currentTime = System.currentTimeMillis() / 1000;
        // Stores the time of this report in seconds, the unit the subtraction above expects.
        SharedPreferences.Editor pe = context.getSharedPreferences("CDSDK_Settings", 0).edit();
        pe.putLong("cdsdk_dc_sampling_freq", currentTime);
        pe.apply();
    }

    public final void decodeFrame(int width, int height, int rowStride, ByteBuffer buffer) {
        // Runs one native decode on a frame and dispatches the results. In camera mode FrameTask
        // calls it on the decode thread with the packed frameBuffer; in no-camera mode the
        // caller's buffer is decoded even while decoding is false. It returns at once for a null
        // buffer or a closed instance, and each frame that passes the early checks advances the
        // sampling policy in mode 0 before decoding.
        if (instance == null || buffer == null) {
            return;
        }
        if (!decoding && !isNoCamera()) {
            return;
        }
        checkSamplingPolicy(0);
        System.currentTimeMillis();

        if (isNoCamera()) {
            boolean isLicensed = isLicensed();
            // For the EDK and Expiration types this condition is false whatever isLicensed
            // returns, so no-camera decoding goes ahead. For the other types an unlicensed call
            // reports barcodeDecodeFailed(true) and stops.
            if ((!isLicensed || licenseType != LicenseType.CD_License_Gemalto && licenseType != LicenseType.CD_License_Gemalto_UnEnv)
                    && licenseType != LicenseType.CD_License_EDK && licenseType != LicenseType.CD_License_Expiration) {
                CortexDecoderLibraryCallback callback = this.callback;
                if (callback != null) {
                    callback.barcodeDecodeFailed(true);
                }
                return;
            }
        }

        ((Buffer) buffer).rewind();
        // Frame inputs for the decoder: the buffer (rewound to position 0 just above), width,
        // height and row stride on commands 0 to 3, and the current verification type on command
        // 35.
        setNativeBuffer(0, buffer);
        setNativeInt(1, width);
        setNativeInt(2, height);
        setNativeInt(3, rowStride);
        setNativeInt(311, 0);
        setNativeInt(35, verificationType);
        setNativeInt(268, 0);
        // Command 314 packs the frame centre as (width/2) << 16 | height/2; for 1280x720 that is
        // 640*65536 + 360 = 41943400.
        setNativeInt(314, width / 2 << 16 | height / 2);
        setNativeInt(313, 1000);

        boolean noCamera = isNoCamera();
        boolean multiCode = multiCodeMode;
        Handler debugHandler = this.debugHandler;
        ConditionVariable decodeLock = this.decodeLock;
        int decodeCount;
        if (!noCamera) {
            Objects.toString(this.resolution);
            Resolution resolution = this.resolution;
            int quality;
            // Quality for camera frames is sampleQuality when it is 0 or more; otherwise it is 50
            // for lower resolutions and 100 for 1920x1080 and 3840x2160.
            if (resolution != Resolution.Resolution_1920x1080 && resolution != Resolution.Resolution_3840x2160) {
                quality = sampleQuality;
                if (quality <= -1) {
                    quality = 50;
                }
                setNativeInt(310, quality);
            } else {
                quality = sampleQuality;
                if (quality <= -1) {
                    setNativeInt(310, 100);
                } else {
                    setNativeInt(310, quality);
                }
            }

            // Debug images are built only for camera frames that are not sharedBuffer. With
            // debugMode 1 only the first frame after a frameCounter reset is saved, named with a
            // timestamp and the running Utilities.imageCounter.
            if (saveDebugImages && buffer != sharedBuffer) {
                makeDebugBitmap(buffer, width, height);
                if (debugMode == 1 && ++frameCounter == 1) {
                    debugBitmap = makeDebugBitmap(buffer, width, height);
                    checkInstance();
                    if (saveDebugImages) {
                        Bitmap bitmap = debugBitmap;
                        if (bitmap != null) {
                            CharSequence timestamp = DateFormat.format("yyyy-MM-dd HH-mm-ss", new Date());
                            String fileName = String.format(Locale.getDefault(), "%s-%d-Debug Image", timestamp,
                                    Integer.valueOf(Utilities.imageCounter++));
                            debugHandler.post(new SaveDebugImageTask(this, fileName, bitmap));
                        }
                    }
                }
            }

            // The decode lock is closed only around the two native calls, which prepare the
            // multi-code results and return the count.
            decodeLock.close();
            getNativeLib();
            NativeLib.CRD_InitMulti(1, 1);
            getNativeLib();
            decodeCount = NativeLib.CRD_DecodeMulti(1, multiCode ? 1 : 0);
            decodeLock.open();
        } else {
            // Placeholder count; in no-camera mode the block below always replaces it with the
            // real decode result.
            decodeCount = -100;
        }

        if (isNoCamera()) {
            int quality = sampleQuality;
            // No-camera frames use quality 100 when sampleQuality is -1 or lower.
            setNativeInt(310, quality <= -1 ? 100 : quality);
            decodeLock.close();
            getNativeLib();
            NativeLib.CRD_InitMulti(1, 1);
            getNativeLib();
            decodeCount = NativeLib.CRD_DecodeMulti(1, multiCode ? 1 : 0);
            decodeLock.open();
        }

        // Checked again after the native call: a stopDecoding during the decode discards this
        // frame's results in camera mode.
        if (!decoding && !isNoCamera()) {
            return;
        }
        lastDecodeCount = decodeCount;
        System.currentTimeMillis();
        isNoCamera();

        // A value from 1 to 899 is taken as a result count; 0 and any other value fall through to
        // the failure handling at the end.
        if (decodeCount > 0 && decodeCount < 900) {
            Utilities.symbologyTypeFromFlag(0);
            ArrayList<String> results = new ArrayList<>();
            ArrayList<SymbologyType> types = new ArrayList<>();
            if (saveDebugImages) {
                // With debug images on, the first successful decode stops decoding so the decoded
                // frame can be saved.
                stopPreview();
            }
            ArrayList<int[]> cornerLists = this.cornerLists;
            if (cornerLists.size() > 0) {
                cornerLists.clear();
            }
            ArrayList<Integer> decodeStatuses = this.decodeStatuses;
            if (decodeStatuses.size() > 0) {
                decodeStatuses.clear();
            }

            // Set once the decoder reports symbology 0 for a result, in which case the id is read
            // from command 412 instead. It is cleared again only in no-camera mode, so in camera
            // mode later results of the same frame also go through
            // Utilities.symbologyTypeFromFlag.
            int extended = 0;
            for (int index = 0; index < decodeCount; index++) {
                int[] corners = new int[8];
                getNativeLib();
                // For each result index the loop reads the text length (403), that many bytes
                // (404) decoded as UTF-8, a status (411) and 32 corner bytes (400).
                int length = NativeLib.CRD_GetMulti(403, index);
                getNativeLib();
                byte[] data = NativeLib.CRD_GetMulti2(404, length, index);
                String result;
                try {
                    result = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    result = new String(data);
                }
                results.add(result);
                getNativeLib();
                decodeStatuses.add(Integer.valueOf(NativeLib.CRD_GetMulti(411, index)));
                getNativeLib();
                byte[] cornerBytes = NativeLib.CRD_GetMulti2(400, 32, index);

                // 8 little-endian ints
                int offset = 0;
                // Bytes are little-endian: corner value c uses bytes 4c to 4c+3, with the most
                // significant at 4c+3. Bytes 0x10 0x02 0x00 0x00 give 0x0210 = 528, and a top byte
                // of 0xFF gives a negative value.
                for (int c = 0; c < 8; c++) {
                    corners[c] = cornerBytes[offset + 3] << 24 & ~0xffffff | cornerBytes[offset + 2] << 16 & 0xff0000
                            | cornerBytes[offset + 1] << 8 & 0xff00 | cornerBytes[offset] & 0xff;
                    offset += 4;
                }

                getNativeLib();
                int symbologyId = NativeLib.CRD_GetMulti(402, index);
                if (symbologyId == 0) {
                    getNativeLib();
                    symbologyId = NativeLib.CRD_GetMulti(412, index);
                    extended = 1;
                }

                SymbologyType type;
                if (extended == 0) {
                    // Base ids are single bits in the same order as the sybCode bits in
                    // loadSymbologySettings, 1 << i for case i. Composite results add 128, 256 or
                    // 512 for component A, B or C; for example 8320 = 8192 + 128 is Code 128 with
                    // CCA. Unknown ids give SymbologyType_Undefined.
                    switch (symbologyId) {
                        case 1: type = SymbologyType.SymbologyType_GC; break;
                        case 2: type = SymbologyType.SymbologyType_DataMatrix; break;
                        case 4: type = SymbologyType.SymbologyType_QR; break;
                        case 8: type = SymbologyType.SymbologyType_Aztec; break;
                        case 16: type = SymbologyType.SymbologyType_MC; break;
                        case 32: type = SymbologyType.SymbologyType_PDF417; break;
                        case 64: type = SymbologyType.SymbologyType_MPDF; break;
                        case 128: type = SymbologyType.SymbologyType_CCA; break;
                        case 256: type = SymbologyType.SymbologyType_CCB; break;
                        case 512: type = SymbologyType.SymbologyType_CCC; break;
                        case 1024: type = SymbologyType.SymbologyType_Code39; break;
                        case 2048: type = SymbologyType.SymbologyType_Interleaved2of5; break;
                        case 4096: type = SymbologyType.SymbologyType_Codabar; break;
                        case 8192: type = SymbologyType.SymbologyType_Code128; break;
                        case 8320: type = SymbologyType.SymbologyType_Code128_CCA; break;
                        case 8448: type = SymbologyType.SymbologyType_Code128_CCB; break;
                        case 8704: type = SymbologyType.SymbologyType_Code128_CCC; break;
                        case 16384: type = SymbologyType.SymbologyType_Code93; break;
                        case 32768: type = SymbologyType.SymbologyType_UPCA; break;
                        case 32896: type = SymbologyType.SymbologyType_UPCA_CCA; break;
                        case 33024: type = SymbologyType.SymbologyType_UPCA_CCB; break;
                        case 33280: type = SymbologyType.SymbologyType_UPCA_CCC; break;
                        case 65536: type = SymbologyType.SymbologyType_UPCE; break;
                        case 65664: type = SymbologyType.SymbologyType_UPCE_CCA; break;
                        case 65792: type = SymbologyType.SymbologyType_UPCE_CCB; break;
                        case 66048: type = SymbologyType.SymbologyType_UPCE_CCC; break;
                        case 131072: type = SymbologyType.SymbologyType_EAN13; break;
                        case 131200: type = SymbologyType.SymbologyType_EAN13_CCA; break;
                        case 131328: type = SymbologyType.SymbologyType_EAN13_CCB; break;
                        case 131584: type = SymbologyType.SymbologyType_EAN13_CCC; break;
                        case 262144: type = SymbologyType.SymbologyType_EAN8; break;
                        case 262272: type = SymbologyType.SymbologyType_EAN8_CCA; break;
                        case 262400: type = SymbologyType.SymbologyType_EAN8_CCB; break;
                        case 262656: type = SymbologyType.SymbologyType_EAN8_CCC; break;
                        case 524288: type = SymbologyType.SymbologyType_DB14; break;
                        case 524416: type = SymbologyType.SymbologyType_DB14_CCA; break;
                        case 524544: type = SymbologyType.SymbologyType_DB14_CCB; break;
                        case 524800: type = SymbologyType.SymbologyType_DB14_CCC; break;
                        case 1048576: type = SymbologyType.SymbologyType_DataBarStacked; break;
                        case 1048704: type = SymbologyType.SymbologyType_DataBarStacked_CCA; break;
                        case 1048832: type = SymbologyType.SymbologyType_DataBarStacked_CCB; break;
                        case 1049088: type = SymbologyType.SymbologyType_DataBarStacked_CCC; break;
                        case 2097152: type = SymbologyType.SymbologyType_DataBarLimited; break;
                        case 2097280: type = SymbologyType.SymbologyType_DataBarLimited_CCA; break;
                        case 2097408: type = SymbologyType.SymbologyType_DataBarLimited_CCB; break;
                        case 2097664: type = SymbologyType.SymbologyType_DataBarLimited_CCC; break;
                        case 4194304: type = SymbologyType.SymbologyType_DataBarExpanded; break;
                        case 4194432: type = SymbologyType.SymbologyType_DataBarExpanded_CCA; break;
                        case 4194560: type = SymbologyType.SymbologyType_DataBarExpanded_CCB; break;
                        case 4194816: type = SymbologyType.SymbologyType_DataBarExpanded_CCC; break;
                        case 8388608: type = SymbologyType.SymbologyType_DataBarExpandedStacked; break;
                        case 8388736: type = SymbologyType.SymbologyType_DataBarExpandedStacked_CCA; break;
                        case 8388864: type = SymbologyType.SymbologyType_DataBarExpandedStacked_CCB; break;
                        case 8389120: type = SymbologyType.SymbologyType_DataBarExpandedStacked_CCC; break;
                        case 16777216: type = SymbologyType.SymbologyType_HanXin; break;
                        case 33554432: type = SymbologyType.SymbologyType_QRMicro; break;
                        case 67108864: type = SymbologyType.SymbologyType_QRModel1; break;
                        case 134217728: type = SymbologyType.SymbologyType_GridMatrix; break;
                        case 268435456: type = SymbologyType.SymbologyType_DC; break;
                        case 536870912: type = SymbologyType.SymbologyType_Custom02; break;
                        case 1073741824: type = SymbologyType.SymbologyType_CustomNC; break;
                        default: type = SymbologyType.SymbologyType_Undefined; break;
                    }
                } else {
                    type = Utilities.symbologyTypeFromFlag(symbologyId);
                    if (isNoCamera()) {
                        extended = 0;
                    }
                }

                if (verificationType > 0) {
                    getNativeInt(470);
                    getNativeInt(471);
                    getNativeInt(472);
                    getNativeInt(473);
                    getNativeInt(474);
                    getNativeInt(475);
                    getNativeInt(476);
                    getNativeInt(477);
                    getNativeInt(478);
                    getNativeInt(479);
                    getNativeInt(480);
                    getNativeInt(481);
                    getNativeInt(482);
                    getNativeInt(483);
                }
                if (!isNoCamera() && saveDebugImages) {
                    Utilities.symbologyTypeName(type);
                    this.decodedBitmap = makeDebugBitmap(buffer, width, height);
                }
                Objects.toString(type);
                types.add(type);

                getNativeLib();
                // A value of 101 from command 420 marks a configuration barcode. Text containing a
                // space is applied as settings by Utilities.applyBarcodeConfig; text containing
                // CDSDKLIC followed by a quote is treated as a license.
                if (NativeLib.CRD_GetMulti(420, index) == 101) {
                    if (result.contains(" ")) {
                        Utilities.applyBarcodeConfig(context, result);
                    } else if (result.contains("CDSDKLIC\"")) {
                        // a license barcode: activate it and restart the preview afterwards
                        stopPreview();
                        pendingLicenseUpdate = true;
                        // The key is cut from the barcode by dropping four leading and two
                        // trailing characters, then removing the CDSDKLIC marker and all double
                        // quotes. Text shorter than 30 characters passes a fixed placeholder,
                        // which activateLicense handles like any other non-blank serial number.
                        activateLicense(!result.trim().equals("") && result.length() >= 30
                                ? result.substring(4, result.length() - 2).replace("CDSDKLIC", "").replaceAll("\"", "")
                                : "InvalidString");
                    }
                }
                cornerLists.add(corners);
            }
            // One extra status for the whole frame is appended after the per-result statuses.
            decodeStatuses.add(Integer.valueOf(getNativeInt(411)));
            if (!isNoCamera()) {
                seenCodes.clear();
            }
            // Beep, vibration and callbacks run only when at least one result was read.
            if (!results.isEmpty()) {
                if (beepOnDecode) {
                    BeepPlayer player = beepPlayer;
                    if (player != null) {
                        player.playBeep();
                    }
                }
                if (vibrateOnDecode) {
                    Vibrator vibrator = this.vibrator;
                    if (vibrator != null) {
                        vibrator.vibrate(300L);
                    }
                }
                CortexDecoderLibraryCallback callback = this.callback;
                if (callback != null) {
                    // A single result uses the single-code callbacks and several results use the
                    // array callbacks. The corners passed are the cornerLists field itself, not a
                    // copy.
                    if (decodeCount == 1) {
                        callback.receivedDecodedData(results.get(0), types.get(0));
                        this.callback.receiveBarcodeCorners(cornerLists.get(0));
                    } else {
                        callback.receivedMultipleDecodedData(results.toArray(new String[results.size()]),
                                types.toArray(new SymbologyType[types.size()]));
                        this.callback.receiveMultipleBarcodeCorners(cornerLists);
                    }
                    if (!isNoCamera()) {
                        checkInstance();
                        // debugMode 2 saves the decoded frame built inside the loop. The save runs
                        // on the SaveBitmap thread, which clears decodedBitmap afterwards.
                        if (saveDebugImages && debugMode == 2) {
                            Bitmap bitmap = this.decodedBitmap;
                            if (bitmap != null) {
                                CharSequence timestamp = DateFormat.format("yyyy-MM-dd HH-mm-ss", new Date());
                                String fileName = String.format(Locale.getDefault(), "%s-%d-Decoded Image", timestamp,
                                        Integer.valueOf(Utilities.imageCounter++));
                                debugHandler.post(new SaveDecodedImageTask(this, fileName, bitmap));
                            }
                        }
                    }
                }
            }
            // Resetting decodeState lets convertFrame queue the next camera frame.
            frameCounter = 0;
            if (!isNoCamera()) {
                decodeState = 1;
            }
            return;
        }

        // nothing decoded or an error code
        if (decodeCount == 0) {
            // A no-camera frame with no result reports failure unless its width or height is 10. A
            // negative or out-of-range count in no-camera mode reports failure whenever a callback
            // is set. Camera frames report nothing on failure.
            if (isNoCamera() && width != 10 && height != 10) {
                CortexDecoderLibraryCallback callback = this.callback;
                if (callback != null) {
                    callback.barcodeDecodeFailed(true);
                }
            }
        } else if (isNoCamera()) {
            CortexDecoderLibraryCallback callback = this.callback;
            if (callback != null) {
                callback.barcodeDecodeFailed(true);
            }
        }
        if (!isNoCamera()) {
            decodeState = 1;
        }
    }

    public final boolean isLicensed() {
        // For the two license types that ActivationTask handles, the answer is the LICENSED flag
        // that task saves in the default preferences, so it survives restarts. Every other type
        // returns the static licensed field.
        if (licenseType != LicenseType.CD_License_Gemalto && licenseType != LicenseType.CD_License_Gemalto_UnEnv) {
            return licensed;
        }
        return preferences.getBoolean("LICENSED", false);
    }

    // Stores the usage report policy, api key and end point provided by the decoder
    public final void loadReportSettings() {
        // Commands 91/92, 93/94 and 95/96 give a length and then the bytes of the policy, the api
        // key and the end point. Each value is stored only when its length is 1 to 199; otherwise
        // any earlier value stays. checkSamplingPolicy and sendUsageReport read them back.
        int policyLength = getNativeInt(91);
        Context context = this.context;
        if (policyLength > 0 && policyLength < 200) {
            PrefUtil.putString(context, "cdsdk_dc_policy", Utilities.bytesToAsciiString(getNativeLib().CRD_Get2(1, 92, policyLength)));
        }
        int apiKeyLength = getNativeInt(93);
        if (apiKeyLength > 0 && apiKeyLength < 200) {
            PrefUtil.putString(context, "cdsdk_dc_api_key", Utilities.bytesToAsciiString(getNativeLib().CRD_Get2(1, 94, apiKeyLength)));
        }
        int endPointLength = getNativeInt(95);
        if (endPointLength > 0 && endPointLength < 200) {
            PrefUtil.putString(context, "cdsdk_dc_end_point", Utilities.bytesToAsciiString(getNativeLib().CRD_Get2(1, 96, endPointLength)));
        }
    }

    /**
     * Camera wrapper on the camera2 API. The constructor's preview view and PreviewTextureListener
     * drive startup: once the surface exists, updatePreviewSize picks a preview size,
     * PreviewSizeTask lays the view out again and starts the preview, and
     * CaptureSessionCallback.onConfigured starts the repeating request. Each YUV image then
     * reaches convertFrame on the camera thread, which hands packed frames to the decode thread.
     */
    @TargetApi(21)
    public class Camera2 implements CameraWrapper {
        public CameraPreview previewView;
        public CameraDevice cameraDevice;
        public CaptureRequest.Builder requestBuilder;
        public CameraCaptureSession captureSession;
        public ImageReader imageReader;
        public CameraManager cameraManager;
        public Size targetSize;
        public StreamConfigurationMap streamMap;
        public Size previewSize;
        public CameraCharacteristics characteristics;
        public byte[] frameBytes;
        public ByteBuffer frameBuffer;
        /**
         * Replaced before each open in isRunning. CameraStateCallback counts it down on open,
         * disconnect or error, so isRunning stops waiting.
         */
        public CountDownLatch openLatch = new CountDownLatch(1);
        /**
         * Guards closing the imageReader in closeCamera.
         */
        public final Object cameraLock = new Object();
        public final CameraDevice.StateCallback stateCallback = new CameraStateCallback(this);
        public final ImageReader.OnImageAvailableListener imageListener = new ImageAvailableListener(this);
        public final CameraCaptureSession.CaptureCallback captureCallback = new AfCaptureCallback(this);
        public final Runnable focusRunnable = new FocusRunnable(this);
        /**
         * Last AF state that onAfStateChanged saw. -1 matches no state, so the first result is
         * always processed.
         */
        public int lastAfState = -1;

        /**
         * With preparePreview, the view and its listener are attached before isRunning opens the
         * camera. Whichever of surface creation and camera open finishes last then triggers
         * updatePreviewSize.
         */
        public Camera2(boolean preparePreview) {
            if (preparePreview) {
                getPreviewView();
                previewView.setSurfaceTextureListener(new PreviewTextureListener(this));
                isRunning();
            }
        }

        /**
         * Minimum focus distance in diopters, which is the largest value and the closest focus.
         * Returns 0 for fixed-focus lenses and when the key is missing.
         */
        public static float getMinFocusDistance(CameraCharacteristics characteristics) {
            try {
                return characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE).floatValue();
            } catch (Exception ignore) {
                return 0.0F;
            }
        }

        /**
         * Maps CONTROL_AWB_MODE_* constant names to their camera2 values, from 0 (OFF) to 8
         * (SHADE). Any other name, including lowercase ones, yields 1 (AUTO).
         */
        public static int awbModeToInt(String awbMode) {
            if (awbMode.equals("CONTROL_AWB_MODE_OFF"))
                return 0;
            if (awbMode.equals("CONTROL_AWB_MODE_AUTO"))
                return 1;
            if (awbMode.equals("CONTROL_AWB_MODE_INCANDESCENT"))
                return 2;
            if (awbMode.equals("CONTROL_AWB_MODE_FLUORESCENT"))
                return 3;
            if (awbMode.equals("CONTROL_AWB_MODE_WARM_FLUORESCENT"))
                return 4;
            if (awbMode.equals("CONTROL_AWB_MODE_DAYLIGHT"))
                return 5;
            if (awbMode.equals("CONTROL_AWB_MODE_CLOUDY_DAYLIGHT"))
                return 6;
            if (awbMode.equals("CONTROL_AWB_MODE_TWILIGHT"))
                return 7;
            if (awbMode.equals("CONTROL_AWB_MODE_SHADE"))
                return 8;

            return 1;
        }

        // Picks the size closest to the target area at the given aspect ratio
        public static Size chooseSize(android.util.Size[] sizes, Size targetSize, double aspectRatio) {
            // Returns the size whose width plus height differ least from a target that has the
            // target's area and the given aspect ratio, or null when sizes is empty or the target
            // is null. The ratio is first folded to at most 1. Example: a 1280x720 target with
            // ratio 0.5625 gives height sqrt(921600 * 0.5625) = 720 and width 720 / 0.5625 = 1280.
            // On a tie the earlier size is kept.
            Objects.toString(targetSize);
            Size result = null;
            if (sizes != null && sizes.length != 0 && targetSize != null) {
                if (aspectRatio > 1.0)
                    aspectRatio = 1.0 / aspectRatio;

                int height = (int) Math.sqrt(targetSize.width * targetSize.height * aspectRatio);
                int width = (int) (height / aspectRatio);

                if (sizes.length != 0) {
                    double min = Double.MAX_VALUE;
                    android.util.Size bestSize = null;
                    for (android.util.Size option : sizes) {
                        int a = Math.abs(option.getHeight() - height);
                        double sum = Math.abs(option.getWidth() - width) + a;
                        if (sum < min) {
                            bestSize = option;
                            min = sum;
                        }
                    }

                    if (bestSize != null) {
                        bestSize.getWidth();
                        bestSize.getHeight();
                        result = new Size(bestSize.getWidth(), bestSize.getHeight());
                    }
                }
            }
            return result;
        }

        public static void setVideoStabilization(Camera2 camera) {
            try {
                // Prefers optical stabilization when the lens lists more than one OIS mode, and
                // then turns digital video stabilization off. Otherwise it enables digital
                // stabilization when more than one mode is listed. A missing key throws inside the
                // try and leaves the request unchanged.
                if (camera.characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION).length > 1) {
                    camera.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
                    camera.requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON);
                } else if (camera.characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES).length > 1) {
                    camera.requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                    camera.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON);
                }
            } catch (Exception ex) {
                ex.toString();
            }
        }

        // Rotates and scales the preview for landscape display rotations
        public static void configureTransform(Camera2 camera, int viewWidth, int viewHeight) {
            // Only display rotations of 90 and 270 get a transform. The buffer rectangle (preview
            // height by width) is centred on the view, mapped onto it, scaled by the larger of the
            // two view-to-preview ratios to fill it, then rotated by (rotation-2)*90: -90 for
            // ROTATION_90 and 90 for ROTATION_270. Other rotations set the identity matrix.
            if (camera.previewView != null && camera.previewSize != null) {
                Context context = camera.getLibrary().context;
                int rotation = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRotation();
                Matrix matrix = new Matrix();
                float width = viewWidth;
                float height = viewHeight;
                RectF viewRect = new RectF(0.0F, 0.0F, width, height);
                Size previewSize = camera.previewSize;
                RectF bufferRect = new RectF(0.0F, 0.0F, previewSize.height, previewSize.width);
                float centerX = viewRect.centerX();
                float centerY = viewRect.centerY();
                if (1 == rotation || 3 == rotation) {
                    bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                    matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                    float scale = Math.max(height / camera.previewSize.height, width / camera.previewSize.width);
                    matrix.postScale(scale, scale, centerX, centerY);
                    matrix.postRotate((rotation - 2) * 90, centerX, centerY);
                }
                camera.previewView.setTransform(matrix);
            }
        }

        public static void onAfStateChanged(Camera2 camera, CaptureResult result) {
            // Acts when the AF state changes, or whenever it reads INACTIVE. INACTIVE in
            // AF_MODE_AUTO starts focusing again through focusRunnable, and inactive, passively
            // focused or locked states clear focusLocked.
            if (result.get(CaptureResult.CONTROL_AF_STATE) != null) {
                int focusState = result.get(CaptureResult.CONTROL_AF_STATE).intValue();
                if (focusState != camera.lastAfState || focusState == CaptureResult.CONTROL_AF_STATE_INACTIVE) {
                    camera.lastAfState = focusState;
                    switch (focusState) {
                        case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                            camera.getLibrary().focusLocked = false;

                            if (camera.requestBuilder.get(CaptureRequest.CONTROL_AF_MODE).intValue() == CaptureRequest.CONTROL_AF_MODE_AUTO)
                                camera.focusRunnable.run();
                            break;
                        case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                        case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                        case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                            camera.getLibrary().focusLocked = false;
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        public static boolean isFullFocusSupported(CameraCharacteristics characteristics) {
            boolean supported = false;
            try {
                // FULL devices always qualify and LEGACY devices never do. For other levels,
                // manual focus counts as supported when the minimum focus distance is above 0,
                // meaning the lens is not fixed-focus. Any exception gives false.
                int hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
                if (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
                    return true;

                if (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                    return false;

                if (getMinFocusDistance(characteristics) > 0.0F)
                    supported = true;
            } catch (Exception ignore) {
            }
            return supported;
        }

        public static void setAfRegion(Camera2 camera) {
            try {
                // Centres a 500x500 AF region of weight 1 on the active sensor array, only when
                // the device supports at least one AF region. Any failure leaves the request
                // unchanged.
                Rect rect = camera.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                Point center = new Point(rect.centerX(), rect.centerY());
                android.util.Size size = new android.util.Size(500,500);

                if(camera.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF).intValue() > 0){
                    MeteringRectangle[] meteringRectangles = {new MeteringRectangle(center, size, 1)};
                    camera.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRectangles);
                }
            } catch (Exception ex){
                ex.toString();
            }
        }

        public static void setAeRegion(Camera2 camera) {
            try {
                // Sets the same centred 500x500 region for auto-exposure, with a null check on the
                // array size.
                Rect rect = camera.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                if (rect != null) {
                    Point center = new Point(rect.centerX(), rect.centerY());
                    android.util.Size size = new android.util.Size(500,500);

                    if(camera.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE).intValue() > 0){
                        MeteringRectangle[] meteringRectangles = {new MeteringRectangle(center, size, 1)};
                        camera.requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRectangles);
                    }
                }
            } catch (Exception ex){
                ex.toString();
            }
        }

        @Override
        public final boolean setFocus(Focus focusMode) {
            // Returns false without changing anything when the mode is unsupported: fixed focus
            // needs manual focus support, auto focus needs a continuous or auto AF mode, and other
            // modes are rejected. Otherwise it records the mode and updates the repeating request.
            // Request failures are swallowed and the method still returns true. requestBuilder and
            // captureSession must already exist.
            Objects.toString(focusMode);

            boolean supported;
            if (focusMode == Focus.Focus_Fix) {
                supported = isFullFocusSupported(this.characteristics);
            } else {
                supported = focusMode == Focus.Focus_Auto
                        && (supportsAfMode(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                        || supportsAfMode(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)
                        || supportsAfMode(CaptureRequest.CONTROL_AF_MODE_AUTO));
            }
            if (!supported)
                return false;

            CortexDecoderLibrary library = getLibrary();
            library.focusMode = focusMode;

            try {
                if (focusMode == Focus.Focus_Fix) {
                    if (isFullFocusSupported(this.characteristics)) {
                        float minFocusDistance = getMinFocusDistance(this.characteristics);
                        this.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);

                        // focus distance is in inches, the lens expects diopters
                        float dist = Math.min((float) (1.0 / (library.focusDistance * 0.0254)), minFocusDistance);
                        // Example: 10 inches is 0.254 m, giving 1/0.254 = 3.94 diopters. The
                        // result is capped at the lens minimum focus distance, the closest focus
                        // the lens can reach.
                        this.requestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, dist);
                    } else {
                        focusMode = Focus.Focus_Auto;
                    }
                }

                if (focusMode == Focus.Focus_Auto) {
                    // Continuous picture AF is preferred over continuous video AF. A device
                    // offering only AF_MODE_AUTO keeps the template's AF mode.
                    if (supportsAfMode(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                        this.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    } else if (supportsAfMode(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
                        this.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                    }
                }
                this.captureSession.setRepeatingRequest(this.requestBuilder.build(), null, library.cameraHandler);
            }
            catch (Exception ex) {
                ex.toString();
            }

            return true;
        }

        @Override
        public final Size getPreviewSize2() {
            return this.previewSize;
        }

        // Opens the camera if it is not open yet
        @Override
        public final boolean isRunning() {
            // Despite its name, this opens the camera when none is open. It first waits up to 5000
            // ms for cameraLock, so an open never overlaps a close in progress, and returns true
            // at once if a device already exists. It must not run on the camera thread: openCamera
            // reports through cameraHandler, so waiting there would block the very callback that
            // ends the wait.
            CortexDecoderLibrary library = getLibrary();
            library.cameraLock.block(5000L);

            if (cameraDevice != null)
                return true;

            if (Thread.currentThread() == library.cameraThread) {
                throw new RuntimeException("openCamera() called on background thread!");
            }

            CameraManager manager = (CameraManager) library.context.getSystemService("camera");
            this.cameraManager = manager;
            if (manager == null)
                return false;

            try {
                // Opens the first camera whose facing matches cameraType, front or back. For other
                // CameraType values the first camera that reports any facing is used. Only one
                // matching camera is tried.
                for (String cameraId : manager.getCameraIdList()) {
                    this.characteristics = this.cameraManager.getCameraCharacteristics(cameraId);
                    Integer facing = this.characteristics.get(CameraCharacteristics.LENS_FACING);

                    if (facing == null
                            || library.cameraType == CameraType.FrontFacing && facing.intValue() != CameraCharacteristics.LENS_FACING_FRONT
                            || library.cameraType == CameraType.BackFacing && facing.intValue() != CameraCharacteristics.LENS_FACING_BACK)
                        continue;

                    this.openLatch = new CountDownLatch(1);

                    if(ContextCompat.checkSelfPermission(library.context, "android.permission.CAMERA") != 0) {
                        throw new SecurityException("Requires CAMERA permission to be granted.");
                    }
                    // openCamera returns before the device is ready. The stream map and preview
                    // size are prepared in the meantime, then this thread waits up to 5000 ms for
                    // CameraStateCallback. The result is whether a device was stored; a missing
                    // permission or any exception gives false.
                    this.cameraManager.openCamera(cameraId, stateCallback, library.cameraHandler);
                    this.streamMap = this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    updatePreviewSize();

                    this.openLatch.await(5000L, TimeUnit.MILLISECONDS);

                    return cameraDevice != null;
                }
            } catch (Exception ex) {
                ex.toString();
            }

            return false;
        }

        @Override
        public final void releaseCamera() {
            // Switches to manual focus at the raw focusDistance value and submits it both as the
            // repeating request and as a single capture. Errors, including a missing session, are
            // swallowed.
            CortexDecoderLibrary library = getLibrary();
            try {
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
                requestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, library.focusDistance);
                captureSession.setRepeatingRequest(requestBuilder.build(), null, library.cameraHandler);
                captureSession.capture(requestBuilder.build(), null, library.cameraHandler);
            } catch (Exception ex) {
                ex.toString();
            }
        }

        @Override
        public final int getCameraId() {
            // Returns a rotation in degrees, not an id; Camera1 uses it as the display orientation
            // and CameraPreview uses it to decide whether to swap ROI axes. Back camera: (sensor -
            // display + 360) % 360, so sensor 90 gives 90 at ROTATION_0 and 0 at ROTATION_90.
            // Front camera: (360 - (sensor + display) % 360) % 360, so sensor 270 at ROTATION_0
            // gives 90. Returns 0 when there is no WindowManager.
            WindowManager manager = (WindowManager) getLibrary().context.getSystemService("window");
            int degrees = 0;
            if (manager == null)
                return 0;

            int rotation = manager.getDefaultDisplay().getRotation();

            switch (rotation) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }

            int sensorOrientation = this.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();

            int front = this.characteristics.get(CameraCharacteristics.LENS_FACING).intValue();
            return front == CameraCharacteristics.LENS_FACING_FRONT ? (360 - ((sensorOrientation + degrees) % 360)) % 360 : ((sensorOrientation - degrees) + 360) % 360;
        }

        @Override
        public final void setTorch(boolean on) {
            // The torch state is recorded even without a session. If updating the request fails
            // with a camera access error, the session is closed and marked inactive, so the next
            // startCameraPreview builds a new one.
            CortexDecoderLibrary library = getLibrary();
            library.flashOn = on;

            if (captureSession != null) {
                requestBuilder.set(CaptureRequest.FLASH_MODE, on ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);

                try {
                    captureSession.setRepeatingRequest(requestBuilder.build(), null, library.cameraHandler);
                } catch (CameraAccessException ignore) {
                    captureSession.close();
                    captureSession = null;
                    library.previewActive = false;
                }
            }
        }

        @Override
        public final View getPreviewView() {
            if (previewView == null)
                previewView = new CameraPreview(this.getLibrary().context);

            return previewView;
        }

        // Copies the YUV planes of the next image into frameBuffer and queues it for decoding
        public final void convertFrame(ImageReader reader) {
            // Runs on the camera thread for each image and packs the cropped YUV_420_888 image in
            // NV21 order: the full-resolution Y plane first, then half-resolution chroma with V at
            // even and U at odd offsets after it. Example: a 1280x720 crop at 12 bits per pixel
            // needs 1,382,400 bytes, with chroma starting at offset 921,600. Images that arrive
            // while decoding is off are closed and dropped.
            Image image;
            try {
                image = reader.acquireNextImage();
            } catch (Exception ex) {
                ex.toString();
                return;
            }

            CortexDecoderLibrary library = getLibrary();
            if (!library.decoding) {
                image.close();
                return;
            }

            int width = image.getWidth();
            int height = image.getHeight();
            image.getPlanes()[0].getRowStride();

            Rect crop = image.getCropRect();
            int format = image.getFormat();

            int outputWidth = crop.width();
            int outputHeight = crop.height();

            Image.Plane[] planes = image.getPlanes();

            int pixelCount = outputWidth * outputHeight;
            // Sized from the format's bits per pixel; for YUV_420_888 that is 12, or 1.5 bytes per
            // pixel.
            byte[] outputBuffer = new byte[ImageFormat.getBitsPerPixel(format) * pixelCount / 8];
            byte[] rowData = new byte[planes[0].getRowStride()];

            // Loop through a plane: Y, U, V
            int channelOffset = 0;
            int outputStride = 1;
            for (int i = 0; i < planes.length; i++) {
                switch (i) {
                    case 0:
                        channelOffset = 0;
                        outputStride = 1;
                        break;
                    case 1:
                        channelOffset = pixelCount + 1;
                        outputStride = 2;
                        break;
                    case 2:
                        channelOffset = pixelCount;
                        outputStride = 2;
                        break;
                    default:
                        break;
                }

                ByteBuffer buffer = planes[i].getBuffer();
                int rowStride2 = planes[i].getRowStride();
                int pixelStride = planes[i].getPixelStride();

                // Chroma planes are half the width and height, so for planes 1 and 2 the crop
                // origin and the row length are shifted right by one.
                int shift = (i == 0) ? 0 : 1;
                int w = outputWidth >> shift;
                int h = outputHeight >> shift;
                ((Buffer) buffer).position(pixelStride * (crop.left >> shift) + rowStride2 * (crop.top >> shift));

                for (int row = 0; row < h; row++) {
                    int length;
                    // Rows that are tightly packed on both sides are copied with one bulk get.
                    // Otherwise a row of (w-1)*pixelStride+1 bytes is read, which stops at the
                    // last sample so the final row does not read past the end of the plane, and
                    // every pixelStride-th byte is written outputStride apart.
                    if (pixelStride == 1 && outputStride == 1) {
                        buffer.get(outputBuffer, channelOffset, w);
                        channelOffset += w;
                        length = w;
                    } else {
                        length = (w - 1) * pixelStride + 1;
                        buffer.get(rowData, 0, length);
                        for (int col = 0; col < w; col++) {
                            outputBuffer[channelOffset] = rowData[col * pixelStride];
                            channelOffset += outputStride;
                        }
                    }
                    // Skips the row padding before the next row. This is not done after the last
                    // row, whose padding may lie beyond the buffer limit.
                    if (row < h - 1) {
                        ((Buffer) buffer).position(buffer.position() + rowStride2 - length);
                    }
                }
            }

            frameBytes = outputBuffer;

            // The direct buffer is reallocated only when the frame size changes.
            if(frameBuffer == null
                    || frameBuffer.capacity() !=  frameBytes.length) {
                frameBuffer = ByteBuffer.allocateDirect(frameBytes.length);
            }

            // Copying only while decodeState is 1 keeps frameBuffer unchanged while a posted
            // FrameTask may still be decoding it.
            if(library.decodeState == 1){
                ((Buffer) frameBuffer).rewind();
                frameBuffer.put(frameBytes);
                ((Buffer) frameBuffer).rewind();
            }

            // Closing here frees the reader's single image slot (maxImages is 1) before decoding,
            // so the next frame can be acquired.
            image.close();

            if (!library.decoding)
                return;

            // Posting only from state 1 and switching to 0 keeps one FrameTask in flight;
            // decodeFrame sets the state back to 1 when it finishes.
            if (library.decodeState == 1) {
                library.decodeState = 0;
                library.decodeHandler.post(new FrameTask(this, width, height));
            }
        }

        /**
         * Returns false when the characteristics or the AF mode list are missing, because the
         * exception is caught.
         */
        public final boolean supportsAfMode(int mode) {
            try {
                int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                for (int i : afModes) {
                    if (mode == i)
                        return true;
                }
            } catch (Exception ignore) {
            }

            return false;
        }

        public final void updatePreviewSize() {
            // Needs both the stream map, set when isRunning opens the camera, and targetSize, set
            // when the preview surface appears, and does anything only while previewSize is still
            // unset. It picks the SurfaceTexture output size nearest the configured resolution at
            // the view's aspect ratio (after orientedSize), then posts PreviewSizeTask to the main
            // thread.
            if(streamMap == null)
                return;

            if (targetSize != null && previewSize == null) {
                CortexDecoderLibrary library = getLibrary();
                checkInstance();
                final Size imageReaderSize = Utilities.resolutionToSize(library.resolution);

                Size adjustedSize = Utilities.orientedSize(targetSize, library.cameraWrapper);
                double aspectRatio = adjustedSize.height * 1.0 / adjustedSize.width;
                previewSize = chooseSize(streamMap.getOutputSizes(SurfaceTexture.class), imageReaderSize, aspectRatio);

                library.mainHandler.post(new PreviewSizeTask(this));
            }
        }

        public final int[] getExposureRange() {
            try {
                Range<Integer> exposureRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                if (exposureRange == null)
                    return null;
                return new int[]{exposureRange.getLower(), exposureRange.getUpper()};
            } catch (Exception ex) {
                ex.toString();
                return null;
            }
        }

        @Override
        public final synchronized void startCameraPreview() {
            // Marks the preview as requested, then returns early until every precondition holds:
            // an open camera (two open attempts), a preview view, a chosen preview size, a surface
            // texture and no active session. When the size is still missing, computing it returns
            // here and PreviewSizeTask calls back later. previewActive is set before the
            // asynchronous session build, so a second call cannot start another session.
            CortexDecoderLibrary library = getLibrary();
            library.previewRequested = true;

            if (!isRunning() && !isRunning())
                return;

            TextureView view = previewView;
            if (view == null)
                return;

            if (this.previewSize == null) {
                updatePreviewSize();
                return;
            }

            if (view.getSurfaceTexture() == null)
                return;

            if (library.previewActive)
                return;

            library.previewActive = true;

            try {
                // One preview request feeds two outputs: the TextureView surface, sized to
                // previewSize, and a YUV ImageReader with one image slot whose listener runs on
                // the camera thread.
                requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                SurfaceTexture texture = previewView.getSurfaceTexture();
                texture.setDefaultBufferSize(previewSize.width, previewSize.height);
                Surface previewSurface = new Surface(texture);
                requestBuilder.addTarget(previewSurface);

                double aspect = previewSize.height * 1.0 / previewSize.width;
                // Picks the YUV size nearest the preview size at the same aspect ratio; if there
                // is none, no session is built.
                Size sizeFromSizes = chooseSize(streamMap.getOutputSizes(ImageFormat.YUV_420_888), this.previewSize, aspect);

                if (sizeFromSizes == null)
                    return;

                library.readerSize = sizeFromSizes;
                imageReader = ImageReader.newInstance(sizeFromSizes.width, sizeFromSizes.height, ImageFormat.YUV_420_888, 1);
                imageReader.setOnImageAvailableListener(imageListener, library.cameraHandler);
                requestBuilder.addTarget(imageReader.getSurface());

                int aa = this.previewSize.width;

                // Session creation is asynchronous; CaptureSessionCallback stores the session and
                // starts the repeating request. Any exception above clears previewActive, so a
                // later call can try again.
                cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new CaptureSessionCallback(this), library.cameraHandler);
            } catch (Exception ex) {
                library.previewActive = false;
            }
        }

        @Override
        public final void startDecoding() {
            // Enables frame delivery and sets decodeState to 1 so the next image is queued.
            // Creates the decode thread again if stopDecoding removed it.
            CortexDecoderLibrary library = getLibrary();
            library.decoding = true;
            library.decodeState = 1;
            if (library.decodeHandler == null) {
                startDecodeThread(library);
            }
        }

        @Override
        public final synchronized void stopCameraPreview() {
            // Clears the preview request. When a session is active it stops decoding and posts
            // closeCamera to the camera thread; the camera device itself stays open. On one device
            // model it also shuts the camera down fully.
            CortexDecoderLibrary library = getLibrary();
            library.previewRequested = false;
            if (!library.previewActive)
                return;

            library.previewActive = false;

            stopDecoding();

            library.postToDecode(new StopPreviewTask(this));

            if (Build.MODEL.equals("Nexus 7")) {
                shutdownCamera();
            }
        }

        @Override
        public final void stopDecoding() {
            // Setting state 0 and decoding to false stops convertFrame from posting. Queued
            // FrameTasks are dropped and the decode thread is told to quit, while a decode already
            // running finishes.
            CortexDecoderLibrary library = getLibrary();
            library.decodeState = 0;
            library.decoding = false;

            Handler handler = library.decodeHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            stopDecodeThread(library);
        }

        public final void closeCamera() {
            // Stops and closes the capture session, aborting captures first on some device models,
            // and closes the image reader under cameraLock. The camera device itself is left open.
            // Access errors while stopping are ignored.
            getLibrary().previewActive = false;

            if (captureSession != null) {
                try {
                    String modelName = Build.MODEL;

                    if (modelName.contains("Nexus 5") || modelName.contains("Nexus 5X") || modelName.contains("Nexus 6P")) {
                        captureSession.abortCaptures();
                    }
                    captureSession.stopRepeating();
                } catch (CameraAccessException ignore) {
                }

                captureSession.close();
                captureSession = null;
            }

            synchronized (cameraLock) {
                ImageReader reader = imageReader;
                if (reader != null) {
                    reader.close();
                    imageReader = null;
                }
            }
        }

        // Stops the preview and closes the camera on the camera thread
        public final synchronized void shutdownCamera() {
            // Stops the preview, then closes the shared cameraLock and posts CameraCloseTask,
            // which closes the device and opens the lock again. block(1) returns false when the
            // lock is already closed, meaning a shutdown is in progress, so a second call returns
            // without posting again. isRunning waits on the same lock.
            CortexDecoderLibrary library = getLibrary();
            stopCameraPreview();
            if (!library.cameraLock.block(1L))
                return;

            library.cameraLock.close();
            library.postToDecode(new CameraCloseTask(this));
        }

        public final void setZoom(float zoomFactor, boolean state) {
            CortexDecoderLibrary library = getLibrary();
            // Turning zoom off only clears the flag; the last crop region stays in the request.
            if (!state) {
                library.zoomEnabled = state;
                return;
            }

            try {
                library.zoomEnabled = true;
                library.zoomLevel = zoomFactor;

                // The crop is taken from the active array, treating right and bottom as its width
                // and height. Example: a 4000x3000 array at zoom 2 gives a 2000x1500 region from
                // (1000, 750) to (3000, 2250).
                Rect sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                if (sensorSize == null)
                    return;

                // size of the cropped ("zoomed") area
                int currentWidth = (int) (sensorSize.right / zoomFactor);
                int currentHeight = (int) (sensorSize.bottom / zoomFactor);

                // determine the x and y position of the top left corner of the "zoomed" area
                int currentLeftX = (sensorSize.right - currentWidth) / 2;
                int currentTopY = (sensorSize.bottom - currentHeight) / 2;

                // zooming is done by cropping.
                Rect cropRegion = new Rect(currentLeftX, currentTopY, currentWidth + currentLeftX, currentHeight + currentTopY);

                requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                captureSession.setRepeatingRequest(requestBuilder.build(), null, library.cameraHandler);
            } catch (Exception ex) {
                ex.toString();
            }
        }

        public final void applyExposureCompensation() {
            CortexDecoderLibrary library = getLibrary();

            try {
                int minimum = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE).getLower();
                int maximum = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE).getUpper();
                float step;

                try {
                    step = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).floatValue();
                } catch(Exception ex) {
                    ex.toString();
                    step = 0.0F;
                }

                // A 0..0 range, or a missing or non-positive step, means compensation is
                // unsupported and nothing is sent. Otherwise auto-exposure is switched on with the
                // stored index.
                if (maximum == 0 && minimum == 0 || step <= 0.0F)
                    return;

                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, library.exposureCompensation);
                captureSession.setRepeatingRequest(requestBuilder.build(), null, library.cameraHandler);

            } catch (Exception ex) {
                ex.toString();
            }
        }

        public final void setWhiteBalance(String value, boolean locked) {
            CortexDecoderLibrary library = getLibrary();
            try {
                // Unlocking only records the flag and leaves the current AWB mode in place.
                // Locking stores the name and applies its camera2 value.
                if (!locked) {
                    library.whiteBalanceLocked = false;
                    return;
                }

                library.whiteBalanceLocked = true;
                library.whiteBalanceMode = value;

                requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, awbModeToInt(value));
                captureSession.setRepeatingRequest(requestBuilder.build(), null, library.cameraHandler);

            } catch (Exception ex) {
                ex.toString();
            }
        }

        private CortexDecoderLibrary getLibrary() {
            return CortexDecoderLibrary.this;
        }

        /**
         * TextureView that enlarges itself to cover the measured area at the preview's aspect
         * ratio, centres the overflow with translations, and records the visible part as the
         * library's region of interest.
         */
        public class CameraPreview extends TextureView {

            public CameraPreview(Context context) {
                super(context);
            }

            @Override
            public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                int widthMeasured = getMeasuredWidth();
                int heightMeasured = getMeasuredHeight();

                Camera2 camera = Camera2.this;
                Size adjustedSize = Utilities.orientedSize(camera.previewSize, camera.getLibraryInstance().cameraWrapper);

                if(adjustedSize != null) {
                    int sizeHeight = adjustedSize.height;
                    int scaledWidth = widthMeasured * sizeHeight;
                    int sizeWidth = adjustedSize.width;
                    int scaledHeight = heightMeasured * sizeWidth;
                    int width;
                    int height;

                    // The cross products compare aspect ratios without division. Example: measured
                    // 1080x2000 with an oriented preview of 720x1280 gives 1080*1280 = 1,382,400,
                    // which is less than 2000*720 = 1,440,000. Width therefore becomes
                    // 1,440,000/1280 = 1125, height stays 2000, and the view overflows by 45
                    // pixels horizontally.
                    if (scaledWidth < scaledHeight) {
                        width = scaledHeight / sizeHeight;
                        height = heightMeasured;
                    } else {
                        height = scaledWidth / sizeWidth;
                        width = widthMeasured;
                    }

                    setMeasuredDimension(width, height);

                    // Centring offsets; in the example left is (1080-1125)/2 = -22.5 and top is 0.
                    float left = (widthMeasured - width) / 2.0f;
                    float top = (heightMeasured - height) / 2.0f;

                    String.format(Locale.getDefault(), "onMeasure: offset %f %f", Float.valueOf(left), Float.valueOf(top));

                    setTranslationX(left);
                    setTranslationY(top);

                    // Converts view pixels to preview pixels. In the example the factor is
                    // 1280/2000 = 0.64, giving a region (14, 0, 691, 1280) whose right and bottom
                    // hold the visible width and height in preview pixels.
                    double scaleFactor = sizeHeight * 1.0 / height;

                    Rect initialRoi = new Rect((int) (-left * scaleFactor), (int) (-top * scaleFactor), (int) (widthMeasured * scaleFactor), (int) (heightMeasured * scaleFactor));
                    int cameraTransform = camera.getLibraryInstance().cameraWrapper.getCameraId();

                    Rect transformedROI;
                    // For a 90 or 270 degree orientation the x and y values are swapped to match
                    // the sensor's axes.
                    if (cameraTransform != 90 && cameraTransform != 270)
                        transformedROI = new Rect(initialRoi);
                    else
                        transformedROI = new Rect(initialRoi.top, initialRoi.left, initialRoi.bottom, initialRoi.right);

                    // store the default region of interest
                    CortexDecoderLibrary library = camera.getLibraryInstance();
                    int roiLeft = transformedROI.left;
                    int roiTop = transformedROI.top;
                    int roiRight = transformedROI.right;
                    int roiBottom = transformedROI.bottom;
                    String.format(Locale.getDefault(), "setDefaultRegionOfInterest(%d, %d, %d, %d)",
                            Integer.valueOf(roiLeft), Integer.valueOf(roiTop), Integer.valueOf(roiRight),
                            Integer.valueOf(roiBottom));
                    if (library.roi == null) {
                        library.roi = new Rect(0, 0, 0, 0);
                    }
                    Rect roi = library.roi;
                    // right and bottom become left plus width and top plus height; in the example
                    // the stored region is (14, 0, 705, 1280).
                    roi.left = roiLeft;
                    roi.right = roiLeft + roiRight;
                    roi.top = roiTop;
                    roi.bottom = roiTop + roiBottom;
                }
            }
        }

        final CortexDecoderLibrary getLibraryInstance() {
            return CortexDecoderLibrary.this;
        }
    }

    /**
     * Wrapper on the older android.hardware.Camera API. setTorch, the focus and metering area
     * setters, applyVendorParameters and getExposureRange change the camera through
     * Camera.Parameters and catch their own exceptions.
     */
    public class Camera1 implements CameraWrapper, Camera.PreviewCallback {
        public Camera          camera;
        public CameraPreview   preview;
        public List            previewSizes;
        public int             orientation;
        public boolean         stabilizationEnabled;
        public List            flashModes;
        public int             zoomIndex;
        public int             maximumZoom;
        public byte[]          frameBytes;
        public ByteBuffer      frameBuffer;

        @Override
        public final boolean setFocus(Focus focusMode) {
            Objects.toString(focusMode);
            throw null;
        }

        @Override
        public final Size getPreviewSize2() {
            if (!isRunning())
                return null;

            try {
                Camera.Size size = camera.getParameters().getPreviewSize();
                return new Size(size.width, size.height);
            }
            catch (Exception e) {
                return null;
            }
        }

        @Override
        public final synchronized boolean isRunning() {
            throw null;
        }

        @Override
        public final void releaseCamera() {
        }

        @Override
        public final int getCameraId() {
            throw null;
        }

        @Override
        public final void setTorch(boolean on) {
            // Uses the "torch" and "off" flash modes; a null camera makes this a no-op, and
            // parameter errors are swallowed.
            Camera camera = this.camera;
            if (camera == null)
                return;

            try {
                Camera.Parameters cParms = camera.getParameters();
                cParms.setFlashMode(on ? "torch" : "off");
                this.camera.setParameters(cParms);
            } catch (RuntimeException e) {
                e.toString();
            }
        }

        @Override
        public final View getPreviewView() {
            if (preview == null)
                throw null;

            return preview;
        }

        public final void setVideoStabilization(boolean state) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                // Requests stabilization only when it is supported, but writes the parameters back
                // in either case.
                if (parameters.isVideoStabilizationSupported()) {
                    parameters.setVideoStabilization(state);
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.toString();
            }
        }

        public final void setFrameBytes(byte[] bytes) {
            throw null;
        }

        public final void resetCamera() {
            try {
                probeSupport();
                throw null;
            } catch (Exception e) {
                e.toString();
            }
        }

        public final boolean setFocusMode(String focusMode) {
            try {
                throw null;
            } catch (Exception e) {
                e.toString();
                return false;
            }
        }

        public final boolean isMeteringSupported() {
            throw null;
        }

        public final void setFocusArea() {
            ArrayList<Camera.Area> focusAreas = new ArrayList<>();
            // Camera.Area coordinates span -1000 to 1000 across the frame, so
            // (-250,-250)-(250,250) is the central quarter of the width and of the height. It is
            // applied only when the device supports at least one focus area.
            Rect focusRect = new Rect(-250,-250,250,250);
            focusAreas.add(new Camera.Area(focusRect,1));
            try{
                Camera.Parameters params = camera.getParameters();

                if(params.getMaxNumFocusAreas() > 0){
                    params.setFocusAreas(focusAreas);
                }

                camera.setParameters(params);
            } catch (Exception e) {
                e.toString();
            }
        }

        public final void setMeteringArea() {
            ArrayList<Camera.Area> meteringAreas = new ArrayList<>();
            // Same central region for metering, applied only when metering areas are supported.
            Rect meteringRect = new Rect(-250,-250,250,250);
            meteringAreas.add(new Camera.Area(meteringRect,1));
            try{
                Camera.Parameters params = camera.getParameters();
                if(params.getMaxNumMeteringAreas() > 0){
                    params.setMeteringAreas(meteringAreas);
                }
                camera.setParameters(params);
            } catch (Exception e) {
                e.toString();
            }
        }

        /**
         * Sets vendor-specific parameter keys only when the device lists the matching *-values
         * key: phase-detect AF on, spot metering and denoising off. OIS and ZSL are set in their
         * own try blocks, so a failure there does not skip the final setParameters for the other
         * changes.
         */
        public final void applyVendorParameters() {
            try {
                Camera.Parameters parameters = camera.getParameters();

                //Enable PDAF for focusing if supported
                if (parameters.get("phase-af-values") != null && !parameters.get("phase-af").equals("on")) {
                    parameters.set("phase-af", "on");
                }

                //Prefer spot-metering if supported
                if (((parameters.get("metering-values") != null && !parameters.get("metering-values").isEmpty())
                        || (parameters.get("auto-exposure-values") != null && !parameters.get("auto-exposure-values").isEmpty()))
                        && !parameters.get("metering").equals("spot")) {
                    parameters.set("metering", "spot");
                }

                //turn denoising off if supported
                if (parameters.get("denoise-values") != null && !parameters.get("denoise-values").isEmpty()
                        && !parameters.get("denoise").equals("denoise-off")) {
                    parameters.set("denoise", "denoise-off");
                }

                String model = Build.MODEL;
                boolean enableOIS;
                // Video stabilization is turned off on every model. The three listed model
                // prefixes also get OIS set to 0 instead of "still".
                if (!model.contains("SM-G930") && !model.contains("SM-G891A") && !model.contains("SM-G935")) {
                    setVideoStabilization(false);
                    enableOIS = true;
                } else {
                    setVideoStabilization(false);
                    enableOIS = false;
                }

                try {
                    //Set OIS
                    Camera.Parameters parametersOIS = camera.getParameters();
                    // A missing ois-supported key makes equals throw, and the inner catch absorbs
                    // it.
                    if (parametersOIS.get("ois-supported").equals("true")) {
                        if (enableOIS)
                            parametersOIS.set("ois", "still");
                        else
                            parametersOIS.set("ois", 0);
                    }
                    camera.setParameters(parametersOIS);
                } catch (Exception ex) {
                    ex.toString();
                }

                //Set ZSL
                try {
                    Camera.Parameters parametersZSL = camera.getParameters();
                    if (parametersZSL.get("zsl-values") != null) {
                        parametersZSL.set("zsl", "on");
                    }
                    camera.setParameters(parametersZSL);
                } catch (Exception ex) {
                    ex.toString();
                }

                camera.setParameters(parameters);

            } catch (Exception ex) {
                ex.toString();
            }
        }

        @Override
        public final void onPreviewFrame(byte[] nv21Data, Camera camera) {
            if (camera == this.camera)
                throw null;
        }

        /**
         * Returns {min, max} as compensation indexes, or null when the parameters cannot be read.
         */
        public final int[] getExposureRange() {
            try {
                int[] range = new int[2];
                Camera.Parameters params = camera.getParameters();
                int max = params.getMaxExposureCompensation();
                range[0] = params.getMinExposureCompensation();
                range[1] = max;
                return range;
            } catch (Exception e) {
                e.toString();
                return null;
            }
        }

        public final void setPreviewCallback() {
            Objects.toString(camera);
            throw null;
        }

        public final void probeSupport() {
            try {
                throw null;
            } catch (Exception ignore) {
                return;
            }
        }

        public final void setResolution(Resolution resolution) {
            Objects.toString(resolution);
            throw null;
        }

        @Override
        public final void startCameraPreview() {
            throw null;
        }

        @Override
        public final void startDecoding() {
            throw null;
        }

        @Override
        public final void stopCameraPreview() {
            throw null;
        }

        @Override
        public final void stopDecoding() {
            throw null;
        }

        public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

            public CameraPreview(Context context) {
                super(context);
                getHolder();
                throw null;
            }

            @Override
            public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                getMeasuredWidth();
                getMeasuredHeight();
                throw null;
            }

            @Override
            public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
                // Applies getCameraId's degrees as the camera's display orientation; failures are
                // ignored.
                Camera1 camera1 = Camera1.this;
                int rotation = camera1.getCameraId();
                try {
                    camera1.camera.setDisplayOrientation(rotation);
                } catch (Exception ignore) {
                }
            }

            @Override
            public final void surfaceCreated(SurfaceHolder holder) {
                throw null;
            }

            @Override
            public final void surfaceDestroyed(SurfaceHolder holder) {
                throw null;
            }
        }
    }

    // Quits a handler thread once the tasks queued before it have run
    public static class ThreadQuitTask implements Runnable {
        /**
         * stopDecodeThread posts this after emptying the queue, so in practice only a decode
         * already in progress finishes before the looper stops.
         */
        private final HandlerThread thread;

        public ThreadQuitTask(HandlerThread thread) {
            this.thread = thread;
        }

        @Override
        public void run() {
            thread.quitSafely();
        }
    }

    // Posts a usage report to the end point the decoder provided, with its api key
    public class ReportRequest extends JsonObjectRequest {
        /**
         * POSTs the report JSON to the given URL. getHeaders reads the api key from preferences
         * again each time the headers are built.
         */
        public ReportRequest(String url, JSONObject report, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
            super(Request.Method.POST, url, report, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("x-api-key", PrefUtil.getString(context, "cdsdk_dc_api_key", ""));
            return headers;
        }
    }

    public static class ReportSuccessListener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            Log.d("CortexDecoderLibrary", "Usage report sent");
        }
    }

    public static class ReportErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Failures are only logged. The sampling counter or timestamp was already updated
            // before sending, so no retry follows.
            Log.e("CortexDecoderLibrary", "Usage report failed: " + error);
        }
    }

    // Activates a license of the Gemalto types on the camera thread
    public static class ActivationTask implements Runnable {
        /**
         * Runs on the camera thread through postToDecode. It moves the license file into place,
         * recreates the native decoder and activates, then saves LICENSED in the default
         * preferences, where isLicensed reads it, before notifying licenseCallback if one is set.
         */
        private final CortexDecoderLibrary library;
        private final String serialNo;

        public ActivationTask(CortexDecoderLibrary library, String serialNo) {
            this.library = library;
            this.serialNo = serialNo;
        }

        @Override
        public void run() {
            Utilities.moveLicenseFileIntoPlace();
            library.activateGemaltoLicense();
            LicenseStatusCode status = Utilities.licenseStatusFromResponse(library.licenseResult);
            library.preferencesEditor.putBoolean("LICENSED", status == LicenseStatusCode.LicenseStatus_LicenseValid);
            library.preferencesEditor.apply();
            if (library.licenseCallback != null) {
                library.licenseCallback.onActivationResult(status);
            }
        }
    }

    // Saves the frame of a debug image to the pictures folder
    public static class SaveDebugImageTask implements Runnable {
        /**
         * Runs on the SaveBitmap thread; debugBitmap is cleared after the write.
         */
        private final CortexDecoderLibrary library;
        private final String fileName;
        private final Bitmap bitmap;

        public SaveDebugImageTask(CortexDecoderLibrary library, String fileName, Bitmap bitmap) {
            this.library = library;
            this.fileName = fileName;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            Utilities.saveBitmap(library.context, fileName, bitmap);
            library.debugBitmap = null;
        }
    }

    // Saves the frame a barcode was decoded from to the pictures folder
    public static class SaveDecodedImageTask implements Runnable {
        /**
         * Runs on the SaveBitmap thread; decodedBitmap is cleared after the write, so a later
         * debugMode 2 decode sets a new one.
         */
        private final CortexDecoderLibrary library;
        private final String fileName;
        private final Bitmap bitmap;

        public SaveDecodedImageTask(CortexDecoderLibrary library, String fileName, Bitmap bitmap) {
            this.library = library;
            this.fileName = fileName;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            Utilities.saveBitmap(library.context, fileName, bitmap);
            library.decodedBitmap = null;
        }
    }

    public static class CameraStateCallback extends CameraDevice.StateCallback {
        /**
         * Runs on the camera thread. Every outcome counts down openLatch and opens cameraLock, so
         * isRunning and a pending shutdown stop waiting early. On a disconnect or an error the
         * device is closed and cleared, so isRunning returns false.
         */
        private final Camera2 camera;

        public CameraStateCallback(Camera2 camera) {
            this.camera = camera;
        }

        @Override
        public void onOpened(CameraDevice device) {
            camera.cameraDevice = device;
            camera.openLatch.countDown();
            camera.getLibrary().cameraLock.open();
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            device.close();
            camera.cameraDevice = null;
            camera.openLatch.countDown();
            camera.getLibrary().cameraLock.open();
        }

        @Override
        public void onError(CameraDevice device, int error) {
            Log.e("CortexDecoderLibrary", "Camera error " + error);
            // After logging the error code, an error is handled like a disconnect.
            onDisconnected(device);
        }
    }

    public static class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        private final Camera2 camera;

        public ImageAvailableListener(Camera2 camera) {
            this.camera = camera;
        }

        @Override
        public void onImageAvailable(ImageReader reader) {
            // Registered with cameraHandler in startCameraPreview, so frame conversion runs on the
            // camera thread.
            camera.convertFrame(reader);
        }
    }

    public static class AfCaptureCallback extends CameraCaptureSession.CaptureCallback {
        private final Camera2 camera;

        public AfCaptureCallback(Camera2 camera) {
            this.camera = camera;
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            // Each completed capture sent with this callback passes its AF state to
            // onAfStateChanged.
            Camera2.onAfStateChanged(camera, result);
        }
    }

    // Starts an auto focus run
    public static class FocusRunnable implements Runnable {
        /**
         * Does nothing until a session and a request exist. Sends one capture with
         * AF_TRIGGER_START, then resets the builder's trigger to IDLE so later requests built from
         * it do not trigger focus again.
         */
        private final Camera2 camera;

        public FocusRunnable(Camera2 camera) {
            this.camera = camera;
        }

        @Override
        public void run() {
            CortexDecoderLibrary library = camera.getLibrary();
            if (camera.captureSession == null || camera.requestBuilder == null) {
                return;
            }
            try {
                library.focusLocked = true;
                camera.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                camera.captureSession.capture(camera.requestBuilder.build(), camera.captureCallback, library.cameraHandler);
                camera.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            } catch (Exception ex) {
                ex.toString();
            }
        }
    }

    // Starts the preview once the preview view has a surface
    public static class PreviewTextureListener implements TextureView.SurfaceTextureListener {
        /**
         * The surface's arrival supplies targetSize, which, together with the stream map, lets
         * updatePreviewSize pick the preview size. The transform is recomputed on every size
         * change.
         */
        private final Camera2 camera;

        public PreviewTextureListener(Camera2 camera) {
            this.camera = camera;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            camera.targetSize = new Size(width, height);
            camera.updatePreviewSize();
            Camera2.configureTransform(camera, width, height);
            if (camera.getLibrary().previewRequested) {
                camera.startCameraPreview();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Camera2.configureTransform(camera, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }

    // Decodes the frame convertFrame copied to frameBuffer
    public static class FrameTask implements Runnable {
        /**
         * Runs on the decode thread. Rebuilds the verifier when the frame size has changed, then
         * decodes frameBuffer with width as the row stride, since convertFrame packs rows without
         * padding.
         */
        private final Camera2 camera;
        private final int width;
        private final int height;

        public FrameTask(Camera2 camera, int width, int height) {
            this.camera = camera;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            CortexDecoderLibrary library = camera.getLibrary();
            updateVerifier(library, width, height);
            library.decodeFrame(width, height, width, camera.frameBuffer);
        }
    }

    // Lays out the preview again for the chosen preview size and starts a requested preview
    public static class PreviewSizeTask implements Runnable {
        /**
         * Runs on the main thread once previewSize is chosen. requestLayout makes
         * CameraPreview.onMeasure use the new size, and a preview requested earlier is started
         * now.
         */
        private final Camera2 camera;

        public PreviewSizeTask(Camera2 camera) {
            this.camera = camera;
        }

        @Override
        public void run() {
            if (camera.previewView != null) {
                camera.previewView.requestLayout();
            }
            if (camera.getLibrary().previewRequested) {
                camera.startCameraPreview();
            }
        }
    }

    public static class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
        /**
         * Stores the configured session unless the device was closed in the meantime. Then it
         * applies stabilization, the AF and AE regions and the stored torch state, starts the
         * repeating request with the AF callback and applies focusMode. Any failure, or
         * onConfigureFailed, clears previewActive so startCameraPreview can try again.
         */
        private final Camera2 camera;

        public CaptureSessionCallback(Camera2 camera) {
            this.camera = camera;
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            CortexDecoderLibrary library = camera.getLibrary();
            if (camera.cameraDevice == null) {
                library.previewActive = false;
                return;
            }
            camera.captureSession = session;
            try {
                Camera2.setVideoStabilization(camera);
                Camera2.setAfRegion(camera);
                Camera2.setAeRegion(camera);
                camera.requestBuilder.set(CaptureRequest.FLASH_MODE,
                        library.flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                session.setRepeatingRequest(camera.requestBuilder.build(), camera.captureCallback, library.cameraHandler);
                camera.setFocus(library.focusMode);
            } catch (Exception ex) {
                library.previewActive = false;
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            camera.getLibrary().previewActive = false;
        }
    }

    public static class StopPreviewTask implements Runnable {
        /**
         * Posted by stopCameraPreview so the session and image reader are closed on the camera
         * thread, in order with the camera callbacks.
         */
        private final Camera2 camera;

        public StopPreviewTask(Camera2 camera) {
            this.camera = camera;
        }

        @Override
        public void run() {
            camera.closeCamera();
        }
    }

    // Closes the session and the camera device, then lets the camera be opened again
    public static class CameraCloseTask implements Runnable {
        /**
         * Posted by shutdownCamera after it closed cameraLock; reopening the lock here is what
         * lets a waiting isRunning continue.
         */
        private final Camera2 camera;

        public CameraCloseTask(Camera2 camera) {
            this.camera = camera;
        }

        @Override
        public void run() {
            camera.closeCamera();
            if (camera.cameraDevice != null) {
                camera.cameraDevice.close();
                camera.cameraDevice = null;
            }
            camera.getLibrary().cameraLock.open();
        }
    }

    /**
     * setVerificationType stores these as 0, 1 and 2 in declaration order and saves their names.
     */
    public enum CD_VerificationType {
        CD_Verification_None,
        CD_Verification_ISO15415,
        CD_Verification_AIMDPM
    }

    public enum CD_DecoderSecurityLevel {
        CD_DecoderSecurityLevel0,
        CD_DecoderSecurityLevel1,
        CD_DecoderSecurityLevel2,
        CD_DecoderSecurityLevel3,
        CD_DecoderSecurityLevel11,
        CD_DecoderSecurityLevel12,
        CD_DecoderSecurityLevel21
    }

    /**
     * dpmTypeName and the DPM switch in loadSymbologySettings translate these to and from the
     * stored names. Each value other than disabled turns on one of commands 359 to 362.
     */
    public enum CD_DPMType {
        CD_DPM_Disabled,
        CD_DPM_DarkOnLight,
        CD_DPM_LightOnDark,
        CD_DPM_LaserChemEtch,
        CD_DPM_DotpeenAndEtch
    }

    /**
     * Ordinals play no part; setDataParsing assigns its own option numbers 0, 1, 2, 4, 5, 6 and 7.
     */
    public enum CD_DataParsingType {
        CD_DataParsing_Disabled,
        CD_DataParsing_DLParsing,
        CD_DataParsing_StrMatchReplace,
        CD_DataParsing_GS1Parsing,
        CD_DataParsing_ISOParsing,
        CD_DataParsing_UDIParsing,
        CD_DataParsing_JSONDLParsing
    }

    public enum LicenseType {
        CD_License_Gemalto,
        CD_License_EDK,
        CD_License_Expiration,
        CD_License_Gemalto_UnEnv
    }

    /**
     * Bit i of the performance mask in loadSymbologySettings maps to the value with ordinal i+1,
     * so Undefined is never produced there.
     */
    public enum CD_PerformanceType {
        CD_PerformanceType_Undefined,
        CD_PerformanceType_LOW_CONTRAST,
        CD_PerformanceType_MULTICODE,
        CD_PerformanceType_DPM,
        CD_PerformanceType_PARSE_DL,
        CD_PerformanceType_PARSE_GS1,
        CD_PerformanceType_PARSE_UDI,
        CD_PerformanceType_VERIFIER
    }

    public enum CD_CustomMode {
        Disabled,
        ShortRange
    }

    public enum CD_PreprocessType {
        CD_PreProcNone,
        CD_PreProcLowPass2,
        CD_PreProcDeblur1dMethod1
    }

}
