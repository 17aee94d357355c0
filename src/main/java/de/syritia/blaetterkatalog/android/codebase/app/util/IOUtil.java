package de.syritia.blaetterkatalog.android.codebase.app.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

import timber.log.Timber;

/**
 *  IO utility class.
 *
 */
public final class IOUtil
{


    /**
     * Closes a closeable (if it is not null). Runtime exceptions are traced and rethrown, other
     * exceptions are only traced.
     *
     * @param c
     *            The closeable, can be null.
     */
    public static void closeQuietly(final Closeable c)
    {
        if (c != null)
        {
            try
            {
                c.close();
            }
            catch (final RuntimeException rethrown)
            {
                Timber.e(rethrown, "Exception while closing");
                throw rethrown;
            }
            catch (final Exception e)
            {
                Timber.e(e, "Exception while closing");
            }
        }
    }

    /**
     * Deletes a file, or a directory with all its subdirectories and files.
     *
     * @param dir
     *            The directory.
     */
    public static void deleteRecursively(final File dir)
    {
        if (dir != null && dir.isDirectory())
        {

            final File[] content = dir.listFiles();
            if (content != null)
            {
                for (final File file : content)
                {

                    if (file != null && file.isDirectory())
                    {
                        deleteRecursively(file);
                    }
                    else
                    {
                        deleteFile(file);
                    }
                }
            }
            deleteFile(dir);
        }
        else
        {
            if (dir != null && dir.isFile())
            {
                deleteFile(dir);
            }
        }
    }

    /**
     * Flushes an outputstream without throwing an exception.
     *
     * @param out
     *            The outputstream, can be null.
     */
    public static void flushQuietly(final FileOutputStream out)
    {
        if (out != null)
        {
            try
            {
                out.flush();
            }
            catch (final Exception e)
            {
                Timber.e(e,"Exception while flushing outputstream");
            }
        }
    }

    /**
     * Deletes a file or directory.
     *
     * @param fileToDelete
     *            The file (to delete), cannot be null.
     */
    public static void deleteFile(final File fileToDelete)
    {
        if (!fileToDelete.delete())
        {
            Timber.w("Could not delete file/directory: '%s'.", fileToDelete.getAbsolutePath());
        }
    }
}
