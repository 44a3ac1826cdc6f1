package com.drameto.knylibrary.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers of the library.
 */
public class xFile {

    /** The whole file as UTF-8 text; throws IOException when it cannot be read. */
    public static String loadStringFromFile(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
