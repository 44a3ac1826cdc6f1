/*
 * Stand-in for Book of PaperDB (io.paperdb), which the registry does not serve. It holds only the
 * members the app calls: write(key, value) and read(key, default). Each key is one file
 * "<key>.pt" in the book's folder holding the Java-serialized value (the app stores Boolean,
 * Integer and Long values).
 */
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Book {

    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    /** Saves the value under the key, replacing the old one; a write goes to a temp file first. */
    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null root values");
        }
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException("Value of key " + key + " is not Serializable");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Couldn't create Paper dir: " + dir);
        }
        File file = fileOf(key);
        File temp = new File(dir, key + ".pt.tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeObject(value);
        } catch (IOException e) {
            temp.delete();
            throw new IllegalStateException("Couldn't save key: " + key, e);
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IllegalStateException("Couldn't save key: " + key);
        }
        return this;
    }

    /** The saved value, or the default when the key was never written. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File file = fileOf(key);
        if (!file.exists()) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Couldn't read key: " + key, e);
        }
    }

    private File fileOf(String key) {
        return new File(dir, key + ".pt");
    }
}
