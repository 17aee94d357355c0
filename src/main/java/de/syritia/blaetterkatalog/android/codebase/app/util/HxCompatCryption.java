/*
 * Decodes byte payloads of the form '<digit>#&#<body>', where the digit selects one of two
 * decryption commands. decrypt reads the single character before the separator and falls back to
 * command 1 when the separator is elsewhere or the prefix does not parse. It then hands the whole
 * input to the chosen command, which finds and skips the prefix and separator itself. Command 0
 * keeps the even-indexed bytes of the body and shifts each down by 8 modulo 256; command 1
 * Base64-decodes the body and applies the same shift.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import timber.log.Timber;

public class HxCompatCryption
{
  public interface EncryptionCommand
  {
  }

  public interface DecryptionCommand
  {
    public abstract byte[] decrypt(final byte[] textBytes);
  }

  public final ArrayList decryptionCommands;

  /**
   * Shifts every byte down by 8 modulo 256 in place: 73 becomes 65, and the unsigned value 255
   * (byte -1) becomes 247.
   */
  public static void rotateBytes(HxCompatCryption hxCompatCryption, byte[] bytes)
  {
    for (int i = 0; i < bytes.length; i++) {
      int decryptedValue = bytes[i];
      decryptedValue = (decryptedValue + 248) % 256 & 255;
      bytes[i] = (byte) decryptedValue;
    }
  }

  /**
   * Both arrays become Strings in the platform default charset, so the result is a character
   * index, which equals the byte index only while every byte before the match decodes to one
   * character; -1 means absent.
   */
  public static int indexOfBytes(byte[] outerArray, byte[] smallerArray) {
    final String source = new String(outerArray);
    final String key = new String(smallerArray);
    return source.indexOf(key);
  }

  /**
   * Returns null for null data or when from + length runs past the end; otherwise it returns a
   * fresh copy, e.g. from 4 with length 3 of a 7-byte array gives bytes 4 to 6.
   */
  public static byte[] subBytes(final int from, final int length, final byte[] data)
  {
    if (data == null || from + length > data.length) {
      return null;
    }
    else {
      byte[] result = new byte[length];
          System.arraycopy(data,
        from, result, 0, length);

      return result;
    }
  }

  public static byte[] separator;


  static
  {
    try
    {
      // The separator's byte length is what both commands add to its index to skip past it.
      separator = "#&#".getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // Can not be the case, UTF-8 is always supported.
      Timber.e("'UTF-8' is an supported encoding");
      // "#&#"
      separator = new byte[]{38, 35, 38};
    }
  }

  /**
   * Insertion order defines command numbers: the first decryption command added is 0 and the
   * second is 1, matching the digit decrypt parses, so reordering changes which decoding each
   * prefix selects.
   */
  public HxCompatCryption()
  {
    final ArrayList encryptionCommands = new ArrayList();
    this.decryptionCommands = new ArrayList();

    encryptionCommands.add(new EncryptionCommand()
                           {
                           });
    encryptionCommands.add(new EncryptionCommand()
                           {
                           });

    // 0: Split + Rotate
    this.decryptionCommands.add(new DecryptionCommand()
                                {
                                  private final HxCompatCryption owner = HxCompatCryption.this;

                                  @Override
                                  public byte[] decrypt(final byte[] textBytes)
                                  {
                                    final byte[] result;
                                    // strip the method prefix and the separator
                                      byte[] strippedBytes;
                                      // The separator counts as a prefix only if it starts within
                                      // the first four characters; otherwise the whole input is
                                      // treated as the body.
                                      int index = indexOfBytes(textBytes, HxCompatCryption.separator);
                                    if (index >= 0 && index < 4)
                                    {
                                      int pos = index + HxCompatCryption.separator.length;
                                      strippedBytes = subBytes(pos, textBytes.length - pos, textBytes);
                                    }
                                    else
                                    {
                                      strippedBytes = textBytes;
                                    }

                                    // The result grows by one byte for each kept byte, so a 5-byte
                                    // body keeps indices 0, 2 and 4 and yields 3 bytes.
                                    byte[] resultBytes = new byte[0];

                                    // keep every second byte
                                    for (int i = 0; i < strippedBytes.length; i++) {
                                      if (i % 2 == 0) {
                                        int encryptedValue = strippedBytes[i];
                                        byte[] encryptedValueByte = new byte[1];
                                        encryptedValueByte[0] = (byte) (encryptedValue & 255);
                                        final byte[] previous = resultBytes;
                                        resultBytes = new byte[previous.length + 1];
                                        System.arraycopy(previous, 0, resultBytes, 0, previous.length);
                                        System.arraycopy(encryptedValueByte, 0, resultBytes, previous.length, 1);
                                      }
                                    }
                                    rotateBytes(this.owner, resultBytes);
                                    result = resultBytes;

                                    return result;
                                  }
                                });
    // 1: Split + Base64 + Rotate
    this.decryptionCommands.add(new DecryptionCommand()
                                {
                                  private final HxCompatCryption owner = HxCompatCryption.this;

                                  @Override
                                  public byte[] decrypt(byte[] textBytes)
                                  {
                                    final byte[] result;
                                    // strip the method prefix and the separator
                                      final byte[] resultBytes;
                                      // For '1#&#SGk=' the separator is at 1, so decoding starts
                                      // at byte 4 with 'SGk='.
                                      int index = indexOfBytes(textBytes, HxCompatCryption.separator);
                                    if (index >= 0 && index < 4)
                                    {
                                      int pos = index + HxCompatCryption.separator.length;
                                      resultBytes = subBytes(pos, textBytes.length - pos, textBytes);
                                    }
                                    else
                                    {
                                      resultBytes = textBytes;
                                    }

                                    // Invalid Base64 makes Base64.decode throw
                                    // IllegalArgumentException, which propagates out of decrypt.
                                    final byte[] decodedBytes = Base64.decode(resultBytes, Base64.DEFAULT);
                                    if (decodedBytes != null)
                                    {
                                      rotateBytes(this.owner,decodedBytes);
                                    }
                                    result = decodedBytes;

                                    return result;
                                  }
                                });
  }

  /**
   * Null input returns null without logging.
   */
  public final byte[] decrypt(final byte[] textBytes)
  {
      int index = 1;

    if (textBytes != null)
    {
        ArrayList decryptionCommands = this.decryptionCommands;
        if (index < decryptionCommands.size())
      {
          // The separator must sit at character 1, so exactly one character precedes it, and that
          // character is the command number.
          int separatorPos = indexOfBytes(textBytes, HxCompatCryption.separator);
          int position;
          if (separatorPos == 1)
          {
            try
            {
              byte[] preData = subBytes(0, separatorPos, textBytes);
              position = Integer.parseInt(new String(preData));
            }
            catch (NumberFormatException e)
            {
              // A non-numeric prefix such as 'x#&#...' is logged and decoded with command 1.
              position = 1;
              Timber.e("unable to parse method: '%s'.",new String(textBytes));
            }

          }
          else
          {
            // A missing separator, or one at any position other than 1, also selects command 1.
            position = 1;
            Timber.e("invalid method: '%s'.",new String(textBytes));
          }

        if (position >= 0)
        {
          DecryptionCommand command = (DecryptionCommand) decryptionCommands.get(position);
          return command.decrypt(textBytes);
        }
      }
    }

    return null;
  }
}
