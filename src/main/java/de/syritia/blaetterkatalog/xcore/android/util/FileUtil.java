/*
 * Provides static file I/O helpers for closing resources, recursive deletion, and reading or
 * writing whole files through NIO channels. Close failures are logged and never thrown.
 * deleteContentsOfDirectory passes each child to deleteSilent, which swallows errors from the
 * throwing, depth-first deleteInternal. getContent(File) collects bytes in memory by calling the
 * stream variant of getContent, which copies the file in chunks with transferTo.
 */
package de.syritia.blaetterkatalog.xcore.android.util;

import de.syritia.blaetterkatalog.xcore.binding.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public class FileUtil {
    /**
     * This is the byte count for each transferTo call: 1024*4*1016 = 4,161,536 bytes, just under 4
     * MiB. Larger files are therefore copied in several transfers.
     */
    private static final int MAX_COUNT_FOR_CHANNEL = 1024 * 4 * 1016;

    /**
     * shortcut to close elements possible null
     */
    public static void close(Closeable... elements) {
        // A null varargs array and null entries are both skipped. Closing from a finally block
        // therefore never replaces the exception that is already propagating.
        if (elements != null) {
            for (Closeable element : elements) {
                if (element != null) {
                    try {
                        element.close();
                    } catch (IOException ignored) {
                        Log.warn(FileUtil.class.getSimpleName(), "unable to close element '" + element + "'");
                    }
                }

            }
        }
    }

    /**
     * remove all files within the given directory
     */
    public static void deleteContentsOfDirectory(File element) {
        if (element == null) {
            return;
        }
        if (!element.exists()) {
            Log.debug(FileUtil.class.getSimpleName(), "Directory " + element.getAbsolutePath() + " does not exist");
            return;
        }
        // File.list returns null when the path is not a directory or cannot be read. That case is
        // logged and treated as nothing to clean.
        String[] list = element.list();
        if (list == null) {
            Log.debug(FileUtil.class.getSimpleName(), "clean directory " + element.getAbsolutePath() + " nothing to clean");
            return;
        }
        if (list.length == 0) {
            Log.debug(FileUtil.class.getSimpleName(), "clean directory " + element.getAbsolutePath() + " nothing to clean " + list.length);
            return;
        }
        String currentElement = null;
        try {
            // currentElement remembers the child being processed so the warning can name it.
            // Because deleteSilent handles its own failures, one undeletable child does not stop
            // the remaining ones.
            for (int i = 0; i < list.length; i++) {
                currentElement = list[i];
                deleteSilent(new File(element, currentElement));
            }
        } catch (Exception e) {
            Log.warn(FileUtil.class.getSimpleName(), "Error delete content of " + element.getAbsolutePath() + " while processing " + currentElement);
        }
    }

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory. A missing path, or any child that cannot be deleted, throws at once and leaves
     * the remaining siblings and the parent in place.
     */
    public static void deleteInternal(File destinationFile) throws IOException {
        if (!destinationFile.exists()) {
            throw new IOException("File does not exist! \n" + destinationFile);
        } else {
            if (destinationFile.isDirectory()) {
                File[] files = destinationFile.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        // Entries that disappeared between listing and deletion are skipped
                        // instead of making the recursive call throw.
                        if (file.exists()) {
                            deleteInternal(file);
                        }
                    }
                }
            }
            if (!destinationFile.delete()) {
                throw new IOException("File could not be deleted! \n" + destinationFile);
            }
        }
    }

    public static void deleteSilent(File file) {
        try {
            deleteInternal(file);
        } catch (Exception e) {
            // Every failure, including a missing file, is logged only at debug level, so callers
            // get no signal about whether anything was deleted.
            Log.debug(FileUtil.class.getSimpleName(), e.toString());
        }
    }

    public static byte[] getContent(File file) throws IOException {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            FileUtil.getContent(file, bos);
            // The whole file is held in memory. Closing a ByteArrayOutputStream has no effect, so
            // toByteArray is still valid at this point.
            return bos.toByteArray();
        } finally {
            close(bos);
        }
    }

    public static void setContent(File file, byte[] content) throws IOException {
        FileChannel dst = null;
        try {
            // FileOutputStream truncates an existing file or creates a new one. Closing the
            // channel in finally also closes the underlying stream.
            dst = new FileOutputStream(file).getChannel();
            ByteBuffer byteBuffer = ByteBuffer.wrap(content);
            dst.write(byteBuffer);
        } finally {
            FileUtil.close(dst);
        }
    }

    /**
     * fast copy data from file into stream
     */
    public static OutputStream getContent(File file, OutputStream outputStream) throws IOException {
        FileChannel src = null;
        WritableByteChannel dst = null;
        try {
            src = new FileInputStream(file).getChannel();
            dst = Channels.newChannel(outputStream);
            // The size is read once, and filePosition advances by the count each transfer actually
            // returns. For example, a 10,000,000-byte file is copied with transfers starting at 0,
            // 4,161,536 and 8,323,072.
            long size = src.size();
            long filePosition = 0;
            while (filePosition < size) {
                filePosition += src.transferTo(filePosition, MAX_COUNT_FOR_CHANNEL, dst);
            }
        } finally {
            close(src);
            // Closing the channel from Channels.newChannel also closes the caller's outputStream.
            // The stream that is returned is therefore already closed.
            close(dst);
        }
        return outputStream;
    }

}
