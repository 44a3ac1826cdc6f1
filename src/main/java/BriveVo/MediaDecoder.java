package BriveVo;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Mode 0 casts the model to ByteBuffer and any other mode to ParcelFileDescriptor. A mismatched
 * model throws ClassCastException.
 */
public final class MediaDecoder implements ModelLoader {

    public final int mode;

    public final ImageLoader owner;

    public MediaDecoder(ImageLoader owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public boolean handles(Object model, DecodeOptions options) {

        return switch (mode) {

            // A ByteBuffer is always accepted; the cast only enforces the type.
            case 0 -> {
                final var            byteBuffer = (ByteBuffer) model;
                yield                true;
            }

            default -> {
                final var  descriptor    = (ParcelFileDescriptor) model;
                final String manufacturer = Build.MANUFACTURER;
                // On HUAWEI or HONOR, matched case-insensitively, descriptors over 512 MiB
                // (536,870,912 bytes) are refused. Every descriptor is refused under Robolectric.
                yield ((!"HUAWEI".equalsIgnoreCase(manufacturer) &&
                        !"HONOR" .equalsIgnoreCase(manufacturer)) ||
                       (descriptor.getStatSize() <= (512 * 1024 * 1024))) &&
                       !"robolectric".equals(Build.FINGERPRINT);
            }

        };

    }

    @Override
    public LoadData decode(
            Object model,
            int width, int height,
            DecodeOptions options
    ) throws IOException {

        return switch (mode) {

            case 0 -> {
                final var byteBuffer = (ByteBuffer) model;
                final var o = owner;
                final ArrayList parsers = o.parsers;
                final var arrayPool = o.arrayPool;
                // Both branches decode with the owner's parsers, array pool and default callbacks;
                // only the input wrapper differs.
                yield o.decode(
                        new ItemStorage(
                                9, byteBuffer,
                                parsers, arrayPool
                        ), width, height, options,
                        ImageLoader.DEFAULT_CALLBACKS
                );
            }

            default -> {
                final var descriptor = (ParcelFileDescriptor) model;
                final var o = owner;
                final ArrayList parsers = o.parsers;
                final var arrayPool = o.arrayPool;
                yield o.decode(
                        new AdRequest2(
                                descriptor, parsers, arrayPool
                        ), width, height, options,
                        ImageLoader.DEFAULT_CALLBACKS
                );
            }

        };

    }

}
