/*
 * Static helpers that read a battery level from a device name and a major/minor pair from a raw
 * advertising record, returning null whenever the input is null or does not match.
 */
package com.lorrilix.core.site.location.ble;

import androidx.annotation.Nullable;

class BLEPatternExtractor {

    @Nullable
    public static Integer getBatteryLevel(@Nullable String deviceName) {
        if (deviceName == null) {
            return null;
        } else if (deviceName.length() == 26 && deviceName.startsWith("blukii ")) {
            String alphabet = "ABCDEFGHIJKLMNOPQRSTU";
            char batteryChar = deviceName.charAt(11);
            // Letters A to U give indexes 0 to 20, so the level runs from 0 to 100 in steps of 5;
            // for example 'C' gives 2 and a level of 10.
            int levelMultiplier = alphabet.indexOf(batteryChar);
            if (levelMultiplier == -1)
                return null;
            else
                return levelMultiplier * 5;
        } else {
            return null;
        }
    }

    @Nullable
    public static String[] getMajorMinor(@Nullable byte[] record) {
        if (record == null) {
            return null;
        } else if (record.length <= 25) {
            return null;
        } else {
            int startByte = 2;
            // Tries start offsets 2 to 5 for the marker bytes 2 and 21; each value is two unsigned
            // bytes, high first, so bytes 1 and 44 give 1*256+44 = 300, and a read past the
            // record's end returns null.
            while (startByte <= 5) {
                try {
                    if ((record[startByte + 2] & 255) == 2 && (record[startByte + 3] & 255) == 21) {
                        return new String[]{String.valueOf((record[startByte + 20] & 255) * 256 + (record[startByte + 21] & 255)), String.valueOf((record[startByte + 22] & 255) * 256 + (record[startByte + 23] & 255))};
                    } else ++startByte;
                } catch (Exception e) {
                    return null;
                }
            }

            return null;
        }
    }

    public BLEPatternExtractor() {
    }
}
