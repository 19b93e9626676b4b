/*
 * Stores one Java-serialized object per file under a directory and reads it back. serialization
 * writes only into a file it has just created, and deserialization reads the first object of an
 * existing file. Errors are logged through ToolException and come back as false or null, not as
 * exceptions.
 */
package com.selritix.jollychic.data.cache.file;

import com.selritix.jollychic.common.exception.ToolException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ToolSerialize {

    /**
     * Throwing here blocks instantiation even through reflection, so only the static methods are
     * usable.
     */
    private ToolSerialize() {
        throw new AssertionError();
    }

    /**
     * The path is dirPath, the platform separator, then fileName. Null when the file is absent or
     * unreadable, or when its class cannot be found.
     */
    public static Object deserialization(String dirPath, String fileName) {
        File file = new File(dirPath + File.separator + fileName);
        return file.exists() ? readObjectFromFile(file) : null;
    }

    /**
     * A null object returns false. mkdirs runs every time and its result is ignored, since it
     * reports false for an existing directory. If createNewFile finds the file already there, for
     * example from an earlier call, nothing is written and false is returned.
     */
    public static boolean serialization(Object object, String dirPath, String fileName, boolean isAppend) {
        boolean isWriteSuccess = false;
        if (object != null) {
            try {
                File dir = new File(dirPath);
                dir.mkdirs();
                File file = new File(dirPath + File.separator + fileName);
                boolean created = file.createNewFile();

                if (!created) {
                    return isWriteSuccess;
                }
                isWriteSuccess = writeObjectToFile(object, file, isAppend);
            } catch (IOException e) {
                ToolException.printStackTrace(ToolSerialize.class, "serialization();", e);
            }
        }
        return isWriteSuccess;
    }

    private static boolean writeObjectToFile(Object obj, File file, boolean isAppend) {
        FileOutputStream out = null;
        ObjectOutputStream objOut = null;
        boolean isWriteSuccess = false;
        try {
            out = new FileOutputStream(file, isAppend);
            objOut = new ObjectOutputStream(out);
            objOut.writeObject(obj);
            // A null follows the object as an end marker; readObjectFromFile reads only the first
            // object, so the marker is never consumed there.
            objOut.writeObject(null);
            objOut.flush();
            isWriteSuccess = true;
        } catch (IOException e) {
            ToolException.printStackTrace(ToolSerialize.class, "writeObjectToFile() IOException() 1;", e);
        } finally {
            // The object stream closes before the file stream, and each close has its own try so
            // one failure does not skip the other.
            if (objOut != null) {
                try {
                    objOut.close();
                } catch (IOException e) {
                    ToolException.printStackTrace(ToolSerialize.class, "writeObjectToFile() objOut.close();", e);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ToolException.printStackTrace(ToolSerialize.class, "writeObjectToFile() out.close();", e);
                }
            }
        }
        return isWriteSuccess;
    }

    private static Object readObjectFromFile(File file) {
        Object tempObj = null;
        FileInputStream in = null;
        ObjectInputStream objIn = null;
        try {
            in = new FileInputStream(file);
            objIn = new ObjectInputStream(in);
            // The type is not checked here; callers cast the returned object themselves.
            tempObj = objIn.readObject();
        } catch (IOException e) {
            ToolException.printStackTrace(ToolSerialize.class, "readObjectFromFile() IOException;", e);
        } catch (ClassNotFoundException e) {
            ToolException.printStackTrace(ToolSerialize.class, "readObjectFromFile() ClassNotFoundException;", e);
        } finally {
            if (objIn != null) {
                try {
                    objIn.close();
                } catch (IOException e) {
                    ToolException.printStackTrace(ToolSerialize.class, "readObjectFromFile() objIn.close();", e);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    ToolException.printStackTrace(ToolSerialize.class, "readObjectFromFile() in.close();", e);
                }
            }
        }
        return tempObj;
    }
}
