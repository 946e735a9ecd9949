/*
 * Static helpers for creating, reading, writing, copying and deleting files and folders, plus
 * saving objects to disk with Java serialization and building time-stamped file names. Most
 * methods report failure by returning false, an empty array or null. Exceptions are passed to MLog
 * rather than thrown. The create methods share createOrExistsDir to build missing parent folders.
 * The copy overloads all end in the stream version, and the delete methods recurse through
 * deleteDir. Streams are released through close, which swallows its own IOException.
 */
package com.garlevel.utilcode.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件操作工具类
 */

public class FileUtil {

    private static final String TAG = "FileUtil";
    private static final boolean DEBUG = false;
    /**
     * Chunk size of 8192 bytes that readBytes asks for on each read call.
     */
    private static final int BUFFER_LEN = 1024 * 8;

    private FileUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * 创建文件，若相同文件已存在则删除旧文件
     */
    public static boolean createFileByDeleteOldFile(File file) {
        if (file == null) return false;
        // An existing file is removed first so createNewFile below starts from an empty file; if
        // that delete fails the method stops with false.
        if (file.exists() && !file.delete()) return false;
        // Parent folders are made on demand; a path with no parent gives getParentFile() null,
        // which createOrExistsDir rejects, so a bare name like "a.txt" returns false here.
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            // createNewFile returns false if the file appeared again between the delete above and
            // this call.
            return file.createNewFile();
        } catch (IOException e) {
            MLog.e(TAG, "createFileByDeleteOldFile: createNewFile failed: ", e);
            return false;
        }
    }

    /**
     * 创建文件夹
     */
    public static boolean createOrExistsDir(File file) {
        // True when the path already is a folder or mkdirs made it with all missing parents; an
        // existing regular file at that path yields false.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * 创建文件，若文件已存在直接返回
     */
    public static boolean createOrExistFile(File file) {
        if (file == null) return false;
        // An existing entry counts as success only if it is a regular file, so a folder with the
        // same name gives false.
        if (file.exists()) {
            return file.isFile();
        }
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            MLog.e(TAG, "createOrExistFile: createNewFile failed: ", e);
            return false;
        }
    }

    /**
     * 将文件转成byte数组
     */
    public static byte[] readBytes(File file) {
        // Starts as an empty array, so a missing path, a folder or any read error all return zero
        // bytes rather than null.
        byte[] bytes = new byte[0];
        if (file.exists() && file.isFile()) {
            FileInputStream fis = null;
            ByteArrayOutputStream bos = null;
            byte[] buffer = new byte[BUFFER_LEN];
            try {
                int read;
                fis = new FileInputStream(file);
                bos = new ByteArrayOutputStream();
                // A read may fill less than the buffer, so only the bytes read are copied; a
                // 10000-byte file arrives as 8192 and then 1808.
                while ((read = fis.read(buffer, 0, BUFFER_LEN)) != -1) {
                    bos.write(buffer, 0, read);
                }
                bytes = bos.toByteArray();
            } catch (FileNotFoundException e) {
                MLog.e(TAG, "readBytes", e);
            } catch (IOException e) {
                MLog.e(TAG, "readBytes", e);
            } finally {
                close(fis);
                close(bos);
            }
        }
        return bytes;
    }

    /**
     * 将byte数组写入文件
     */
    public static boolean saveBytes(byte[] bytes, File file) {
        // Null bytes return false without touching the file; otherwise FileOutputStream creates or
        // truncates the target, and its parent folder must already exist or the open fails and is
        // logged.
        boolean success = false;
        if (bytes != null) {
            try {
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bytes, 0, bytes.length);
                fos.close();
                success = true;
            } catch (IOException e) {
                MLog.e(TAG, "saveBytes", e);
            }
        }
        return success;
    }

    /**
     * 删除指定文件夹下的所有文件
     *
     * @param dir 文件夹路径
     * @return 是否成功
     */
    public static boolean deleteAllInDir(File dir) {
        // Accepting every entry removes all child files and subfolders while dir itself stays.
        return deleteFilesInDirWithFilter(dir, new FileFilter() {
            @Override
            public boolean accept(File file) {
                return true;
            }
        }, false);
    }

    /**
     * 删除指定路径的所有文件，但是不删除文件夹
     *
     * @param dir 文件夹路径
     * @return 是否成功
     */
    public static boolean deleteAllFilesInDir(File dir) {
        // Only regular files directly inside dir match; subfolders are skipped because recursive
        // is false.
        return deleteFilesInDirWithFilter(dir, new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile();
            }
        }, false);
    }

    /**
     * 删除指定文件夹下符合条件的文件
     *
     * @param dir        文件夹路径
     * @param filter     文件过滤器，只删除符合过滤器的文件
     * @param recursive  是否递归删除文件夹下面所有文件夹中的文件
     * @return 是否成功
     */
    public static boolean deleteFilesInDirWithFilter(File dir, FileFilter filter, boolean recursive) {
        // A missing path or a plain file gives false, while an existing empty folder counts as
        // success below.
        if (dir == null || !dir.exists() || dir.isFile()) return false;
        // listFiles returns null on an I/O error, and that case is treated the same as an empty
        // folder.
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) return true;
        // The loop stops at the first failed delete and returns false, leaving earlier deletes
        // done and later entries untouched.
        for (File file : files) {
            if (filter.accept(file)) {
                if (file.isFile()) {
                    if (!file.delete()) return false;
                } else if (file.isDirectory()) {
                    // A matching folder is removed whole by deleteDir, contents included, without
                    // applying the filter inside it.
                    if (!deleteDir(file)) return false;
                }
            } else if (recursive && file.isDirectory()) {
                // A non-matching subfolder is searched only when recursive is true, and the
                // subfolder itself is kept.
                if (!deleteFilesInDirWithFilter(file, filter, true)) return false;
            }
        }
        return true;
    }

    /**
     * 删除目录
     *
     * @param dir 目录
     * @return 是否删除成功
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists() || dir.isFile()) return false;
        File[] files = dir.listFiles();
        // Children go first, depth-first, because File.delete removes only empty folders; the
        // folder itself is deleted last.
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) return false;
                } else if (file.isDirectory()) {
                    if (!deleteDir(file)) return false;
                }
            }
        }
        // This is reached only when every child was deleted; a failed child has already returned
        // false and left the folder partly emptied.
        return dir.delete();
    }

    /**
     * 删除指定目录下的文件，这里用于缓存的删除
     *
     * @param dir      被删除文件所在目录
     * @param filePath 要删除的文件路径
     * @return true成功
     */
    public static boolean deleteFileInDir(File dir, String filePath) {
        // A null or blank name means nothing to delete and reports success.
        if (filePath == null || filePath.trim().equals("")) {
            return true;
        }
        // filePath is resolved relative to dir, and deleteFile will not remove a folder.
        return deleteFile(new File(dir, filePath));
    }

    /**
     * 删除单个文件
     *
     * @param file 要删除的文件
     * @return true成功
     */
    public static boolean deleteFile(File file) {
        // A missing path and a folder both count as success without deleting anything; only a
        // regular file is deleted, and its delete result is returned. Null gives false.
        return file != null && (!file.exists() || !file.isFile() || file.delete());
    }

    /**
     * 复制文件
     *
     * @param src       源文件
     * @param dest      目标文件
     * @param overwrite 当文件已存在时，是否覆盖
     * @return 是否成功
     */
    public static boolean copyFile(File src, File dest, boolean overwrite) {
        // With overwrite, dest is recreated as an empty file with its parents. Without it, an
        // existing dest returns true with no copy, so the caller cannot tell a skip from a copy.
        if (overwrite) {
            if (!createFileByDeleteOldFile(dest)) return false;
        } else {
            if (dest.exists()) return true;
        }
        FileInputStream is = null;
        try {
            is = new FileInputStream(src);
            // Both streams are handed to the stream overload, which closes them; is is closed here
            // only when opening dest fails.
            return copyFile(is, new FileOutputStream(dest));
        } catch (FileNotFoundException e) {
            MLog.e(TAG, "copyFile", e);
            close(is);
            return false;
        }
    }

    /**
     * 复制文件
     *
     * @param is        源文件流
     * @param dest      目标文件
     * @param overwrite 当文件已存在时，是否覆盖
     * @return 是否成功
     */
    public static boolean copyFile(InputStream is, File dest, boolean overwrite) {
        // Same overwrite rule as the File overload; on these early returns is stays open for the
        // caller, and it is closed only once the copy below runs.
        if (overwrite) {
            if (!createFileByDeleteOldFile(dest)) return false;
        } else {
            if (dest.exists()) return true;
        }
        try {
            return copyFile(is, new FileOutputStream(dest));
        } catch (FileNotFoundException e) {
            MLog.e(TAG, "copyFile", e);
            return false;
        }
    }

    /**
     * 复制文件
     *
     * @param is 源文件输入流
     * @param os 目标文件输出流
     * @return 是否成功
     */
    public static boolean copyFile(InputStream is, OutputStream os) {
        // Both streams, including ones passed in by the caller, are closed in finally. bos is
        // flushed before success is reported, so a failed final write returns false.
        BufferedInputStream bis = new BufferedInputStream(is);
        BufferedOutputStream bos = new BufferedOutputStream(os);
        byte[] buffer = new byte[1024 * 8];
        int len;
        try {
            while ((len = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            return true;
        } catch (IOException e) {
            MLog.e(TAG, "copyFile", e);
            return false;
        } finally {
            close(bis);
            close(bos);
        }
    }

    /**
     * 以获取目录的方式获取一个文件夹对象，如果目录不存在，就创建该目录
     */
    public static File getDir(File dir, String path) {
        // The File is returned even if mkdirs fails, and an existing regular file with that name
        // is returned as is, so the caller cannot assume a folder exists.
        File file = new File(dir, path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 关闭可关闭对象
     */
    public static void close(Closeable closeable) {
        // Null is ignored, so finally blocks can pass streams that were never opened.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            // A close failure is only logged at warn level and never reaches the caller.
            MLog.w(TAG, "closeable close failed: ", e);
        }
    }

    /**
     * 保存对象到本地文件
     *
     * @param object 需要保存的对象,必须实现Serializable接口
     */
    public static void saveObjectToFile(Object object, File parentDir, String fileName) {
        // The mkdirs result is not checked; if the folder cannot be made, the FileOutputStream
        // open below fails and is only logged.
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        File file = new File(parentDir, fileName);
        FileOutputStream fos = null;
        ObjectOutputStream os = null;
        try {
            fos = new FileOutputStream(file);
            os = new ObjectOutputStream(fos);
            // The object and everything it references must be Serializable, or writeObject throws
            // an IOException that is logged while the method returns normally.
            os.writeObject(object);
            os.flush();
        } catch (FileNotFoundException e) {
            MLog.w(TAG, "saveObjectToFile fail, FileNotFoundException", e);
        } catch (IOException e) {
            MLog.w(TAG, "saveObjectToFile fail, IOException", e);
        } finally {
            close(fos);
            close(os);
        }
    }

    /**
     * 从本地文件中读取对象
     *
     * @return 读取成功则返回一个对象，失败则返回null
     */
    public static Object loadObjectFromFile(File parentDir, String fileName) {
        // Null means a missing file, and also any read, stream-format or class-lookup failure
        // below, so the caller cannot tell absent data from bad data.
        File file = new File(parentDir, fileName);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        ObjectInputStream io = null;
        Object objectFromFile = null;
        try {
            fis = new FileInputStream(file);
            io = new ObjectInputStream(fis);
            // The caller must cast the result, and its class must be loadable in this process.
            objectFromFile = io.readObject();
        } catch (FileNotFoundException e) {
            MLog.w(TAG, "loadObjectFromFile fail, FileNotFoundException", e);
        } catch (IOException e) {
            MLog.w(TAG, "loadObjectFromFile fail, IOException", e);
        } catch (ClassNotFoundException e) {
            MLog.w(TAG, "loadObjectFromFile fail, ClassNotFoundException", e);
        } finally {
            close(fis);
            close(io);
        }
        return objectFromFile;
    }

    /**
     * 在应用的外部存储私有目录下创建一个以时间命名的文件对象
     *
     * @param context     上下文
     * @param root        文件前缀
     * @param suffix      文件后缀
     * @param dirCategory DIRECTORY_NOTIFICATIONS、DIRECTORY_DOWNLOADS、DIRECTORY_ALARMS、DIRECTORY_PODCASTS、DIRECTORY_MUSIC、DIRECTORY_DOCUMENTS、DIRECTORY_MOVIES、DIRECTORY_RINGTONES、DIRECTORY_DCIM、DIRECTORY_PICTURES
     */
    public static File createExternalStorageFile(Context context, String root, String suffix, String dirCategory) {
        // getExternalFilesDir can return null when external storage is unavailable; new File(null,
        // name) then gives a path made of the name alone.
        String randomFileName = getRandomFileName(root, suffix);
        return new File(context.getExternalFilesDir(dirCategory), randomFileName);
    }

    public static String getRandomFileName(String root, String suffix) {
        // Names are unique only to the pattern's resolution, so two calls within the same
        // millisecond give the same name. SS prints milliseconds with at least two digits, so 5 ms
        // gives "05" but 123 ms gives "123", and the name length varies.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSS", Locale.getDefault());
        return root + format.format(new Date()) + suffix;
    }
}
