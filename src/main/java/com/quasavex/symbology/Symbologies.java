package com.quasavex.symbology;

import android.content.Context;
import android.content.SharedPreferences;

import com.quasavex.decoder.CortexDecoderLibrary;
import com.quasavex.util.PrefUtil;

/**
 * Holder for per-symbology property classes and their option enums; it keeps no state.
 */
public final class Symbologies {

    /**
     * Marker type only, like most classes here; it adds nothing to SymbologyProperties.
     */
    public static class AustraliaPostProperties implements SymbologyProperties {

    }

    public static class HanXinCodeProperties implements SymbologyProperties {

    }

    public static class MaxiCodeProperties implements SymbologyProperties {

    }

    public static class CanadaPostProperties implements SymbologyProperties {

    }

    public static class USPSPostnetProperties implements SymbologyProperties {

    }    

    public static class USPSPlanetProperties implements SymbologyProperties {

    }

    public static class USPSIntelligentMailProperties implements SymbologyProperties
    {

    }

    public static class KoreaPostProperties implements SymbologyProperties {

    }

    public static class JapanPostProperties implements SymbologyProperties {

    }

    public static class RoyalMailProperties implements SymbologyProperties {

    }

    public static class DutchPostProperties implements SymbologyProperties {

    }

    public static class UPUProperties implements SymbologyProperties {

    }

    public static class AztecProperties implements SymbologyProperties {

        /**
         * Converts an Polarity enumeration value into the corresponding integer value.
         *
         * @param polarity An Aztec Polarity enumeration value.
         * @return An int value which corresponds to the supplied Polarity enumerated value.
         */
        public static int getPolarityValue(AztecPropertiesPolarity polarity) {
            // DarkOnLight gives 1, LightOnDark gives -1 and Either gives 0; a null polarity makes
            // this switch throw NullPointerException.
            switch (polarity) {
                case AztecPropertiesPolarity_DarkOnLight:
                    return 1;
                case AztecPropertiesPolarity_LightOnDark:
                    return -1;
                case AztecPropertiesPolarity_Either:
                    return 0;
            }
            // Unreachable for the current constants, but required because the switch has no
            // default; a newly added constant would map to 0, like Either.
            return 0;
        }

    }

    /**
     * Determines color polarity of barcode
     */
    public enum AztecPropertiesPolarity {
        /**
         * Dark values on light background
         **/
        AztecPropertiesPolarity_DarkOnLight,
        /**
         * Light values on dark background
         **/
        AztecPropertiesPolarity_LightOnDark,
        /**
         * Supports both dark on light and light on dark barcodes
         **/
        AztecPropertiesPolarity_Either
    }

    public static class DotCodeProperties implements SymbologyProperties
    {

        /**
         * Converts an Polarity enumeration value into the corresponding integer value.
         *
         * @param polarity A DotCode Polarity enumeration value.
         * @return An int value which corresponds to the supplied Polarity enumerated value.
         */
        public static int getPolarityValue(DotCodePropertiesPolarity polarity)
        {
            // Same mapping as the Aztec version: 1, -1, 0; a null polarity throws
            // NullPointerException here.
            switch (polarity)
            {
                case DotCodePropertiesPolarity_DarkOnLight:
                    return 1;
                case DotCodePropertiesPolarity_LightOnDark:
                    return -1;
                case DotCodePropertiesPolarity_Either:
                    return 0;
            }
            // Unreachable for the current constants, but required because the switch has no
            // default; a newly added constant would map to 0, like Either.
            return 0;
        }

    }

    /**
     * Determines color polarity of DotCode barcode
     */
    public enum DotCodePropertiesPolarity
    {
        /**
         * Dark values on light background
         **/
        DotCodePropertiesPolarity_DarkOnLight,
        /**
         * Light values on dark background
         **/
        DotCodePropertiesPolarity_LightOnDark,
        /**
         * Supports both dark on light and light on dark barcodes
         **/
        DotCodePropertiesPolarity_Either
    }

    public static class GridMatrixProperties implements SymbologyProperties
    {

        /**
         * Converts an Polarity enumeration value into the corresponding integer value.
         *
         * @param polarity A Polarity enumeration value.
         * @return An int value which corresponds to the supplied Polarity enumerated value.
         */
        public static int getPolarityValue(GridMatrixPropertiesPolarity polarity)
        {
            // Same mapping as the Aztec version: 1, -1, 0; a null polarity throws
            // NullPointerException here.
            switch (polarity)
            {
                case GridMatrixPropertiesPolarity_DarkOnLight:
                    return 1;
                case GridMatrixPropertiesPolarity_LightOnDark:
                    return -1;
                case GridMatrixPropertiesPolarity_Either:
                    return 0;
            }
            // Unreachable for the current constants, but required because the switch has no
            // default; a newly added constant would map to 0, like Either.
            return 0;
        }

    }

    /**
     * Determines color polarity of GridMatrix
     */
    public enum GridMatrixPropertiesPolarity
    {
        /**
         * Dark values on light background
         **/
        GridMatrixPropertiesPolarity_DarkOnLight,
        /**
         * Light values on dark background
         **/
        GridMatrixPropertiesPolarity_LightOnDark,
        /**
         * Supports both dark on light and light on dark barcodes
         **/
        GridMatrixPropertiesPolarity_Either
    }

    public static class DataMatrixProperties implements SymbologyProperties
    {

        /**
         * Converts an DataMatrix Polarity enumeration value into the corresponding integer value.
         *
         * @param polarity A Data Matrix Polarity enumeration value.
         * @return An int value which corresponds to the supplied Data Matrix Polarity enumerated value.
         */
        public static int getPolarityValue(DataMatrixPropertiesPolarity polarity)
        {
            // Same mapping as the Aztec version: 1, -1, 0; a null polarity throws
            // NullPointerException here.
            switch (polarity)
            {
                case DataMatrixPropertiesPolarity_DarkOnLight:
                    return 1;
                case DataMatrixPropertiesPolarity_LightOnDark:
                    return -1;
                case DataMatrixPropertiesPolarity_Either:
                    return 0;
            }
            // Unreachable for the current constants, but required because the switch has no
            // default; a newly added constant would map to 0, like Either.
            return 0;
        }

    }

    /**
     * Determines color polarity of Data Matrix barcode
     */
    public enum DataMatrixPropertiesPolarity
    {
        /**
         * Dark values on light background
         **/
        DataMatrixPropertiesPolarity_DarkOnLight,
        /**
         * Light values on dark background
         **/
        DataMatrixPropertiesPolarity_LightOnDark,
        /**
         * Supports both dark on light and light on dark barcodes
         **/
        DataMatrixPropertiesPolarity_Either
    }

    public static class QRProperties implements SymbologyProperties
    {

        /**
         * Converts an QR Polarity enumeration value into the corresponding integer value.
         *
         * @param polarity A QR Polarity enumeration value.
         * @return An int value which corresponds to the supplied QR Polarity enumerated value.
         */
        public static int getPolarityValue(QRPropertiesPolarity polarity)
        {
            // Same mapping as the Aztec version: 1, -1, 0; a null polarity throws
            // NullPointerException here.
            switch (polarity)
            {
                case QRPropertiesPolarity_DarkOnLight:
                    return 1;
                case QRPropertiesPolarity_LightOnDark:
                    return -1;
                case QRPropertiesPolarity_Either:
                    return 0;
            }
            // Unreachable for the current constants, but required because the switch has no
            // default; a newly added constant would map to 0, like Either.
            return 0;
        }
    }

    /**
     * Determines color polarity of QR barcode
     */
    public enum QRPropertiesPolarity
    {
        /**
         * Dark values on light background
         **/
        QRPropertiesPolarity_DarkOnLight,
        /**
         * Light values on dark background
         **/
        QRPropertiesPolarity_LightOnDark,
        /**
         * Supports both dark on light and light on dark barcodes
         **/
        QRPropertiesPolarity_Either
    }

    public static class GoCodeProperties implements SymbologyProperties {

        /**
         * Converts an GoCode Polarity enumeration value into the corresponding integer value.
         *
         * @param polarity A GoCode Polarity enumeration value.
         * @return An int value which corresponds to the supplied GoCode Polarity enumerated value.
         */
        public static int getPolarityValue(GoCodePropertiesPolarity polarity) {
            // Same mapping as the Aztec version: 1, -1, 0; a null polarity throws
            // NullPointerException here.
            switch (polarity) {
                case GoCodePropertiesPolarity_DarkOnLight:
                    return 1;
                case GoCodePropertiesPolarity_LightOnDark:
                    return -1;
                case GoCodePropertiesPolarity_Either:
                    return 0;
            }
            // Unreachable for the current constants, but required because the switch has no
            // default; a newly added constant would map to 0, like Either.
            return 0;
        }

    }

    /**
     * Determines color polarity of GoCode barcode
     */
    public enum GoCodePropertiesPolarity {
        /**
         * Dark values on light background
         **/
        GoCodePropertiesPolarity_DarkOnLight,
        /**
         * Light values on dark background
         **/
        GoCodePropertiesPolarity_LightOnDark,
        /**
         * Supports both dark on light and light on dark barcodes
         **/
        GoCodePropertiesPolarity_Either
    }

    public static class MicroQRProperties implements SymbologyProperties {

    }

    public static class CodablockFProperties implements SymbologyProperties {

    }

    public static class MicroPDF417Properties implements SymbologyProperties {

    }

    public static class PDF417Properties implements SymbologyProperties {
    }

    /**
     * Enables or disables DL properties.
     */
    public enum DLProperties {
        /**
         * Enable DL properties.
         **/
        DLProperties_Enabled,
        /**
         * Disable DL properties.
         **/
        DLProperties_Disabled,
    }

    public static class PharmacodeProperties implements SymbologyProperties {


    }

    public static class IATA2of5Properties implements SymbologyProperties {

    }

    public static class NEC2of5Properties implements SymbologyProperties {

    }

    /**
     * 2 of 5 checksum properties
     */
    public enum Symbology2of5PropertiesChecksum
    {
        /**
         * Checksum is not verified
         **/
        Checksum_Disabled,
        /**
         * Checks checksum and return is enabled.
         **/
        Checksum_Enabled,
        /**
         * Checks checksum but does not return its value.
         **/
        Checksum_EnabledStripCheckCharacter
    }

    public static class HongKong2of5Properties implements SymbologyProperties
    {


    }

    public static class Straight2of5Properties implements SymbologyProperties
    {


    }

    public static class Matrix2of5Properties implements SymbologyProperties
    {

    }

    public static class TriopticProperties implements SymbologyProperties
    {

    }

    public static class TelepenProperties implements SymbologyProperties
    {


    }

    public static class MSIPlesseyProperties implements SymbologyProperties
    {


    }

    /**
     * MSI Plessey checksum properties
     */
    public enum MSIPlesseyPropertiesChecksum
    {
        /**
         * Checksum is disabled.
         **/
        MSIPlesseyPropertiesChecksum_Disabled,
        /**
         * MSI Plessey transmit MOD10 checksum.
         **/
        MSIPlesseyPropertiesChecksum_EnabledMod10,
        /**
         * MSI Plessey transmit MOD10-10 checksum.
         **/
        MSIPlesseyPropertiesChecksum_EnabledMod10_10,
        /**
         * MSI Plessey transmit MOD11-10 checksum.
         **/
        MSIPlesseyPropertiesChecksum_EnabledMod11_10
    }

    public static class PlesseyProperties implements SymbologyProperties
    {

    }

    public static class Code32Properties implements SymbologyProperties
    {

    }

    public static class Code11Properties implements SymbologyProperties
    {

    }

    /**
     * Code 11 checksum properties
     */
    public enum Code11PropertiesChecksum
    {
        /**
         * Checksum is not verified
         **/
        Code11PropertiesChecksum_Disabled,
        /**
         * Enable checking 1 digit checksum and return.
         **/
        Code11PropertiesChecksum_Enabled1Digit,
        /**
         * Enable checking 2 digit checksum and return.
         **/
        Code11PropertiesChecksum_Enabled2Digit
    }

    public static class GS1DataBar14Properties implements SymbologyProperties
    {

    }

    public static class EAN8Properties implements SymbologyProperties
    {

    }

    public static class EAN13Properties implements SymbologyProperties
    {

    }

    public static class UPCEProperties implements SymbologyProperties
    {

    }

    public static class UPCAProperties implements SymbologyProperties
    {

    }

    public static class CompositeCodeProperties implements SymbologyProperties
    {

    }

    public static class CodabarProperties implements SymbologyProperties
    {

    }

    /**
     * Codabar checksum properties
     */
    public enum CodabarPropertiesChecksum
    {

        /**
         * Checksum is not verified
         **/
        CodabarPropertiesChecksum_Disabled,
        /**
         * Checks checksum and return is enabled.
         **/
        CodabarPropertiesChecksum_Enabled,
        /**
         * Checks checksum but does not return its value.
         **/
        CodabarPropertiesChecksum_EnabledStripCheckCharacter
    }

    public static class Interleaved2of5Properties implements SymbologyProperties
    {
        /**
         * Stores the length and passes a derived value to the decoder: odd input becomes 8, and
         * even input gets one added when QuietZone is 1. For example, 10 with QuietZone 1 stores
         * 10 and sends 11.
         */
        public final void setLengthPlusQuietZone(int length, Context context) {


            int lengthPlusQuietZone = length;

            // Odd lengths are not accepted, so fall back to a default of 8
            if ((lengthPlusQuietZone % 2) != 0) {
                // The odd path saves and sends 8 without reading QuietZone, so no extra one is
                // ever added here; 7 stores 8 and sends 8.
                lengthPlusQuietZone = 8;

                // PrefUtil.saveInt takes the value before the key.
                PrefUtil.putInt(
                        context,
                        lengthPlusQuietZone,
                        "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone");
            } else {
                // Saved before the increment below, so the stored value stays the even length
                // without the quiet-zone extra.
                PrefUtil.putInt(
                        context,
                        lengthPlusQuietZone,
                        "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone"
                );

                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences userSettings = context
                        .getSharedPreferences("CDSDK_Settings", 0);

                // A missing key reads as 0, leaving the length unchanged.
                int quietZone = userSettings.getInt(
                        "CDSDK_SYM_Interleaved2Of5_QuietZone", 0);

                // If the QuietZone property is enabled, add one to the given length.
                if (quietZone == 1) {
                    lengthPlusQuietZone++;
                }
            }

            // Sends the adjusted value, which can differ from the one just stored.
            CortexDecoderLibrary.setNativeInt(204, lengthPlusQuietZone);

        }

    }

    /**
     * Interleaved 2 of 5 checksum properties
     */
    public enum Interleaved2of5PropertiesChecksum
    {
        /**
         * Checksum is not verified
         **/
        Interleaved2of5PropertiesChecksum_Disabled,
        /**
         * Checks checksum and return is enabled.
         **/
        Interleaved2of5PropertiesChecksum_Enabled,
        /**
         * Checks checksum but does not return its value.
         **/
        Interleaved2of5PropertiesChecksum_EnabledStripCheckCharacter
    }

    public static class Code39Properties implements SymbologyProperties
    {

    }

    /**
     * Code 39 checksum properties
     */
    public enum Code39PropertiesChecksum
    {
        /**
         * Checksum is not verified
         **/
        Code39PropertiesChecksum_Disabled,
        /**
         * Checks checksum and return is enabled.
         **/
        Code39PropertiesChecksum_Enabled,
        /**
         * Checks checksum but does not return its value.
         **/
        Code39PropertiesChecksum_EnabledStripCheckCharacter
    }

    public static class Code93Properties implements SymbologyProperties
    {

    }

    public static class Code128Properties implements SymbologyProperties
    {

    }

    public static class BC412Properties implements SymbologyProperties
    {

    }

    public static class Code49Properties implements SymbologyProperties
    {

    }


}
